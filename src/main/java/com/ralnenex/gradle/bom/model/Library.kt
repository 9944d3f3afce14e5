package com.ralnenex.gradle.bom.model

/**
 * Equality covers alias as well as coordinates, so renamed copies compare unequal.
 */
data class Library(
    override val alias: String,
    override val group: String,
    override val artifact: String,
    override val version: String,
) : CatalogArtifact {
    /**
     * Library declaration without a version
     *
     * ```
     * slf4j-api = { module = "org.slf4j:slf4j-api" }
     * ```
     */
    fun withoutVersion(): String = """$alias = { module = "$group:$artifact" }"""

    /**
     * Library declaration with a version reference inline
     *
     * ```
     * guava = { module = "com.google.guava:guava", version.ref = "guava" }
     * ```
     */

    fun withVersionRef(ref: String = alias): String =
        """$alias = { module = "$group:$artifact", version.ref = "$ref" }"""

    /**
     * Library version declaration as an entry in the `[versions]` section
     *
     * ```
     * guava = "31.0-jre"
     * ```
     */
    fun asVersionRef(ref: String = alias): String = """$ref = "$version""""

    /**
     * Library alias and version commented out
     *
     * ```
     * # guava = 31.0-jre
     * ```
     */
    fun asComment() = "# $alias = $version"

    /**
     * Returns a new instance and keeps group, artifact and version; the receiver is left
     * unchanged.
     */
    override fun withAlias(alias: String): CatalogArtifact = copy(alias = alias)
}
