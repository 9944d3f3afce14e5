/*
 * Includes each directory up to three levels below the settings root that has build.gradle.kts,
 * skipping build-logic and buildSrc.
 */
package com.ralnenex.gradle.bootstrap.internal

import com.ralnenex.gradle.bootstrap.log
import java.io.File
import org.gradle.api.initialization.Settings
import org.gradle.api.logging.LogLevel

/**
 * For example, app/core/api yields "app:core:api", "app:core" and "app".
 */
internal fun Settings.autoIncludeModules() {
  rootDir.listProjects().flatMap { root ->
    root.listProjects().flatMap { first ->
      first.listProjects()
        .map { second -> "${root.name}:${first.name}:${second.name}" }
        .plus("${root.name}:${first.name}")
    }.plus(root.name)
  }.forEach {
    log.log(LogLevel.INFO, "> Including project :$it")
    include(it)
  }
}

internal fun File.listProjects(): List<File> {
  return listFiles()
    .orEmpty()
    .filter { it.isDirectory }
    .filterNot { it.name == "build-logic" || it.name == "buildSrc" }
    .filter { File(it, "build.gradle.kts").exists() }
}
