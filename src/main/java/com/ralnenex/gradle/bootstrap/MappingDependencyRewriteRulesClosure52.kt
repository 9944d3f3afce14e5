package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure52 : (CatalogArtifact) -> String by {
  prefixIfMissing("groovy-", it.alias)
}
