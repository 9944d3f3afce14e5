package com.ralnenex.gradle.bom.model

/**
 * Valid catalog artifacts are either libraries (a.k.a. dependencies) or plugins
 */
sealed interface CatalogArtifact {
    val alias: String
    val group: String
    val artifact: String
    val version: String
    /**
     * For a Plugin this yields its marker artifact, e.g. "com.foo:com.foo.gradle.plugin:2.0.0".
     */
    val coordinates: String
        get() = "$group:$artifact:$version"
    fun withAlias(alias: String): CatalogArtifact
}
