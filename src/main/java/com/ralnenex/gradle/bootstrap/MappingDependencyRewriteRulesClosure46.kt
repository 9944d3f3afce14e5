package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure46 : (CatalogArtifact) -> String by {
  prefixIfMissing("httpcomponents-", it.alias)
}
