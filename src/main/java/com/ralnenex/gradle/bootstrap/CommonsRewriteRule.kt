/*
 * Rewrites each artifact alias through prefixIfMissing with the commons- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object CommonsRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("commons-", it.alias)
}
