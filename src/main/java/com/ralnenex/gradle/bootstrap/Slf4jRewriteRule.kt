/*
 * Rewrites each artifact alias through prefixIfMissing with the slf4j- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object Slf4jRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("slf4j-", it.alias) }
