package com.ralnenex.gradle.bom.internal.model

import com.ralnenex.gradle.bom.model.SummaryLevel

/**
 * DTO for summary details.
 *
 * @property libraryCollisionCount The number of library collisions.
 * @property pluginCollisionCount The number of plugin collisions.
 * @property summaryLevel The level of the summary.
 */
data class SummaryDetails(
  val libraryCount: Int,
  val pluginCount: Int,
  val libraryCollisionCount: Int,
  val pluginCollisionCount: Int,
  val summaryLevel: SummaryLevel
)
