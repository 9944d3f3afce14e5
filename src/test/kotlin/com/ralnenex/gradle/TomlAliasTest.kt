/*
 * Checks that two resolvers, the bootstrap resolveDependency and the BOM library findDependency,
 * read library aliases from the same libs.versions.toml text with identical coordinates and
 * identical error messages. Also checks which version entries findVersionCatalogsToAutomate turns
 * into catalogs.
 */
package com.ralnenex.gradle

import com.ralnenex.gradle.bom.internal.model.BillOfMaterials
import com.ralnenex.gradle.bom.internal.model.VersionCatalog
import com.ralnenex.gradle.bom.internal.resolution.findDependency
import com.ralnenex.gradle.bootstrap.internal.findVersionCatalogsToAutomate
import com.ralnenex.gradle.bootstrap.internal.resolveDependency
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class TomlAliasTest {
    /**
     * Holds one alias per supported form: module, group plus name with version.ref, and a plain
     * string. It also holds one alias per malformation: a missing name, group or version, and an
     * unknown version ref.
     */
    private val toml = """
        [versions]
        guava = "33.0-jre"
        platform-version-catalog = "1.0.0"
        figure-version-catalog = "2.0.0"
        provenance-version-catalog = "3.0.0"
        thirdparty-version-catalog = "4.0.0"
        unknown-version-catalog = "5.0.0"

        [libraries]
        by-module = { module = "org.slf4j:slf4j-api", version = "2.0.13" }
        by-group = { group = "com.google.guava", name = "guava", version.ref = "guava" }
        by-string = "io.grpc:grpc-stub:1.66.0"
        group-only = { group = "com.google.guava", version = "1" }
        name-only = { name = "guava", version = "1" }
        no-version-string = "io.grpc:grpc-stub"
        module-without-version = { module = "io.grpc:grpc-stub" }
        missing-ref = { module = "io.grpc:grpc-stub", version.ref = "grpc" }
    """.trimIndent()

    /** The bootstrap helpers and the BOM library read library aliases by the same rules. */
    private val resolvers = listOf<(String) -> String>({ toml.resolveDependency(it) }, { toml.findDependency(it) })

    /**
     * Each assertion runs once per resolver, so both resolvers must agree.
     */
    @Test
    fun `library aliases resolve to group, name and version`() = resolvers.forEach { resolve ->
        assertEquals("org.slf4j:slf4j-api:2.0.13", resolve("by-module"))
        // The version.ref guava resolves through the versions table to 33.0-jre.
        assertEquals("com.google.guava:guava:33.0-jre", resolve("by-group"))
        assertEquals("io.grpc:grpc-stub:1.66.0", resolve("by-string"))
    }

    @Test
    fun `malformed library aliases are refused with their reason`() = resolvers.forEach { resolve ->
        fun message(alias: String) = assertFailsWith<IllegalStateException> { resolve(alias) }.message!!
        // Each message names the offending alias. For missing-ref, the message names the unknown
        // ref grpc instead.
        assertEquals("Cannot find library alias: 'absent' defined in libs.versions.toml", message("absent"))
        assertTrue("has 'group' but missing 'name'" in message("group-only"))
        assertTrue("has 'name' but missing 'group'" in message("name-only"))
        // A plain string with no version part fails the three-part format check.
        assertTrue("required format <group>:<name>:<version>" in message("no-version-string"))
        assertEquals("Cannot find version for alias: 'module-without-version'", message("module-without-version"))
        assertEquals("Cannot find version ref for alias: 'grpc'", message("missing-ref"))
    }

    @Test
    fun `only the four known catalog versions are automated`() {
        val catalogs = toml.findVersionCatalogsToAutomate()
        // Five entries end in -version-catalog, but unknown-version-catalog yields no catalog, and
        // the keys keep the order shown.
        assertEquals(listOf("platformLibs", "fLibs", "pLibs", "tpLibs"), catalogs.keys.toList())
        assertEquals(
            BillOfMaterials("platform-version-catalog", "platformLibs", "com.ralnenex.infrastructure.libraries", "platform-libraries", "1.0.0"),
            catalogs["platformLibs"],
        )
        // Unlike the platform entry, the thirdparty entry becomes a VersionCatalog whose
        // coordinates sit under com.ralnenex.gradle with version 4.0.0.
        assertEquals("com.ralnenex.gradle:thirdparty-version-catalog:4.0.0", (catalogs["tpLibs"] as VersionCatalog).dependency())
    }

    @Test
    fun `malformed toml stops with the parse error`() {
        // An unclosed table header makes parsing fail with an IllegalStateException.
        val error = assertFailsWith<IllegalStateException> { "[versions\nbroken".findVersionCatalogsToAutomate() }
        assertTrue(error.message!!.startsWith("Failed to parse libs.versions.toml file"))
    }
}
