package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object MappingDependencyRewriteRulesClosure57 : (CatalogArtifact) -> String by {
  prefixIfMissing("hibernate-", it.alias)
}
