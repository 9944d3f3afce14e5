package com.ralnenex.gradle.bom.internal.model

/**
 * Represents a Version Catalog.
 *
 * @property name The name of the Version Catalog.
 * @property accessor The accessor for the Version Catalog.
 * @property group The group of the Version Catalog.
 * @property artifact The artifact of the Version Catalog.
 * @property version The version of the Version Catalog.
 */
data class VersionCatalog(
  override val name: String,
  override val accessor: String,
  override val group: String,
  override val artifact: String,
  override val version: String
) : Catalog
