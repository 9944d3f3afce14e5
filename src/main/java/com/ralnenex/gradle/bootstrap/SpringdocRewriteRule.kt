/*
 * Plugin artifacts map to Plugins.Springdoc, and other aliases go through prefixIfMissing with
 * springdoc-.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Plugin

internal object SpringdocRewriteRule : (CatalogArtifact) -> String by {
    if (it is Plugin) Plugins.Springdoc else prefixIfMissing("springdoc-", it.alias)
}
