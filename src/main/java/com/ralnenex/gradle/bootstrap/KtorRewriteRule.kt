package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

/**
 * Rewrites Ktor aliases so major 2 artifacts use the `ktor2-` prefix.
 */
internal object KtorRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        // Only major 2 is renamed. Every other major keeps its alias unchanged.
        return when (artifact.majorVersion()) {
            2 -> replacePrefix("ktor-", "ktor2-", artifact.alias)
            else -> artifact.alias
        }
    }
}
