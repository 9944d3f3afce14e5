package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure44 : (CatalogArtifact) -> String by {
  prefixIfMissing("commons-", it.alias)
}
