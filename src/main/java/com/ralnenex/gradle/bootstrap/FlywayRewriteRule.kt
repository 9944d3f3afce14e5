/*
 * Plugin artifacts map to Plugins.Flyway, and every other artifact's alias goes through
 * prefixIfMissing with flyway-.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Plugin

object FlywayRewriteRule : (CatalogArtifact) -> String by {
  when (it) {
    is Plugin -> {
      Plugins.Flyway
    }
    else -> {
      prefixIfMissing("flyway-", it.alias)
    }
  }
}
