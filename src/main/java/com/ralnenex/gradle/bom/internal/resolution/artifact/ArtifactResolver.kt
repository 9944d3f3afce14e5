/*
 * Resolves a pom artifact through Maven Resolver and builds its effective Maven model. resolve
 * collects the dependency graph rooted at the pom and resolves it to obtain files. It then hands
 * the root pom file to the Maven model builder, whose model resolver uses the fetcher for any
 * further poms it needs. By default, the session is a fresh one, the repositories are Maven
 * Central, and the fetcher is a DefaultArtifactFetcher over the same system, session and
 * repositories.
 */
package com.ralnenex.gradle.bom.internal.resolution.artifact

import org.apache.maven.model.Model
import org.apache.maven.model.building.DefaultModelBuilderFactory
import org.apache.maven.model.building.DefaultModelBuildingRequest
import org.apache.maven.model.building.ModelBuildingRequest
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.RepositorySystemSession
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.repository.RemoteRepository
import org.eclipse.aether.resolution.DependencyRequest

internal class ArtifactResolver(
    private val repositorySystem: RepositorySystem,
    private val repositorySystemSession: RepositorySystemSession = newRepositorySystemSession(repositorySystem),
    private val repositories: List<RemoteRepository> = listOf(RemoteRepositories.mavenCentral),
    private val fetcher: ArtifactFetcher = DefaultArtifactFetcher(repositorySystem, repositorySystemSession, repositories),
) {
    fun resolve(artifact: Artifact): Model {
        // pomCoordinates inserts the pom extension, so the pom file itself is the root artifact.
        val defaultArtifact = DefaultArtifact(artifact.pomCoordinates)
        val collectRequest =
            CollectRequest()
                .setRoot(Dependency(defaultArtifact, "compile"))
                .setRepositories(repositories)

        val dependencyNode = repositorySystem.collectDependencies(repositorySystemSession, collectRequest).root

        // Resolution needs the node produced by collection, and the pom file path comes from the
        // resolution result. The two calls must run in this order.
        val dependencyRequest = DependencyRequest().setRoot(dependencyNode)
        val dependencyResult = repositorySystem.resolveDependencies(repositorySystemSession, dependencyRequest)

        val modelBuildingRequest =
            DefaultModelBuildingRequest()
                .setModelResolver(DefaultModelResolver(fetcher))
                .setPomFile(dependencyResult.root.dependency.artifact.file)
                .setValidationLevel(ModelBuildingRequest.VALIDATION_LEVEL_MINIMAL)
                .setSystemProperties(System.getProperties())
                .setProcessPlugins(false)

        return DefaultModelBuilderFactory()
            .newInstance()
            .build(modelBuildingRequest)
            .effectiveModel
    }
}
