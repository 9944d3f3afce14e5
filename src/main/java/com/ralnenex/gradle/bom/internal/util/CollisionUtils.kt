/*
 * Renders alias collisions found while building a catalog for one artifact as a bordered text
 * table and stores it as a post-build message. prettyPrint chooses the log level from the summary
 * level, and buildAliasCollisionTable lays out a two-row header followed by one row for each
 * colliding alias.
 */
package com.ralnenex.gradle.bom.internal.util

import com.ralnenex.gradle.bom.internal.extension.toPrettyList
import com.ralnenex.gradle.bom.internal.model.Message
import com.ralnenex.gradle.bom.internal.objects.PostBuildMessages
import com.ralnenex.gradle.bom.internal.resolution.artifact.Artifact
import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.SummaryLevel
import com.jakewharton.picnic.Table
import com.jakewharton.picnic.TextAlignment
import com.jakewharton.picnic.table
import org.gradle.api.logging.LogLevel

internal fun Map<String, List<CatalogArtifact>>.prettyPrint(artifact: Artifact, summaryLevel: SummaryLevel, postBuildLogMessage: PostBuildMessages) {
    // An empty map stores nothing, so no collision table message is set.
    if (this.isNotEmpty()) {
        // COLLISIONS and VERBOSE log at LIFECYCLE, which Gradle shows by default; any other level
        // uses INFO, which shows only with info logging.
        val level = if (listOf(SummaryLevel.COLLISIONS, SummaryLevel.VERBOSE).contains(summaryLevel)) LogLevel.LIFECYCLE else LogLevel.INFO
        val table =  buildAliasCollisionTable(this, artifact)
        postBuildLogMessage.aliasCollisionTable.set(Message(level, table.toString()))
    }
}

private fun buildAliasCollisionTable(collisionMap: Map<String, List<CatalogArtifact>>, artifact: Artifact): Table {
    return table {
        cellStyle {
            border = true
            paddingLeft = 1
            paddingRight = 1
        }
        header {
            row {
                cell("${artifact.artifactId} - Collisions Excluded") {
                    alignment = TextAlignment.MiddleCenter
                    // Spanning two columns lets the title sit over both the alias and the
                    // dependencies columns.
                    columnSpan = 2
                }
            }
            row {
                cell("alias") {
                    alignment = TextAlignment.MiddleCenter
                }
                cell("dependencies") {
                    alignment = TextAlignment.MiddleCenter
                }
            }
        }

        // Rows follow the map's iteration order, and each row pairs an alias with its dependencies
        // formatted by toPrettyList.
        collisionMap.forEach { (alias, dependencies) ->
            row(alias, dependencies.toPrettyList())
        }
    }
}
