/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the undertow- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object UndertowRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("undertow-", artifact.alias)
    }
}
