/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the reactor- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object ReactorRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("reactor-", artifact.alias)
    }
}
