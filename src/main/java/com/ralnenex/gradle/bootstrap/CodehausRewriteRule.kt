/*
 * Rewrites each artifact alias through prefixIfMissing with the codehaus- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object CodehausRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("codehaus-", it.alias)
}
