package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Plugin

object KotlinRewriteRule : (CatalogArtifact) -> String by {
  when (it) {
    is Plugin -> {
      when (it.group) {
        "org.jetbrains.kotlin.jvm" -> {
          "kotlin-jvm"
        }
        "org.jetbrains.kotlin.kapt" -> {
          "kotlin-kapt"
        }
        "org.jetbrains.kotlin.plugin.serialization" -> {
          "kotlin-serialization"
        }
        "org.jetbrains.kotlin.plugin.spring" -> {
          "kotlin-spring"
        }
        "org.jetbrains.kotlin.plugin.allopen" -> {
          "kotlin-allopen"
        }
        else -> {
          prefixIfMissing("kotlin-", it.alias)
        }
      }
    }
    else -> {
      prefixIfMissing("kotlin-", it.alias)
    }
  }
}
