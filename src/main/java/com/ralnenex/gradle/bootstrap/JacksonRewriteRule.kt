/*
 * Rewrites each artifact alias through prefixIfMissing with the jackson- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object JacksonRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("jackson-", it.alias) }
