/*
 * Generates Gradle version catalogs from a BOM and checks the result. The checks cover catalog
 * aliases and versions, the TOML file written under build/resources/main/virtual-version-catalogs,
 * alias overrides, plugin markers, skipped entries, alias collisions, and the summary logged when
 * the build finishes. Most tests create settings in a new folder, register a catalog with
 * from(...) and read it back through buildCatalogs. One test drives VersionCatalogHandler directly
 * to compare the effect of each SummaryLevel.
 */
package com.ralnenex.gradle.bom

import com.ralnenex.gradle.bom.internal.extension.objectFactory
import com.ralnenex.gradle.bom.internal.handler.VersionCatalogHandler
import com.ralnenex.gradle.bom.internal.model.BillOfMaterials
import com.ralnenex.gradle.bom.internal.model.wildcardMatcher
import com.ralnenex.gradle.bom.internal.objects.PostBuildMessages
import com.ralnenex.gradle.bom.internal.resolution.artifact.Artifact
import com.ralnenex.gradle.bom.internal.resolution.artifact.ArtifactResolver
import com.ralnenex.gradle.bom.internal.resolution.artifact.newRepositorySystem
import com.ralnenex.gradle.bom.internal.util.blue
import com.ralnenex.gradle.bom.internal.util.bold
import com.ralnenex.gradle.bom.internal.util.yellow
import com.ralnenex.gradle.bom.model.SummaryLevel
import com.ralnenex.gradle.bootstrap.dependencyRewriteRules
import host.buildCatalogs
import host.buildFolder
import host.createSettings
import host.finish
import org.gradle.api.initialization.dsl.VersionCatalogBuilder
import org.gradle.api.internal.SettingsInternal
import org.gradle.api.logging.LogLevel
import org.gradle.api.logging.StandardOutputListener
import org.gradle.internal.logging.sink.OutputEventRenderer
import org.gradle.internal.logging.slf4j.OutputEventListenerBackedLoggerContext
import org.gradle.kotlin.dsl.newInstance
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.slf4j.LoggerFactory

class VersionCatalogFromBomTest {
    /**
     * BOM coordinates used by most tests. Its version 1.0.0 also appears in the generated file
     * name.
     */
    private val platform = "com.ralnenex.infrastructure.libraries:platform-libraries:1.0.0"
    /**
     * The same BOM as a BillOfMaterials model, in the form findVersionCatalogsToAutomate builds it
     * for the platform-version-catalog entry.
     */
    private val platformBom = BillOfMaterials("platform-version-catalog", "platformLibs", "com.ralnenex.infrastructure.libraries", "platform-libraries", "1.0.0")

    /** Creates the catalog [name] in the settings of [settings] with [from], as a settings script does, and builds it. */
    private fun catalog(settings: SettingsInternal, name: String = "libs", from: VersionCatalogBuilder.() -> Unit) =
        settings.dependencyResolutionManagement.versionCatalogs.create(name, from)
            .let { buildCatalogs(settings).single { it.name == name } }

    /**
     * Path of the TOML generated for catalog [name]. The fixed 1.0.0 suffix matches the platform
     * version, so this path only fits catalogs built from that BOM.
     */
    private fun generatedFile(settings: SettingsInternal, name: String = "libs") =
        settings.settingsDir.resolve("build/resources/main/virtual-version-catalogs/$name-1.0.0.versions.toml")

    @Test
    fun `a BOM given by coordinates or by alias becomes a catalog`() {
        // The toml maps the alias platform to the BOM coordinates, so the same BOM can also be
        // named by alias.
        val settings = createSettings(buildFolder("gradle/libs.versions.toml" to "[libraries]\nplatform = \"$platform\"\n"))
        val byCoordinates = catalog(settings) { from(platform, settings) }
        assertTrue(byCoordinates.libraryAliases.containsAll(listOf("jackson.databind", "grpc.stub", "postgresql")), "parent and imported BOM")
        // A BOM given by coordinates does not add itself as a bom library.
        assertFalse("bom" in byCoordinates.libraryAliases)
        assertEquals("2.17.2", byCoordinates.getDependencyData("jackson.databind").version.requiredVersion)
        // Naming the BOM by alias yields exactly the aliases produced from its coordinates.
        assertEquals(byCoordinates.libraryAliases, catalog(settings, "byAlias") { from("platform", settings) }.libraryAliases)

        // Without a libs.versions.toml the alias cannot be looked up, and creating the catalog
        // fails.
        val noToml = createSettings(buildFolder())
        val error = assertFailsWith<IllegalStateException> { noToml.dependencyResolutionManagement.versionCatalogs.create("missing") { from("platform", noToml) } }
        assertTrue(error.message!!.startsWith("Could not find libs.versions.toml at "))
    }

    @Test
    fun `a BOM model adds the bom library with its catalog version`() {
        val settings = createSettings(buildFolder())
        val catalog = catalog(settings) { from(platformBom, settings) }
        // The bom library points at a version entry named catalog, which is written into the
        // generated file as catalog = "1.0.0".
        assertEquals("catalog", catalog.getDependencyData("bom").versionRef)
        assertTrue(generatedFile(settings).readText().contains("catalog = \"1.0.0\""))
    }

