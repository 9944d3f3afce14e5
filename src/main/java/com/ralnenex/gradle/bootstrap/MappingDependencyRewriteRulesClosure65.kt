package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure65 : (CatalogArtifact) -> String by { prefixIfMissing("jersey-", it.alias) }
