/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the microutils- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MicroutilsRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("microutils-", artifact.alias)
    }
}
