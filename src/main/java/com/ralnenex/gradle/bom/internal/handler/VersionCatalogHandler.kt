/*
 * Builds a TOML version catalog from the dependency management section of a resolved BOM artifact.
 * resolveVirtualCatalogFile names and creates the catalog file under the settings directory and
 * records where it was written. generateVersionCatalog reads the artifact's model through
 * ArtifactResolver, keeps jar entries, splits them into plugins and libraries, applies alias
 * overrides and drops colliding aliases. It then writes the file and posts counts. Every
 * user-facing message is stored in postBuildMessages rather than logged at once.
 */
package com.ralnenex.gradle.bom.internal.handler

import com.ralnenex.gradle.bom.FromBomConfiguration
import com.ralnenex.gradle.bom.internal.extension.getOrCreate
import com.ralnenex.gradle.bom.internal.extension.hasMultipleElements
import com.ralnenex.gradle.bom.internal.extension.isPlugin
import com.ralnenex.gradle.bom.internal.extension.toLibrary
import com.ralnenex.gradle.bom.internal.extension.toPlugin
import com.ralnenex.gradle.bom.internal.model.BillOfMaterials
import com.ralnenex.gradle.bom.internal.model.Message
import com.ralnenex.gradle.bom.internal.model.SummaryDetails
import com.ralnenex.gradle.bom.internal.objects.PostBuildMessages
import com.ralnenex.gradle.bom.internal.resolution.artifact.Artifact
import com.ralnenex.gradle.bom.internal.resolution.artifact.ArtifactResolver
import com.ralnenex.gradle.bom.internal.util.bold
import com.ralnenex.gradle.bom.internal.util.blue
import com.ralnenex.gradle.bom.internal.util.green
import com.ralnenex.gradle.bom.internal.util.prettyPrint
import com.ralnenex.gradle.bom.internal.util.yellow
import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Library
import com.ralnenex.gradle.bom.model.Plugin
import com.ralnenex.gradle.bom.model.SummaryLevel
import org.apache.maven.model.Dependency
import org.gradle.api.initialization.Settings
import org.gradle.api.logging.LogLevel
import org.gradle.api.logging.Logging
import java.io.File
import java.time.OffsetDateTime

