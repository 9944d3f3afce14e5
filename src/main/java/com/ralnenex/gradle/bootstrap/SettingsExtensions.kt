package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bootstrap.internal.resolveDependency
import org.gradle.api.file.ConfigurableFileCollection
import org.gradle.api.initialization.Settings
import org.gradle.api.initialization.dsl.VersionCatalogBuilder
import kotlin.io.extension
import kotlin.io.readText

/**
 * Matches a settings plugin declaration of "com.ralnenex.gradle" that carries a version
 */
val figureSettingsPluginRegex = """^id\("com.figure.gradle"\).*version.*""".toRegex()

/**
 * Reads the "libs.versions.toml" content and resolve the [alias].
 */
fun VersionCatalogBuilder.from(
    alias: String,
    libsFile: ConfigurableFileCollection,
) {
    // Only the first file in the collection is read. An empty collection fails with an error
    // rather than falling back to discovery.
    val projectVersionCatalog =
        libsFile.files.firstOrNull() ?: error("Could not find libs.versions.toml in project")

    // This checks the file-name extension only, not the file's contents.
    check(projectVersionCatalog.extension == "toml") { "Provided libsFile must be a toml file" }

    val versionsTomlContent = projectVersionCatalog.readText()
    val catalogAliasNotation: String = versionsTomlContent.resolveDependency(alias)
    this.from(catalogAliasNotation)
}

/**
 * Attempts to discover the "libs.versions.toml" and resolve the [alias].
 * It will first check the standard "gradle/libs.versions.toml" location, followed by "../gradle/libs.versions.toml".
 */
fun VersionCatalogBuilder.from(
    alias: String,
    settings: Settings,
) {
    // Paths are resolved against the settings root directory and the first one that exists wins,
    // so a catalog under the root's own gradle folder takes precedence over the parent
    // directory's.
    val versionsTomlContent =
        listOf("gradle/libs.versions.toml", "../gradle/libs.versions.toml")
            .map { settings.rootDir.resolve(it) }
            .firstOrNull { it.exists() }?.readText()
            ?: error("Could not find libs.versions.toml anywhere in project")

    val catalogAliasNotation: String = versionsTomlContent.resolveDependency(alias)
    // The one-argument call binds to Gradle's member from(Object), not these two-argument
    // extensions.
    this.from(catalogAliasNotation)
}
