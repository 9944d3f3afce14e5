package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure66 : (CatalogArtifact) -> String by { prefixIfMissing("messaginghub-", it.alias) }