@Suppress("TooManyFunctions")
internal class VersionCatalogHandler(
    private val artifact: Artifact,
    private val fromBomConfiguration: FromBomConfiguration,
    private val postBuildMessages: PostBuildMessages,
    private val settings: Settings,
    private val artifactResolver: ArtifactResolver,
    private val dependencyMatcher: (String, String) -> Boolean,
) {
    private val log = Logging.getLogger(this::class.java.simpleName)
    /**
     * Overrides are read once at construction, so changes to the property after this handler is
     * built are not seen.
     */
    private val dependencyOverrides = fromBomConfiguration.dependencyOverrides.get()
    /**
     * Decides whether libraries are written with a version reference or as a commented line
     * followed by a versionless entry.
     */
    private val includeVersions = fromBomConfiguration.includeVersions.get()

    /**
     * Returns a string of normalized artifactId for generating alias references in TOML
     */
    private fun aliasResolutionStrategy(dependency: Dependency): String {
        // Lowercases first, then maps underscores and dots to hyphens; for example "Foo_Bar.Core"
        // becomes "foo-bar-core".
        return dependency.artifactId.lowercase().replace("_", "-").replace(".", "-")
    }

    /**
     * Creates the directory for the virtual version catalog package.
     * Creates the virtual version catalog toml file.
     * Returns the file.
     */
    fun resolveVirtualCatalogFile(catalogName: String): File {
        // For example catalogName "libs" and artifact version "1.2.3" give
        // "libs-1.2.3.versions.toml", so each BOM version gets its own file.
        val tomlName = "$catalogName-${artifact.version}.versions.toml"
        val catalogPath = "${settings.settingsDir}/build/resources/main/virtual-version-catalogs/$tomlName"
        val catalog = File(catalogPath).getOrCreate()

        val summaryLevel = fromBomConfiguration.summaryLevel.get()
        // Only BASIC, COLLISIONS and VERBOSE show the location at LIFECYCLE; any other level uses
        // INFO, which Gradle shows only when run with --info or finer.
        val logLevel =
            if (listOf(SummaryLevel.BASIC, SummaryLevel.COLLISIONS, SummaryLevel.VERBOSE).contains(summaryLevel)) {
                LogLevel.LIFECYCLE
            } else {
                LogLevel.INFO
            }

        postBuildMessages.tomlLocation.set(
            Message(logLevel, "$catalogName version catalog has been generated at: ${catalog.absolutePath}")
        )

        return catalog
    }

    /**
     * Orchestrates different parts of the generation process to generate library and plugin dependencies
     * for the version catalog.
     */
    fun generateVersionCatalog(virtualVersionCatalogFile: File, includeBom: BillOfMaterials? = null) {
        val summaryLevel = fromBomConfiguration.summaryLevel.get()

        // retrieve a list of available dependencies
        val model = artifactResolver.resolve(artifact)
        val dependencies = model.dependencyManagement.dependencies
        // Only entries whose type is exactly "jar" are kept, so other types listed in dependency
        // management never reach the catalog.
        val jarDependencies = dependencies.filter { it.type == "jar" }

        // de-duplicate by group and artifact
        val distinctDependencies = jarDependencies.distinctBy { "${it.groupId}:${it.artifactId}" }

        // split between plugins and libraries
        val (allPluginDeps, allLibraryDeps) = distinctDependencies.partition { it.isPlugin() }

        // generate a list of primitive libs and plugins -- the following logic will remove any colliding entries
        @Suppress("UNCHECKED_CAST")
        val allLibraries = allLibraryDeps
            .map { rewrite(it.toLibrary(aliasResolutionStrategy(it))) }
            .sortedBy { it.alias } as List<Library>
        // rewrite is typed to return CatalogArtifact, so the mapped list is cast back to the
        // concrete list type.
        @Suppress("UNCHECKED_CAST")
        val allPlugins = allPluginDeps
            .map { rewrite(it.toPlugin(aliasResolutionStrategy(it))) }
            .sortedBy { it.alias } as List<Plugin>

        // collect duplicates and split between collisions and non-collisions
        val duplicateLibraries = allLibraries.groupBy { it.alias }.filterValues { it.hasMultipleElements() }
        // Collisions are found on the alias after overrides run; two groups that both publish
        // artifactId "core" both yield alias "core".
        val duplicatePlugins = allPlugins.groupBy { it.alias }.filterValues { it.hasMultipleElements() }
        // Every entry sharing a colliding alias is excluded, not all but one, because the map keys
        // hold the colliding aliases.
        val libraries = allLibraries.filterNot { duplicateLibraries.contains(it.alias) }
        val plugins = allPlugins.filterNot { duplicatePlugins.contains(it.alias) }

        // pretty print the collision messages
        duplicateLibraries.prettyPrint(artifact, summaryLevel, postBuildMessages)
        // This counts distinct colliding aliases, not entries; three libraries sharing one alias
        // count as one collision.
        val libraryCollisionCount = duplicateLibraries.size
        duplicatePlugins.prettyPrint(artifact, summaryLevel, postBuildMessages)
        val pluginCollisionCount = duplicatePlugins.size

        // write the toml file
        writeVersionCatalogToFile(libraries, plugins, virtualVersionCatalogFile, includeBom)
        // The library and plugin counts are taken after collisions were removed, so they match
        // what was written.
        val summaryDetails = SummaryDetails(
            libraries.size,
            plugins.size,
            libraryCollisionCount,
            pluginCollisionCount,
            summaryLevel,
        )
        printSummary(summaryDetails)
    }

    /**
     * Allows consumer to override the generated alias of the dependency in their TOML.
     */
    private fun rewrite(catalogArtifact: CatalogArtifact): CatalogArtifact {
        // Only the group is matched, against the trimmed pattern, and the first pattern in the
        // map's iteration order that matches decides the alias.
        dependencyOverrides.forEach { (pattern, transform) ->
            if (dependencyMatcher(catalogArtifact.group, pattern.trim())) {
                // This return leaves rewrite itself, not just the lambda, so later patterns are
                // never tried once one matches.
                return catalogArtifact.withAlias(transform(catalogArtifact))
            }
        }

        // With no matching pattern the artifact keeps the alias built from its artifactId.
        return catalogArtifact
    }

    /**
     * Writes the libraries and plugins to the toml file with proper formatting
     */
    private fun writeVersionCatalogToFile(
        libraries: List<Library>,
        plugins: List<Plugin>,
        virtualVersionCatalogFile: File,
        includeBom: BillOfMaterials?
    ) {
        // pulls out version references and ref's to apply to the plugins and libraries below
        val bomCatalogVersionRefName = "catalog"
        // Insertion order puts plugin versions first, then library versions; if a library shares a
        // plugin's alias, its version replaces the plugin's value but keeps the plugin's position.
        val versions = linkedMapOf<String, String>().apply {
            plugins.forEach {
                put(it.alias, it.version)
            }
            libraries.forEach {
                put(it.alias, it.version)
            }
        }

        virtualVersionCatalogFile.printWriter().use { catalogFile ->
            catalogFile.println("# Generated at ${OffsetDateTime.now()}")
            catalogFile.println("[versions]")
            // The BOM's own version goes under the fixed key "catalog", ahead of the dependency
            // versions.
            if (includeBom != null) {
                val lib = includeBom.toLibrary()
                catalogFile.println(lib.asVersionRef(bomCatalogVersionRefName))
            }

            // Each key matches the alias that withVersionRef is called on below, pairing every
            // entry with its own version line.
            versions.forEach { (ref, version) ->
                catalogFile.println("$ref = \"${version}\"")
            }

            catalogFile.println("\n[plugins]")
            plugins.forEach { plugin ->
                catalogFile.println(plugin.withVersionRef())
            }

            catalogFile.println("\n[libraries]")
            if (includeBom != null) {
                // The BOM itself is listed as a library that points at the "catalog" version key
                // written above.
                val lib = includeBom.toLibrary()
                catalogFile.println(lib.withVersionRef(bomCatalogVersionRefName))
            }
            libraries.forEach { library ->
                if (includeVersions) {
                    // Without includeVersions, asComment writes a comment line and withoutVersion
                    // writes an entry with no version.
                    catalogFile.println(library.withVersionRef())
                } else {
                    catalogFile.println(library.asComment())
                    catalogFile.println(library.withoutVersion())
                }
            }
        }
    }

    /**
     * Prints the details from the run to the console at the end of the build.
     */
    private fun printSummary(summaryDetails: SummaryDetails) {
        // Uses the same level mapping as the file location message, so both appear together at
        // LIFECYCLE or both only at INFO.
        val logLevel =
            if (listOf(SummaryLevel.BASIC, SummaryLevel.COLLISIONS, SummaryLevel.VERBOSE).contains(summaryDetails.summaryLevel)) {
                LogLevel.LIFECYCLE
            } else {
                LogLevel.INFO
            }
        val bomText = bold("Imported Bom: ") + blue(artifact.artifactId)
        val dependenciesText =
            bold("Library Dependencies Added: ") + green("${summaryDetails.libraryCount}") + "\n" +
                bold("Plugin Dependencies Added: ") + green("${summaryDetails.pluginCount}")
        val collisionsText =
            bold("Library Collisions Excluded: ") + yellow("${summaryDetails.libraryCollisionCount}") + "\n" +
                bold("Plugin Collisions Excluded: ") + yellow("${summaryDetails.pluginCollisionCount}")
        // All three parts are joined with " -- " into one message, and the bold and colour helpers
        // mark up the labels and counts.
        postBuildMessages.summary.set(Message(logLevel, "$bomText -- $dependenciesText -- $collisionsText"))
    }
}
