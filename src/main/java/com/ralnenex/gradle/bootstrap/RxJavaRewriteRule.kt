/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the rxjava- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object RxJavaRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("rxjava-", artifact.alias)
    }
}
