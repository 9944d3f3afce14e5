/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the aspectj- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object AspectjRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("aspectj-", artifact.alias)
    }
}
