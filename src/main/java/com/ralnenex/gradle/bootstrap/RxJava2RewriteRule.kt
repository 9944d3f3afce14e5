/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the rxjava2- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object RxJava2RewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("rxjava2-", artifact.alias)
    }
}
