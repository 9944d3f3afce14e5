/*
 * Rewrites each artifact alias through prefixIfMissing with the awaitility- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object AwaitilityRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("awaitility-", it.alias)
}
