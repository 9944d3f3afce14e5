/*
 * Rewrites each artifact alias through prefixIfMissing with the figure- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object FigureRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("figure-", it.alias) }
