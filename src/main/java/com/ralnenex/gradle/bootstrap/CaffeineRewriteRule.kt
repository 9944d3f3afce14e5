/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the caffeine- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object CaffeineRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("caffeine-", artifact.alias)
    }
}
