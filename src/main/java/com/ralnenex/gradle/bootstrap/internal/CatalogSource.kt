package com.ralnenex.gradle.bootstrap.internal

import com.ralnenex.gradle.bom.internal.model.Catalog

/**
 * Contains information about an external library catalog.
 * Either a Version Catalog or Bill of Materials
 */
internal sealed interface CatalogSource {
    val name: String

    val accessor: String

    val group: String

    val artifact: String

    /**
     * Converts this source to a Catalog
     * with the provided version.
     */
    fun resolveToVersion(version: String): Catalog

    /**
     * Represents an external Version Catalog
     */
    data class VersionCatalog(
        override val name: String,
        override val accessor: String,
        override val group: String,
        override val artifact: String,
    ) : CatalogSource {
        /**
         * Fully qualified because this nested class shadows the model type of the same simple
         * name. All fields pass through unchanged, with the given version added last.
         */
        override fun resolveToVersion(version: String): Catalog =
            com.ralnenex.gradle.bom.internal.model.VersionCatalog(name, accessor, group, artifact, version)
    }

    /**
     * Represents an external Bill of Materials
     */
    data class BillOfMaterials(
        override val name: String,
        override val accessor: String,
        override val group: String,
        override val artifact: String,
    ) : CatalogSource {
        /**
         * The same shadowing applies here: the nested BillOfMaterials hides the model class, so
         * the model class is named in full.
         */
        override fun resolveToVersion(version: String): Catalog =
            com.ralnenex.gradle.bom.internal.model.BillOfMaterials(name, accessor, group, artifact, version)
    }
}
