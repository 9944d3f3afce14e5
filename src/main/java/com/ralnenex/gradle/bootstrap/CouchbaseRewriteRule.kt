/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the couchbase- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object CouchbaseRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("couchbase-", artifact.alias)
    }
}
