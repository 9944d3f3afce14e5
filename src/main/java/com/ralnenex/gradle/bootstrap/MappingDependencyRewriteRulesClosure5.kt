package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure5 : (CatalogArtifact) -> String by {
  prefixIfMissing("datastax-", it.alias)
}
