/*
 * Holds one Aether remote repository for Maven Central, using the "default" layout.
 */
package com.ralnenex.gradle.bom.internal.resolution.artifact

import org.eclipse.aether.repository.RemoteRepository

object RemoteRepositories {
    val mavenCentral: RemoteRepository = RemoteRepository.Builder("mavenCentral", "default", "https://repo.maven.apache.org/maven2/").build()
}
