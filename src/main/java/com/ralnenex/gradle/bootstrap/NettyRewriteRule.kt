/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the netty- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object NettyRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("netty-", artifact.alias)
    }
}
