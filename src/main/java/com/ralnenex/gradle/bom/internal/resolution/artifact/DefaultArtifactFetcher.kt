/*
 * Locates a single pom through Maven Resolver, using the repository system, session and repository
 * list it was built with.
 */
package com.ralnenex.gradle.bom.internal.resolution.artifact

import java.io.File
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.RepositorySystemSession
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.repository.RemoteRepository
import org.eclipse.aether.resolution.ArtifactRequest

internal class DefaultArtifactFetcher(
    private val repositorySystem: RepositorySystem,
    private val repositorySystemSession: RepositorySystemSession,
    private val repositories: List<RemoteRepository>,
) : ArtifactFetcher {
    /**
     * Only the pom of the given coordinates is requested, whatever the packaging. resolveArtifact
     * throws ArtifactResolutionException when no repository provides it.
     */
    override fun fetch(artifact: Artifact): File {
        val artifactRequest =
            ArtifactRequest()
                .setArtifact(
                    DefaultArtifact(
                        artifact.groupId,
                        artifact.artifactId,
                        "pom",
                        artifact.version,
                    ),
                ).setRepositories(repositories)
        return repositorySystem.resolveArtifact(repositorySystemSession, artifactRequest).artifact.file
    }
}
