/*
 * Rewrites each artifact alias through prefixIfMissing with the figure-organization- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object FigureOrganizationRewriteRule : (CatalogArtifact) -> String by {
    prefixIfMissing("figure-organization-", it.alias)
}
