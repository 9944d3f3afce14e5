package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure60 : (CatalogArtifact) -> String by {
  prefixIfMissing("exposed-", it.alias)
}
