/*
 * Parses libs.versions.toml text with one shared TomlMapper and answers two kinds of query.
 * findVersionCatalogsToAutomate matches keys of the versions table against
 * automatedVersionCatalogs and resolves each match into a Catalog keyed by its accessor.
 * resolveDependency finds one libraries alias and joins the result of resolveModule and
 * resolveVersion as "module:version". Each call parses the text again, and bad TOML or a missing
 * alias stops it with error().
 */
package com.ralnenex.gradle.bootstrap.internal

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.dataformat.toml.TomlMapper
import com.ralnenex.gradle.bom.internal.model.Catalog
import com.ralnenex.gradle.bom.internal.resolution.versionText
import com.ralnenex.gradle.bootstrap.internal.TomlTokens.GROUP
import com.ralnenex.gradle.bootstrap.internal.TomlTokens.LIBRARIES
import com.ralnenex.gradle.bootstrap.internal.TomlTokens.MODULE
import com.ralnenex.gradle.bootstrap.internal.TomlTokens.NAME
import com.ralnenex.gradle.bootstrap.internal.TomlTokens.REF
import com.ralnenex.gradle.bootstrap.internal.TomlTokens.VERSION
import com.ralnenex.gradle.bootstrap.internal.TomlTokens.VERSIONS
import org.gradle.api.logging.Logging

private val log = Logging.getLogger("DependencyResolver")
private val tomlMapper = TomlMapper()

/**
 * A versions key must equal one of these names exactly to be automated; the matching source's
 * accessor becomes the key of the returned map.
 */
private val automatedVersionCatalogs: List<CatalogSource> = listOf(
  CatalogSource.BillOfMaterials(
    name = "platform-version-catalog",
    accessor = "platformLibs",
    group = "com.ralnenex.infrastructure.libraries",
    artifact = "platform-libraries",
  ),
  CatalogSource.VersionCatalog(
    name = "figure-version-catalog",
    accessor = "fLibs",
    group = "com.ralnenex.gradle",
    artifact = "figure-version-catalog",
  ),
  CatalogSource.VersionCatalog(
    name = "provenance-version-catalog",
    accessor = "pLibs",
    group = "com.ralnenex.gradle",
    artifact = "provenance-version-catalog",
  ),
  CatalogSource.VersionCatalog(
    name = "thirdparty-version-catalog",
    accessor = "tpLibs",
    group = "com.ralnenex.gradle",
    artifact = "thirdparty-version-catalog",
  )
)

/**
 * For example, "1.2" gives "fgp" to "com.ralnenex.gradle:plugin-catalog:1.2".
 */
fun getFigureGradlePluginCatalog(version: String): Pair<String, String> {
  return "fgp" to "com.ralnenex.gradle:plugin-catalog:$version"
}

fun String.findVersionCatalogsToAutomate(): Map<String, Catalog> {
  val toml = try {
    tomlMapper.readTree(this)!!
  } catch (e: Exception) {
    log.error("Bad toml contents => $this")
    error(
      "Failed to parse libs.versions.toml file, please fix the following error. \n\n<toml>\n$this\n</toml>\n\nError caused by ${e.message}"
    )
  }
  // With no versions table the list is empty, so nothing is automated and nothing fails.
  val catalogVersions = toml.get(VERSIONS)
    ?.fields()
    ?.asSequence()
    ?.toList()
    .orEmpty()
  log.info("Found ${catalogVersions.size} catalog version(s) in `libs.versions.toml`: [${catalogVersions.joinToString { """"${it.key}"""" }}]")

  val versions = catalogVersions.associate { it.key to it.value.textValue() }
  val names = automatedVersionCatalogs.map { it.name }
  // For example, versions {kotlin = "2.0", provenance-version-catalog = "1.4"} keeps only the
  // second entry.
  val catalogsToAutomate = versions.filterKeys { names.contains(it) }
  log.info("Found ${catalogsToAutomate.size} catalog(s) to automate")
  // A null from resolveToVersion drops that entry, and associateBy keeps the last Catalog when two
  // share an accessor.
  return catalogsToAutomate.mapNotNull { (catalog, version) ->
    val source = automatedVersionCatalogs.firstOrNull { it.name == catalog }
    source?.resolveToVersion(version!!)
  }.associateBy { it.accessor }
}

/**
 * For example, foo = { module = "org.example:foo", version.ref = "foo" } with versions foo = "1.0"
 * gives "org.example:foo:1.0".
 */
fun String.resolveDependency(alias: String): String {
  val catalogNode = try {
    tomlMapper.readTree(this)!!
  } catch (e: Exception) {
    error(
      "Failed to parse libs.versions.toml file, please fix the following error. Error caused by ${e.message}"
    )
  }

  val libraryNode = catalogNode.get(LIBRARIES)?.get(alias)
    ?: error("Cannot find library alias: '$alias' defined in libs.versions.toml")

  val module = resolveModule(libraryNode, alias)
  val version = resolveVersion(libraryNode, catalogNode, alias)

  return "$module:$version"
}

/**
 * group plus name wins over module, and module wins over the string form; "org.example:foo:1.0"
 * gives "org.example:foo", but "org.example:foo" fails because it needs three parts.
 */
private fun resolveModule(libraryNode: JsonNode, alias: String): String {
  // Library node may not have `module` prop.
  // Require `group` and `name` if either is set
  val group = libraryNode.get(GROUP)
  val name = libraryNode.get(NAME)
  val module = libraryNode.get(MODULE)
  if (group != null && name == null) {
    error("Dependency: '${alias}' has '$GROUP' but missing '$NAME'. Please specify '$NAME' for library '$alias'")
  } else if (name != null && group == null) {
    error("Dependency: '${alias}' has '$NAME' but missing '$GROUP'. Please specify '$GROUP' for library '$alias'")
  } else if (group != null && name != null) {
    return group.asText() + ":" + name.asText()
  } else if (module != null) {
    return module.asText()
  } else {
    val librarySplit = libraryNode.asText().split(":")

    if (librarySplit.size > 2) {
      return librarySplit[0] + ":" + librarySplit[1]
    } else {
      error("Library definition not specified properly. Found '${libraryNode.asText()}' but required format <group>:<name>:<version>")
    }
  }
}

/**
 * A version key is used first; without one, the third colon-separated part of the string form is
 * taken, so "a:b:c:d" gives "c".
 */
private fun resolveVersion(
  libraryNode: JsonNode,
  catalogNode: JsonNode,
  alias: String
): String {
  val versionNode = libraryNode.get(VERSION)
  if (versionNode != null) {
    // On a plain version string this get finds no ref, so the string is passed straight to
    // versionText.
    val versionRef = versionNode[REF]
    val versionRefAlias = versionRef?.asText()
    return if (versionRef != null) {
      catalogNode.get(VERSIONS)[versionRefAlias]?.versionText()
        ?: error("Cannot find version ref for alias: '$versionRefAlias'")
    } else {
      return versionNode.versionText()
    }
  } else {
    val dependencyByParts = libraryNode.asText().split(":")
    return when {
      dependencyByParts.size >= 3 -> dependencyByParts[2]
      else -> error("Cannot find version for alias: '$alias'")
    }
  }
}
