/*
 * Supplies Maven model Repository objects: a Maven Central singleton, a shared default list
 * holding it, and a factory that builds a repository from an id and a url.
 */
package com.ralnenex.gradle.bom.internal.resolution.artifact

import org.apache.maven.model.Repository
import org.apache.maven.model.RepositoryPolicy

sealed class Repositories {
    object MavenCentral: Repository() {
        init {
            // This id is what addRepository with replace matches on when swapping out Central.
            id = "central"

            releases = RepositoryPolicy().apply {
                enabled = "true"
            }

            url = "https://repo.maven.apache.org/maven2"
        }

        @Suppress("UnusedPrivateMember")
        /**
         * Keeps a single `MavenCentral` instance when it is deserialized.
         */
        private fun readResolve(): Any {
            return MavenCentral
        }
    }

    companion object {

        /**
         * This list is mutable and shared, so callers that need their own edits copy it first.
         */
        val DEFAULT: MutableList<Repository> = mutableListOf(MavenCentral)

        /**
         * Each call returns a new anonymous Repository; only its id, url and releases policy are
         * set.
         */
        fun from(id: String, url: String): Repository {
            return object : Repository() {
                init {
                    this.id = id

                    releases = RepositoryPolicy().apply {
                        enabled = "true"
                    }

                    this.url = url
                }
            }
        }
    }
}
