/*
 * Formats the one-line message about creating a version catalog from a dependency.
 */
package com.ralnenex.gradle.bootstrap

fun versionCatalogOutput(catalogName: String, dependency: String): String =
    """Creating version catalog $catalogName from $dependency"""
