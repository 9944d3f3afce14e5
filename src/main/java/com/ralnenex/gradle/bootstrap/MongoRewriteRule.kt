/*
 * Rewrites each artifact alias through prefixIfMissing with the mongo- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MongoRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("mongo-", it.alias) }
