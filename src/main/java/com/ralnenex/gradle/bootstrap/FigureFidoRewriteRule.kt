/*
 * Prepends figure-fido- to every alias, with no check for an existing prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object FigureFidoRewriteRule : (CatalogArtifact) -> String by { "figure-fido-${it.alias}" }
