package com.ralnenex.gradle.bom.internal.model

/**
 * Represents a catalog.
 *
 * @property name The name of the catalog.
 * @property accessor The accessor for the catalog.
 * @property group The group of the catalog.
 * @property artifact The artifact of the catalog.
 * @property version The version of the catalog.
 * @property dependency The dependency of the catalog.
 */
sealed interface Catalog {
  val name: String
  val accessor: String
  val group: String
  val artifact: String
  val version: String
  /**
   * Joins the parts with colons, e.g. group org.example, artifact foo-bom, version 1.0.0 gives
   * "org.example:foo-bom:1.0.0".
   */
  fun dependency(): String = "$group:$artifact:$version"
}
