package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure56 : (CatalogArtifact) -> String by {
  prefixIfMissing("jaxb-", it.alias)
}
