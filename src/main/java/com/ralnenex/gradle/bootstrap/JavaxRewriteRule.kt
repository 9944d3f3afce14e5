/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the javax- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object JavaxRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("javax-", artifact.alias)
    }
}
