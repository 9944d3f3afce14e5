/*
 * Rewrites each artifact alias through prefixIfMissing with the spring- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object SpringRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("spring-", it.alias) }
