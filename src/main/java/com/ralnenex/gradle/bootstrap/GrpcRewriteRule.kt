/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the grpc- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object GrpcRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("grpc-", artifact.alias)
    }
}
