package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure43 : (CatalogArtifact) -> String by {
  prefixIfMissing("activemq-", it.alias)
}
