/*
 * Rewrites each artifact alias through prefixIfMissing with the httpcomponents- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object HttpcomponentsRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("httpcomponents-", it.alias)
}
