package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure69 : (CatalogArtifact) -> String by { prefixIfMissing("quartz-scheduler-", it.alias) }
