package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure70 : (CatalogArtifact) -> String by { prefixIfMissing("selenium-", it.alias) }
