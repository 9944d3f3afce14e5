package com.ralnenex.gradle.bom.internal.extension

import org.eclipse.aether.repository.RemoteRepository
import org.gradle.api.file.ConfigurableFileCollection
import org.gradle.api.flow.FlowScope
import org.gradle.api.initialization.Settings
import org.gradle.api.internal.GradleInternal
import org.gradle.api.model.ObjectFactory

/** Internal [Gradle] instance, used to look up Gradle services. */
internal val Settings.internalGradleRef: GradleInternal
    get() = gradle as GradleInternal

/** Creates an instance of [ConfigurableFileCollection] from [Any] (e.g., [File]). */
internal fun Settings.files(vararg paths: Any): ConfigurableFileCollection =
    internalGradleRef
        .services.get(ObjectFactory::class.java)
        .fileCollection()
        .from(paths)

/** Looks up the [FlowScope] service. */
@Suppress("UnstableApiUsage")
internal val Settings.flowScope: FlowScope
    get() = internalGradleRef.services.get(FlowScope::class.java)

/** Looks up the [ObjectFactory] service. */
internal val Settings.objectFactory: ObjectFactory
    get() = internalGradleRef.services.get(ObjectFactory::class.java)

/** Converts [Settings.getDependencyResolutionManagement] [repositories] into [RemoteRepository]. */
internal fun Settings.resolveRemoteRepositories(): List<RemoteRepository> =
    dependencyResolutionManagement.repositories.mapNotNull { it.toRemoteRepository() }
