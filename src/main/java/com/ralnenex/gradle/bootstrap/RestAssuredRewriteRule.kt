/*
 * Returns, for every artifact, the alias that prefixIfMissing yields with the restassured- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object RestAssuredRewriteRule : (CatalogArtifact) -> String {
    override fun invoke(artifact: CatalogArtifact): String {
        return prefixIfMissing("restassured-", artifact.alias)
    }
}
