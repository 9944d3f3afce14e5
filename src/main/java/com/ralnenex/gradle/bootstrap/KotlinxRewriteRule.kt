/*
 * Rewrites each artifact alias through prefixIfMissing with the kotlinx- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object KotlinxRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("kotlinx-", it.alias)
}
