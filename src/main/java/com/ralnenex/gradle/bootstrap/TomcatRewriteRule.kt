/*
 * Rewrites each artifact alias through prefixIfMissing with the tomcat- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object TomcatRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("tomcat-", it.alias)
}
