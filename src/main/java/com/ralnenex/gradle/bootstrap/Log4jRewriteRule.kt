/*
 * Rewrites each artifact alias through prefixIfMissing with the log4j- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object Log4jRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("log4j-", it.alias)
}
