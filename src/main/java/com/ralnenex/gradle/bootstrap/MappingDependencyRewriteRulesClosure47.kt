package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure47 : (CatalogArtifact) -> String by {
  prefixIfMissing("log4j-", it.alias)
}
