/*
 * Holds Maven coordinates parsed from a colon-separated string, and renders them as pom
 * coordinates or as a Library.
 */
package com.ralnenex.gradle.bom.internal.resolution.artifact

import com.ralnenex.gradle.bom.model.Library

internal data class Artifact(
    val groupId: String,
    val artifactId: String,
    val version: String,
) {
    val pomCoordinates: String
        get() = "$groupId:$artifactId:pom:$version"

    fun toLibrary(alias: String = "bom") = Library(alias, groupId, artifactId, version)

    companion object {
        // Three parts are group:artifact:version. With four parts the third is dropped, so
        // "g:a:jar:1.0" gives version "1.0". Any other count throws IllegalArgumentException.
        fun from(coordinates: String): Artifact {
            val parts = coordinates.split(":")

            return when (parts.size) {
                3 -> Artifact(parts[0], parts[1], parts[2])
                4 -> Artifact(parts[0], parts[1], parts[3])
                else -> throw IllegalArgumentException("$coordinates could not be parsed to an artifact")
            }
        }
    }
}
