package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure53 : (CatalogArtifact) -> String by {
  prefixIfMissing("codehaus-", it.alias)
}
