package com.ralnenex.gradle.bom.internal.model

import com.ralnenex.gradle.bom.model.Library

/**
 * Represents a Bill of Materials (BOM).
 *
 * @property name The name of the BOM.
 * @property accessor The accessor for the BOM.
 * @property group The group of the BOM.
 * @property artifact The artifact of the BOM.
 * @property version The version of the BOM.
 * @property toLibrary Converts the BOM to a Library.
 */
data class BillOfMaterials(
  override val name: String,
  override val accessor: String,
  override val group: String,
  override val artifact: String,
  override val version: String
) : Catalog {
  /**
   * Only group, artifact and version carry over; name and accessor are dropped. The alias is "bom"
   * unless the caller passes another.
   */
  fun toLibrary(alias: String = "bom") =
    Library(alias, group, artifact, version)
}
