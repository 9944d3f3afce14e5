package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure50 : (CatalogArtifact) -> String by {
  prefixIfMissing("tomcat-", it.alias)
}
