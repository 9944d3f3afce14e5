package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure64 : (CatalogArtifact) -> String by { prefixIfMissing("firebirdsql-", it.alias) }
