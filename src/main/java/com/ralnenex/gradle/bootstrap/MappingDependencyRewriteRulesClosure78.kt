package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure78 : (CatalogArtifact) -> String by { prefixIfMissing("redis-", it.alias) }
