/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the retrofit- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object RetrofitRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("retrofit-", artifact.alias)
    }
}
