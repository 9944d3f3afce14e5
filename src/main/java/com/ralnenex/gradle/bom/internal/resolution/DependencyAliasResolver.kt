/*
 * Turns the text of a version-catalog TOML and a library alias into a "group:name:version" string.
 * findDependency parses the text with a shared TomlMapper, finds the alias under the libraries
 * table, and joins the results of findModule and findVersion. findModule accepts a group and name
 * pair, a module string, or a plain "group:name:version" string. findVersion reads an inline
 * version, follows version.ref into the versions table, or takes the third part of the plain
 * string. Any missing or malformed piece raises IllegalStateException through error.
 */
package com.ralnenex.gradle.bom.internal.resolution

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.dataformat.toml.TomlMapper
import com.ralnenex.gradle.bom.internal.resolution.TomlTokens.GROUP
import com.ralnenex.gradle.bom.internal.resolution.TomlTokens.LIBRARIES
import com.ralnenex.gradle.bom.internal.resolution.TomlTokens.MODULE
import com.ralnenex.gradle.bom.internal.resolution.TomlTokens.NAME
import com.ralnenex.gradle.bom.internal.resolution.TomlTokens.REF
import com.ralnenex.gradle.bom.internal.resolution.TomlTokens.VERSION
import com.ralnenex.gradle.bom.internal.resolution.TomlTokens.VERSIONS

private val tomlMapper = TomlMapper()

/**
 * The receiver is the whole TOML text and is parsed again on each call. For example, libraries.foo
 * = "a:b:1.0" with alias "foo" yields "a:b:1.0".
 */
fun String.findDependency(alias: String): String {
    val catalogNode = tomlMapper.readTree(this)
    val libraryNode = catalogNode.get(LIBRARIES)?.get(alias)
        ?: error("Cannot find library alias: '$alias' defined in libs.versions.toml")

    val module = findModule(libraryNode, alias)
    val version = findVersion(libraryNode, catalogNode, alias)
    return "$module:$version"
}

private fun findModule(libraryNode: JsonNode, alias: String): String {
    val group = libraryNode.get(GROUP)
    val artifact = libraryNode.get(NAME)
    val module = libraryNode.get(MODULE)

    // A half-given group and name pair fails here, before the fallback to module or to the plain
    // string could hide it.
    when {
        group != null && artifact == null ->
            error(
                "Dependency: '$alias' has 'group' but missing 'name'. " +
                    "Please specify 'name' for library '$alias'",
            )

        artifact != null && group == null ->
            error(
                "Dependency: '$alias' has 'name' but missing 'group'. " +
                    "Please specify 'group' for library '$alias'",
            )
    }

    return when {
        group != null && artifact != null -> "${group.asText()}:${artifact.asText()}"
        module != null -> module.asText()
        else -> {
            // A plain string needs at least three parts: "a:b:1.0" gives "a:b", while "a:b" fails.
            val librarySplit = libraryNode.asText().split(":")
            if (librarySplit.size > 2) {
                "${librarySplit[0]}:${librarySplit[1]}"
            } else {
                error(
                    "Library definition not specified properly. Found " +
                        "'${libraryNode.asText()}' but required format <group>:<name>:<version>",
                )
            }
        }
    }
}

private fun findVersion(
    libraryNode: JsonNode,
    catalogNode: JsonNode,
    alias: String,
): String {
    val versionNode = libraryNode.get(VERSION)

    if (versionNode != null) {
        // A version table with ref points into the versions table. Any other version node is a
        // literal or a rich version.
        val versionRef = versionNode.get(REF)
        val versionRefAlias = versionRef?.asText()
        return if (versionRef != null) {
            // The referenced entry may itself be a rich table, so versionText picks strictly, then
            // require, then prefer.
            catalogNode.get(VERSIONS).get(versionRefAlias)
                ?.versionText()
                ?: error("Cannot find version ref for alias: '$versionRefAlias'")
        } else {
            versionNode.versionText()
        }
    }

    // This is reached only when no version key exists: "a:b:1.0" yields "1.0". Table forms without
    // a version fail here.
    val dependencyByParts = libraryNode.asText().split(":")
    return if (dependencyByParts.size >= 3) dependencyByParts[2] else error("Cannot find version for alias: '$alias'")
}

/**
 * The version of a plain version string, or of a rich version table (`strictly`, else `require`, else `prefer`).
 */
internal fun JsonNode.versionText(): String = (get("strictly") ?: get("require") ?: get("prefer") ?: this).asText()
