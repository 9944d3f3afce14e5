/*
 * Rewrites each artifact alias through prefixIfMissing with the derby- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object DerbyRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("derby-", it.alias)
}
