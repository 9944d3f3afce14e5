/*
 * Rewrites each artifact alias through prefixIfMissing with the groovy- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object GroovyRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("groovy-", it.alias)
}
