/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the dropwizard- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object DropwizardRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("dropwizard-", artifact.alias)
    }
}
