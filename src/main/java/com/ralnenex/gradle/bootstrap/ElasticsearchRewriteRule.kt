/*
 * Rewrites each artifact alias through prefixIfMissing with the elasticsearch- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object ElasticsearchRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("elasticsearch-", it.alias)
}
