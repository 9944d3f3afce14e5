/*
 * Rewrites each artifact alias through prefixIfMissing with the jetty- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object JettyRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("jetty-", it.alias)
}
