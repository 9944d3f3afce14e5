/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the prometheus- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object PrometheusRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("prometheus-", artifact.alias)
    }
}
