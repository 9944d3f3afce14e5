/*
 * Rewrites each artifact alias through prefixIfMissing with the exposed- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object ExposedRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("exposed-", it.alias)
}
