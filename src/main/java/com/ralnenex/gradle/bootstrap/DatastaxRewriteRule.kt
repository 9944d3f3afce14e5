/*
 * Rewrites each artifact alias through prefixIfMissing with the datastax- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object DatastaxRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("datastax-", it.alias)
}
