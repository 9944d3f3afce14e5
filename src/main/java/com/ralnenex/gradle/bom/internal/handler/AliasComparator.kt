package com.ralnenex.gradle.bom.internal.handler

import com.ralnenex.gradle.bom.model.CatalogArtifact

/**
 * A comparator for CatalogArtifacts that compares their aliases.
 */
class AliasComparator : Comparator<CatalogArtifact> {
  /**
   * Compares two CatalogArtifacts.
   *
   * @param a The first artifact.
   * @param b The second artifact.
   * @return The comparison result.
   */
  override fun compare(a: CatalogArtifact, b: CatalogArtifact): Int = compareValues(a.alias, b.alias)
}
