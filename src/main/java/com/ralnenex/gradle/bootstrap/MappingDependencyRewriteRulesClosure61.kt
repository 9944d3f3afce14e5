package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure61 : (CatalogArtifact) -> String by {
  prefixIfMissing("kotlinx-", it.alias)
}
