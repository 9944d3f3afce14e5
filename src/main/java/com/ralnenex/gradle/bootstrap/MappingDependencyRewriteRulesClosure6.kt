package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure6 : (CatalogArtifact) -> String by {
  prefixIfMissing("elasticsearch-", it.alias)
}
