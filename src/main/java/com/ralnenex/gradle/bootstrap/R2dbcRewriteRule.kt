/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the r2dbc- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object R2dbcRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("r2dbc-", artifact.alias)
    }
}
