/*
 * Rewrites each artifact alias through prefixIfMissing with the solr- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object SolrRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("solr-", it.alias)
}
