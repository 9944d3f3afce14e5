/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the arrow- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object ArrowRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("arrow-", artifact.alias)
    }
}
