/*
 * Plugin artifacts map to Plugins.Dokka, and every other artifact's alias goes through
 * prefixIfMissing with dokka-.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Plugin

object DokkaRewriteRule : (CatalogArtifact) -> String by {
  when (it) {
    is Plugin -> {
      Plugins.Dokka
    }
    else -> {
      prefixIfMissing("dokka-", it.alias)
    }
  }
}
