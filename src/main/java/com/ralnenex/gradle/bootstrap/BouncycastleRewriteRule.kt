/*
 * Rewrites each artifact alias through prefixIfMissing with the bouncycastle- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object BouncycastleRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("bouncycastle-", it.alias)
}
