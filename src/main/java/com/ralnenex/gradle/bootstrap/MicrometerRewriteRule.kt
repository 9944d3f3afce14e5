/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the micrometer- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MicrometerRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("micrometer-", artifact.alias)
    }
}
