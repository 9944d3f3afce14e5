/*
 * Appends 2 or 3 to the alias when majorVersion() returns that number, so ehcache at major 3
 * becomes ehcache3, and any other major keeps the alias.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object EhcacheRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return when (artifact.majorVersion()) {
            2 -> "${artifact.alias}2"
            3 -> "${artifact.alias}3"
            else -> artifact.alias
        }
    }
}
