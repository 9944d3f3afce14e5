package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure45 : (CatalogArtifact) -> String by {
  prefixIfMissing("derby-", it.alias)
}
