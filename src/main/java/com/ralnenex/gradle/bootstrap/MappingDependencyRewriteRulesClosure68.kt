package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure68 : (CatalogArtifact) -> String by { prefixIfMissing("mongo-", it.alias) }
