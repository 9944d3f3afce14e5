package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MappingDependencyRewriteRulesClosure8 : (CatalogArtifact) -> String by { "figure-fido-${it.alias}" }
