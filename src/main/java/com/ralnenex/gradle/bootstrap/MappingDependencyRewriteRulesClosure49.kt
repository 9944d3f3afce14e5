package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure49 : (CatalogArtifact) -> String by {
  prefixIfMissing("solr-", it.alias)
}
