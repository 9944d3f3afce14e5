/*
 * Rewrites each artifact alias through prefixIfMissing with the activemq- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object ActivemqRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("activemq-", it.alias)
}
