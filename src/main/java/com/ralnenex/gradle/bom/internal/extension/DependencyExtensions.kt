package com.ralnenex.gradle.bom.internal.extension

import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Library
import com.ralnenex.gradle.bom.model.Plugin
import org.apache.maven.model.Dependency

/** Checks that a raw [Dependency] is a Gradle plugin dependency. */
internal fun Dependency.isPlugin(): Boolean = artifactId.endsWith("gradle.plugin")

/** Maps a raw [Dependency] to a [Library]. */
internal fun Dependency.toLibrary(alias: String) = Library(alias, groupId, artifactId, version)

/** Maps a raw [Dependency] to a [Plugin]. */
internal fun Dependency.toPlugin(alias: String) = Plugin.fromMarkerArtifact(alias, groupId, artifactId, version)

/**
 * Maps an [Iterable] of [CatalogArtifact] into a comma-separated [String] of quoted
 * coordinates, suitable for logging.
 */
internal fun Iterable<CatalogArtifact>.toPrettyList(): String =
    joinToString { """"${it.coordinates}"""" }
