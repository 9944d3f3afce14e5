package com.ralnenex.gradle.bom

import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.SummaryLevel
import javax.inject.Inject
import org.gradle.api.model.ObjectFactory
import org.gradle.api.provider.ListProperty
import org.gradle.api.provider.Property
import org.gradle.kotlin.dsl.listProperty
import org.gradle.kotlin.dsl.property

/** Options for building a version catalog from a BOM. */
public open class FromBomConfiguration @Inject constructor(objects: ObjectFactory) {
  
  /** Configures the verbosity of content included in the summary. */
  public val summaryLevel: Property<SummaryLevel> = objects
    .property<SummaryLevel>()
    .convention(SummaryLevel.BASIC)
  
  /** Configures whether version details are included in the build summary. Default is `true`. */
  public val includeVersions: Property<Boolean> = objects
    .property<Boolean>()
    .convention(true)
  
  /**
   * Overrides for generated catalog entries; each pair maps a key to a function of the resolved
   * [CatalogArtifact]. Empty by default.
   */
  public val dependencyOverrides: ListProperty<Pair<String, (CatalogArtifact) -> String>> = objects
    .listProperty<Pair<String, (CatalogArtifact) -> String>>()
    .convention(emptyList())
}
