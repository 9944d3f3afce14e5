/*
 * Appends -legacy to every alias, so guava becomes guava-legacy whatever the version.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object LegacyRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return "${artifact.alias}-legacy"
    }
}
