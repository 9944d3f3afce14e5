package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure73 : (CatalogArtifact) -> String by { prefixIfMissing("spring-", it.alias) }
