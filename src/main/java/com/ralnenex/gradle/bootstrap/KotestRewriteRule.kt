package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Plugin

/**
 * Prefixes Kotest aliases with `kotest-`; Kotest plugins map to the `kotest` alias.
 */
internal object KotestRewriteRule : (CatalogArtifact) -> String {
    /**
     * The Plugin check comes first, so plugins never receive the kotest- prefix.
     */
    override fun invoke(artifact: CatalogArtifact): String {
        return if (artifact is Plugin) Plugins.Kotest else prefixIfMissing("kotest-", artifact.alias)
    }
}
