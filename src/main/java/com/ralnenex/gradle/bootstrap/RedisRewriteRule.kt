/*
 * Rewrites each artifact alias through prefixIfMissing with the redis- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object RedisRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("redis-", it.alias) }
