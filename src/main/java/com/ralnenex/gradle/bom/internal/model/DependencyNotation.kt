package com.ralnenex.gradle.bom.internal.model

import com.ralnenex.gradle.bom.internal.resolution.findDependency
import org.gradle.api.initialization.Settings

/**
 * String which contains either the dependency string coordinates or a reference to a catalog entry
 * (`libs.versions.toml`).
 *
 * @property coordinates The dependency string coordinates or a reference to a catalog entry.
 */
@JvmInline
internal value class DependencyNotation(private val coordinates: String) {
    /**
     * Attempts to resolve the dependency coordinates by checking within Gradle's default version
     * catalog TOML.
     *
     * @param settings The settings to resolve the dependency coordinates.
     * @return A dependency string like 'org.example:foo-bar-core:1.0.0' if the notation was a
     *   catalog entry, otherwise the coordinates unchanged.
     */
    fun resolveCoordinates(settings: Settings): String =
        when {
            // Any colon means literal coordinates, returned unchanged without reading a file. Only
            // colon-free strings count as catalog references.
            coordinates.contains(":") -> coordinates
            else -> {
                // Only this fixed path under the settings directory is consulted.
                val versionCatalogFile = settings.settingsDir.resolve("gradle/libs.versions.toml")
                if (versionCatalogFile.exists()) {
                    versionCatalogFile.readText().findDependency(coordinates)
                } else {
                    // A missing file fails instead of returning the raw reference.
                    error(
                        "Could not find libs.versions.toml at ${versionCatalogFile.absolutePath}"
                    )
                }
            }
        }
}
