package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure51 : (CatalogArtifact) -> String by {
  prefixIfMissing("bouncycastle-", it.alias)
}
