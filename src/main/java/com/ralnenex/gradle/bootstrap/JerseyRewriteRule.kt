/*
 * Rewrites each artifact alias through prefixIfMissing with the jersey- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object JerseyRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("jersey-", it.alias) }
