package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Plugin

object FlywayRewriteRule : (CatalogArtifact) -> String by {
  when (it) {
    is Plugin -> {
      "flyway"
    }
    else -> {
      prefixIfMissing("flyway-", it.alias)
    }
  }
}
