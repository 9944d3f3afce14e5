package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure67 : (CatalogArtifact) -> String by { prefixIfMissing("mockito-", it.alias) }
