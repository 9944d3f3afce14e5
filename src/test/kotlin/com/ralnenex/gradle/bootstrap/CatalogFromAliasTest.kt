/*
 * Checks that a catalog built with from(alias, settings) or from(alias, file) imports the
 * published catalog that the alias names in libs.versions.toml. It also checks that a file that is
 * not toml, an unknown alias, or a build with no toml fails with IllegalStateException, matching
 * each message exactly.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.internal.extension.objectFactory
import host.buildCatalogs
import host.evaluatedBuild
import org.gradle.api.initialization.dsl.VersionCatalogBuilder
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class CatalogFromAliasTest {
    private val toml = "[libraries]\nfigure = { module = \"com.ralnenex.gradle:figure-version-catalog\", version = \"1.0.0\" }\n"

    @Test
    fun `an alias of libs versions toml imports its published catalog`() {
        // buildFolder puts the root one level inside a temp folder, so this toml lands beside the
        // root rather than in it, and the settings-based lookup must still find it.
        val settings = evaluatedBuild("../gradle/libs.versions.toml" to toml)
        val libsFile = settings.objectFactory.fileCollection().from(settings.rootDir.resolve("../gradle/libs.versions.toml"))
        settings.dependencyResolutionManagement.versionCatalogs {
            create("bySettings") { from("figure", settings) }
            create("byFile") { from("figure", libsFile) }
        }
        val catalogs = buildCatalogs(settings).associate { it.name to it.libraryAliases }
        // The expected aliases are those of the imported catalog, not the toml's own figure entry.
        assertEquals(listOf("figure.test", "figure.util"), catalogs["bySettings"])
        assertEquals(catalogs["bySettings"], catalogs["byFile"])
    }

    @Test
    fun `a missing or wrong libs versions toml or alias is refused`() {
        val settings = evaluatedBuild("gradle/libs.versions.toml" to toml)
        val catalogs = settings.dependencyResolutionManagement.versionCatalogs
        // The failure is thrown while create runs its action, so the message is read from that
        // call.
        fun message(name: String, from: VersionCatalogBuilder.() -> Unit) =
            assertFailsWith<IllegalStateException> { catalogs.create(name, from) }.message
        // libs.txt is never written.
        val text = settings.objectFactory.fileCollection().from(settings.rootDir.resolve("libs.txt"))
        assertEquals("Provided libsFile must be a toml file", message("notToml") { from("figure", text) })
        assertEquals("Cannot find library alias: 'absent' defined in libs.versions.toml", message("unknownAlias") { from("absent", settings) })
        // No files are written, so there is no toml to find.
        val noToml = evaluatedBuild()
        assertEquals(
            "Could not find libs.versions.toml anywhere in project",
            assertFailsWith<IllegalStateException> { noToml.dependencyResolutionManagement.versionCatalogs.create("noToml") { from("figure", noToml) } }.message,
        )
    }
}
