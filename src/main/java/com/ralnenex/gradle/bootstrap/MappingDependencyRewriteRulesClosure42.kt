package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure42 : (CatalogArtifact) -> String by {
  prefixIfMissing("awaitility-", it.alias)
}
