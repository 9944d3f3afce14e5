/*
 * Rewrites each artifact alias through prefixIfMissing with the jaxb- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object JaxbRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("jaxb-", it.alias)
}
