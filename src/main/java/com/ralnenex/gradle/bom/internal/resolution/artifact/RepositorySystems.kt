/*
 * Builds the Maven Resolver repository system and session used by artifact resolution.
 * newRepositorySystem obtains a system from RepositorySystemSupplier. newRepositorySystemSession
 * configures traversal, dependency management, selection, conflict resolution and descriptor
 * policy on a new session. It then attaches a local repository manager for the local repository
 * chosen by getMavenLocal.
 */
package com.ralnenex.gradle.bom.internal.resolution.artifact

import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.repository.LocalRepository
import org.eclipse.aether.supplier.RepositorySystemSupplier
import org.eclipse.aether.util.graph.manager.ClassicDependencyManager
import org.eclipse.aether.util.graph.selector.AndDependencySelector
import org.eclipse.aether.util.graph.selector.ExclusionDependencySelector
import org.eclipse.aether.util.graph.selector.OptionalDependencySelector
import org.eclipse.aether.util.graph.selector.ScopeDependencySelector
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer
import org.eclipse.aether.util.graph.transformer.ConflictResolver
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector
import org.eclipse.aether.util.graph.transformer.NearestVersionSelector
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector
import org.eclipse.aether.util.graph.traverser.FatArtifactTraverser
import org.eclipse.aether.util.repository.SimpleArtifactDescriptorPolicy
import org.gradle.api.logging.Logging

/**
 * The logger is shared within the module and reports at info level which local repository was
 * chosen.
 */
internal val log = Logging.getLogger("ArtifactResolver")

private fun getMavenLocal(): LocalRepository {
    // The maven.repo.local system property takes precedence. Otherwise the path falls back to
    // .m2/repository under user.home.
    val mavenLocalOverride = System.getProperty("maven.repo.local")
    val localRepositoryBaseDir =
        mavenLocalOverride?.also {
            log.info("Using system property: maven.repo.local=$it")
        } ?: "${System.getProperty("user.home")}/.m2/repository".also {
            log.info("Using default Mavel local repository: $it")
        }
    return LocalRepository(localRepositoryBaseDir)
}

internal fun newRepositorySystem(): RepositorySystem = RepositorySystemSupplier().get()

internal fun newRepositorySystemSession(system: RepositorySystem): DefaultRepositorySystemSession {
    val session = DefaultRepositorySystemSession()

    session.run {
        setDependencyTraverser(FatArtifactTraverser())
        setDependencyManager(ClassicDependencyManager())
        // AndDependencySelector keeps a dependency only if every selector accepts it. These
        // selectors filter on provided scope, optionality and declared exclusions.
        setDependencySelector(
            AndDependencySelector(
                ScopeDependencySelector("provided"),
                OptionalDependencySelector(),
                ExclusionDependencySelector(),
            ),
        )
        // Conflicts are settled by picking the nearest version in the graph, then scopes are
        // refined for Java.
        setDependencyGraphTransformer(
            ChainedDependencyGraphTransformer(
                ConflictResolver(
                    NearestVersionSelector(),
                    JavaScopeSelector(),
                    SimpleOptionalitySelector(),
                    JavaScopeDeriver(),
                ),
                JavaDependencyContextRefiner(),
            ),
        )
        // The arguments make missing and invalid descriptors be ignored instead of failing
        // resolution.
        setArtifactDescriptorPolicy(SimpleArtifactDescriptorPolicy(true, true))
        // The local repository manager needs the session itself, which is available as this inside
        // run, so it is attached last.
        setLocalRepositoryManager(
            system.newLocalRepositoryManager(
                this,
                getMavenLocal(),
            ),
        )
    }

    return session
}
