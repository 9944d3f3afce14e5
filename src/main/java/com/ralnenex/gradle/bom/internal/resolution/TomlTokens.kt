/*
 * Holds the version-catalog TOML key names that the alias resolver reads, as compile-time
 * constants.
 */
package com.ralnenex.gradle.bom.internal.resolution

internal object TomlTokens {
    const val GROUP = "group"
    const val LIBRARIES = "libraries"
    const val MODULE = "module"
    const val NAME = "name"
    const val REF = "ref"
    const val VERSION = "version"
    const val VERSIONS = "versions"
}
