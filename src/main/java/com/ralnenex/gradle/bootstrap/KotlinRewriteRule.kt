/*
 * A plugin artifact whose group is one of five Kotlin plugin ids maps to the matching Plugins
 * constant, and all other artifacts go through prefixIfMissing with kotlin-.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Plugin

object KotlinRewriteRule : (CatalogArtifact) -> String by {
  when (it) {
    is Plugin -> {
      // The group must equal a listed id exactly, so a plugin with any other group falls back to
      // the same prefix rule as a library.
      when (it.group) {
        "org.jetbrains.kotlin.jvm" -> {
          Plugins.KotlinJvm
        }
        "org.jetbrains.kotlin.kapt" -> {
          Plugins.KotlinKapt
        }
        "org.jetbrains.kotlin.plugin.serialization" -> {
          Plugins.KotlinSerialization
        }
        "org.jetbrains.kotlin.plugin.spring" -> {
          Plugins.KotlinSpring
        }
        "org.jetbrains.kotlin.plugin.allopen" -> {
          Plugins.KotlinAllOpen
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
