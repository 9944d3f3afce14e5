/*
 * Rewrites each artifact alias through prefixIfMissing with the infinispan- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object InfinispanRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("infinispan-", it.alias)
}
