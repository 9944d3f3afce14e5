/*
 * Rewrites each artifact alias through prefixIfMissing with the kafka- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object KafkaRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("kafka-", it.alias)
}
