/*
 * Resolves Maven model sources for the Maven model builder by turning group, artifact and version
 * coordinates into an Artifact, handing it to the ArtifactFetcher and wrapping the returned file
 * in a FileModelSource. All three resolveModel overloads share this one path. The class also keeps
 * its own editable list of repositories, which addRepository changes and newCopy duplicates.
 */
package com.ralnenex.gradle.bom.internal.resolution.artifact

import org.apache.maven.model.Dependency
import org.apache.maven.model.Parent
import org.apache.maven.model.Repository
import org.apache.maven.model.building.FileModelSource
import org.apache.maven.model.building.ModelSource2
import org.apache.maven.model.resolution.ModelResolver

@Suppress("unused")
internal class DefaultModelResolver(private val fetcher: ArtifactFetcher,
                           private val repositories: MutableList<Repository> = Repositories.DEFAULT.toMutableList()
) : ModelResolver {
    override fun resolveModel(groupId: String, artifactId: String, version: String): ModelSource2 {
        return resolve(Artifact(groupId, artifactId, version))
    }

    override fun resolveModel(parent: Parent): ModelSource2 {
        return resolve(Artifact(parent.groupId, parent.artifactId, parent.version))
    }

    override fun resolveModel(dependency: Dependency): ModelSource2 {
        return resolve(Artifact(dependency.groupId, dependency.artifactId, dependency.version))
    }

    private fun resolve(artifact: Artifact): FileModelSource {
        return FileModelSource(fetcher.fetch(artifact))
    }

    override fun addRepository(repository: Repository) {
        addRepository(repository, false)
    }

    /**
     * With replace false a repository is appended even when its id is already listed, so ids can
     * repeat; with replace true and a list of [central], adding another "central" overwrites index
     * 0 and the size stays 1.
     */
    override fun addRepository(repository: Repository, replace: Boolean) {
        if (replace) {
            val index = repositories.indexOfFirst { it.id == repository.id }
            // Swap in place when a repository with the same id exists, otherwise append
            if (index >= 0) repositories[index] = repository else repositories.add(repository)
        } else repositories.add(repository)
    }

    /**
     * The copy gets its own list holding the same Repository objects and shares the fetcher, so
     * later addRepository calls on either resolver do not reach the other.
     */
    override fun newCopy(): ModelResolver {
        return DefaultModelResolver(fetcher, repositories.toMutableList())
    }

}
