package com.ralnenex.gradle.bom.model

/**
 * Coordinates for valid
 *
 * **Marker artifact**
 * - Group: "com.foo"
 * - Artifact: "com.foo.gradle.plugin"
 * - Version: "2.0.0"
 *
 * **Plugin Id**
 * - Id: "com.foo"
 * - Version: 2.0.0"
 */
data class Plugin(
    override val alias: String,
    val id: String,
    override val version: String,
) : CatalogArtifact {
    /**
     * Declared in the body, so these are left out of equals, hashCode, toString and copy, and copy
     * re-derives them from id.
     */
    override val group: String = id
    /**
     * For id "com.foo" this gives "com.foo.gradle.plugin".
     */
    override val artifact: String = "$id.gradle.plugin"

    companion object {
        /**
         * The marker group is taken as the plugin id; artifact is not read because it is always
         * derived from id.
         */
        fun fromMarkerArtifact(
            alias: String,
            group: String,
            artifact: String,
            version: String,
        ): Plugin = Plugin(alias, group, version)
    }

    /**
     * Plugin display with an inline version
     *
     * ```
     * gradle-versions = { id = "com.github.ben-manes.versions", version = "0.40.0" }
     * ```
     */
    fun withVersion(): String = """$alias = { id = "$id", version = "$version" }"""

    /**
     * Plugin display with an inline reference to a version declaration in the `[versions]` section.
     *
     * ```
     * gradle-versions = { id = "com.github.ben-manes.versions", version.ref = "gradle-versions" }
     * ```
     */
    fun withVersionRef(ref: String = alias): String = """$alias = { id = "$id", version.ref = "$ref" }"""

    /**
     * Plugin version declaration as an entry in the `[versions]` section
     *
     * ```
     * gradle-versions = "0.40.0"
     * ```
     */
    fun asVersionRef(ref: String = alias): String = """$ref = "$version""""

    /**
     * Plugin alias and version commented out
     *
     * ```
     * # gradle-versions = 0.40.0
     * ```
     */
    fun asComment() = "# $alias = $version"

    override fun withAlias(alias: String): CatalogArtifact = copy(alias = alias)
}
