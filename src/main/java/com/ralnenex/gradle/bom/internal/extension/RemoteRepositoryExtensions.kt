package com.ralnenex.gradle.bom.internal.extension

import org.eclipse.aether.repository.Authentication
import org.eclipse.aether.repository.RemoteRepository
import org.eclipse.aether.util.repository.AuthenticationBuilder
import org.gradle.api.artifacts.repositories.ArtifactRepository
import org.gradle.api.artifacts.repositories.MavenArtifactRepository
import org.gradle.api.credentials.PasswordCredentials

/** Converts a non-file [MavenArtifactRepository] into a Maven [RemoteRepository], otherwise returns null. */
internal fun ArtifactRepository.toRemoteRepository(): RemoteRepository? =
    if (this is MavenArtifactRepository && url.scheme.lowercase() != "file") {
        // The Gradle repository name becomes the repository id, and "default" selects the standard
        // Maven layout.
        RemoteRepository
            .Builder(name, "default", url.toString())
            .also { builder ->
                if (hasCredentials()) {
                    // Authentication is attached only when both username and password are
                    // non-null.
                    builder.setAuthentication(credentials.toAuthentication())
                }
            }.build()
    } else {
        // Non-Maven repositories and file URLs, in any letter case, end here and are dropped by
        // resolveRemoteRepositories.
        null
    }

/** Converts [PasswordCredentials] into [Authentication] for accessing Maven [RemoteRepository]. */
internal fun PasswordCredentials.toAuthentication(): Authentication =
    AuthenticationBuilder()
        .addUsername(username)
        .addPassword(password)
        .build()

/** Checks if a [MavenArtifactRepository] has username and password set. */
internal fun MavenArtifactRepository.hasCredentials(): Boolean =
    credentials.username != null && credentials.password != null
