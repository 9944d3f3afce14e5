package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure63 : (CatalogArtifact) -> String by { prefixIfMissing("junit-", it.alias) }