    @Test
    fun `configuration sets versions and alias overrides, first match winning`() {
        val settings = createSettings(buildFolder())
        val withVersions = catalog(settings) {
            from(platform, settings) {
                // Both patterns match com.google.code.gson. The first one in list order wins,
                // giving the alias gson-first, which is read back as gson.first.
                it.dependencyOverrides.set(listOf("com.google*" to { _ -> "gson-first" }, "com.google.code*" to { _ -> "gson-second" }))
            }
        }
        // The version entry is named after the alias, so versionRef is gson.first as well.
        assertEquals("gson.first", withVersions.getDependencyData("gson.first").versionRef)

        // With includeVersions false the library has no version. The generated TOML keeps the
        // version only as a comment line above the entry.
        val withoutVersions = catalog(settings, "bare") { from(platform, settings) { it.includeVersions.set(false) } }
        assertEquals("", withoutVersions.getDependencyData("gson").version.requiredVersion)
        assertTrue(generatedFile(settings, "bare").readText().contains("# gson = 2.11.0\ngson = { module = \"com.google.code.gson:gson\" }"))
    }

    @Test
    fun `a catalog file that has content is not generated again`() {
        val settings = createSettings(buildFolder())
        // A generated file with content is written before the catalog is created. The catalog then
        // holds only its kept alias, so the existing file is reused rather than generated again.
        generatedFile(settings).apply { parentFile.mkdirs() }.writeText("[libraries]\nkept = \"a:b:1\"\n")
        assertEquals(listOf("kept"), catalog(settings) { from(platform, settings) }.libraryAliases)
    }

    @Test
    fun `plugins come from their markers, other types are skipped and collisions are left out and counted`() {
        val settings = createSettings(buildFolder())
        // With dependencyRewriteRules as overrides, the Spring Boot plugin marker appears as an id
        // entry that refers to the spring-boot version.
        catalog(settings) { from(platform, settings) { it.dependencyOverrides.set(dependencyRewriteRules) } }
        val text = generatedFile(settings).readText()
        assertTrue(text.contains("""{ id = "org.springframework.boot", version.ref = "spring-boot" }"""))
        assertFalse(text.contains("protoc"), "only jar entries are taken")
        assertFalse(text.contains("commons-io"), "colliding aliases are left out")
    }

    @Test
    fun `summary levels set what is logged at the end of the build`() {
        val settings = createSettings(buildFolder())
        val system = newRepositorySystem()
        val resolver = ArtifactResolver(system, repositories = emptyList())
        // Runs the handler once per SummaryLevel, each time with a new configuration and new
        // messages. For each level it keeps the log levels of the summary, the TOML location and
        // the collision table.
        val levels = SummaryLevel.values().associateWith { level ->
            val configuration = settings.objectFactory.newInstance<FromBomConfiguration>().apply {
                summaryLevel.set(level)
                dependencyOverrides.set(dependencyRewriteRules)
            }
            val messages = settings.objectFactory.newInstance<PostBuildMessages>()
            val handler = VersionCatalogHandler(Artifact.from(platform), configuration, messages, settings, resolver, wildcardMatcher)
            handler.generateVersionCatalog(handler.resolveVirtualCatalogFile("libs"))
            // The collision count and the table content are the same at every level; only their
            // log levels change.
            assertTrue(messages.summary.get().message.contains(bold("Library Collisions Excluded: ") + yellow("1")))
            assertTrue(messages.aliasCollisionTable.get().message.contains("\"commons-io:commons-io:2.16.1\", \"org.apache.commons:io:1.3.2\""))
            listOf(messages.summary, messages.tomlLocation, messages.aliasCollisionTable).map { it.get().logLevel }
        }
        // NONE logs all three messages at INFO. BASIC lifts the summary and the location to
        // LIFECYCLE, COLLISIONS also lifts the table, and VERBOSE matches COLLISIONS.
        assertEquals(listOf(LogLevel.INFO, LogLevel.INFO, LogLevel.INFO), levels[SummaryLevel.NONE])
        assertEquals(listOf(LogLevel.LIFECYCLE, LogLevel.LIFECYCLE, LogLevel.INFO), levels[SummaryLevel.BASIC])
        assertEquals(listOf(LogLevel.LIFECYCLE, LogLevel.LIFECYCLE, LogLevel.LIFECYCLE), levels[SummaryLevel.COLLISIONS])
        assertEquals(levels[SummaryLevel.COLLISIONS], levels[SummaryLevel.VERBOSE])
    }

    @Test
    fun `the summary and the catalog location are logged when the build finishes`() {
        val settings = createSettings(buildFolder())
        catalog(settings) { from(platform, settings) }
        val output = StringBuilder()
        // Output is captured from the renderer behind the SLF4J logger context. Its user standard
        // output listeners have to be enabled before the listener receives anything.
        val renderer = (LoggerFactory.getILoggerFactory() as OutputEventListenerBackedLoggerContext).outputEventListener as OutputEventRenderer
        val listener = StandardOutputListener { output.append(it) }
        renderer.enableUserStandardOutputListeners()
        renderer.addStandardOutputListener(listener)
        // finish ends the build, which logs the summary and the catalog location. The listener is
        // removed right after, so later output is not appended to the buffer.
        finish(settings)
        renderer.removeStandardOutputListener(listener)
        assertTrue(output.contains(bold("Imported Bom: ") + blue("platform-libraries")))
        assertTrue(output.contains("libs version catalog has been generated at: ${generatedFile(settings).absolutePath}"))
    }

    @Test
    fun `artifacts are read from three- and four-part coordinates`() {
        assertEquals(Artifact("g", "a", "1.0"), Artifact.from("g:a:1.0"))
        // A four-part coordinate drops its third part, so g:a:pom:1.0 equals g:a:1.0, while a
        // two-part coordinate is refused.
        assertEquals(Artifact("g", "a", "1.0"), Artifact.from("g:a:pom:1.0"))
        assertFailsWith<IllegalArgumentException> { Artifact.from("g:a") }
    }
}
