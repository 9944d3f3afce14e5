package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure54 : (CatalogArtifact) -> String by {
  prefixIfMissing("jetty-", it.alias)
}
