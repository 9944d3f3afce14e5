/*
 * Turns an Artifact into a local file for ArtifactResolver's model resolver.
 */
package com.ralnenex.gradle.bom.internal.resolution.artifact

import java.io.File

internal interface ArtifactFetcher {
    fun fetch(artifact: Artifact): File
}
