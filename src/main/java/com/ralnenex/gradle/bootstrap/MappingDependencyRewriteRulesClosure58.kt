package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure58 : (CatalogArtifact) -> String by {
  prefixIfMissing("infinispan-", it.alias)
}
