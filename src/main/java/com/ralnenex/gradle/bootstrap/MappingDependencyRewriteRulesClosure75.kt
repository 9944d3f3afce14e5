package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure75 : (CatalogArtifact) -> String by { prefixIfMissing("testcontainers-", it.alias) }
