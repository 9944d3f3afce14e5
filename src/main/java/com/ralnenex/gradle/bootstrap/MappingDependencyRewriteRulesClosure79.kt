package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure79 : (CatalogArtifact) -> String by { prefixIfMissing("figure-", it.alias) }
