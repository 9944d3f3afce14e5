/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the provenance- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object ProvenanceRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("provenance-", artifact.alias)
    }
}
