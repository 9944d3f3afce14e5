package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure76 : (CatalogArtifact) -> String by { prefixIfMissing("thymeleaf-", it.alias) }
