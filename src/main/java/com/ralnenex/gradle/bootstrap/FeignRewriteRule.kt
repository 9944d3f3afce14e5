/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the feign- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object FeignRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("feign-", artifact.alias)
    }
}
