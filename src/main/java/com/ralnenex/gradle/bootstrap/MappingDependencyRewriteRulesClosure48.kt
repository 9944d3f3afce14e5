package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure48 : (CatalogArtifact) -> String by {
  prefixIfMissing("kafka-", it.alias)
}
