/*
 * Builds a Gradle version catalog from a BOM given either as a notation string or as a
 * BillOfMaterials model. Both public overloads wrap their input in an Either and share fromImpl.
 * fromImpl resolves the BOM coordinates against the remote repositories of the settings, and a
 * VersionCatalogHandler writes the catalog to a virtual file only while that file is empty. It
 * then registers the post-build summary messages and imports the file into the builder.
 */
package com.ralnenex.gradle.bom

import arrow.core.Either
import com.ralnenex.gradle.bom.internal.extension.files
import com.ralnenex.gradle.bom.internal.extension.objectFactory
import com.ralnenex.gradle.bom.internal.extension.isEmpty
import com.ralnenex.gradle.bom.internal.extension.resolveRemoteRepositories
import com.ralnenex.gradle.bom.internal.handler.VersionCatalogHandler
import com.ralnenex.gradle.bom.internal.model.BillOfMaterials
import com.ralnenex.gradle.bom.internal.model.DependencyNotation
import com.ralnenex.gradle.bom.internal.model.wildcardMatcher
import com.ralnenex.gradle.bom.internal.objects.PostBuildMessages
import com.ralnenex.gradle.bom.internal.registerPostBuildMessages
import com.ralnenex.gradle.bom.internal.resolution.artifact.Artifact
import com.ralnenex.gradle.bom.internal.resolution.artifact.ArtifactResolver
import com.ralnenex.gradle.bom.internal.resolution.artifact.newRepositorySystem
import com.ralnenex.gradle.bom.internal.resolution.artifact.newRepositorySystemSession
import org.gradle.api.initialization.Settings
import org.gradle.api.initialization.dsl.VersionCatalogBuilder
import org.gradle.kotlin.dsl.newInstance

private fun VersionCatalogBuilder.fromImpl(
  source: Either<String, BillOfMaterials>,
  settings: Settings,
  configure: (FromBomConfiguration) -> Unit = {}
) {
  // Both branches end in a notation string: Left holds it raw, and Right derives it from the model
  // through dependency().
  val dependency =
    when (source) {
      is Either.Left -> source.value
      is Either.Right -> source.value.dependency()
    }

  // Each call creates a new instance with its conventions, and the caller's lambda then overrides
  // it, so options are not shared between catalogs.
  val configuration = settings.objectFactory.newInstance<FromBomConfiguration>()
  configure(configuration)

  // Messages collected while the catalog is generated are registered for the build summary further
  // down.
  val postBuildMessages = settings.objectFactory.newInstance<PostBuildMessages>()
  val coordinates = DependencyNotation(dependency).resolveCoordinates(settings)
  val artifact = Artifact.from(coordinates)
  // A new repository system and session are created on each call.
  val system = newRepositorySystem()
  val session = newRepositorySystemSession(system)
  val artifactResolver =
    ArtifactResolver(system, session, settings.resolveRemoteRepositories())
  
  val handler =
    VersionCatalogHandler(
      artifact,
      configuration,
      postBuildMessages,
      settings,
      artifactResolver,
      wildcardMatcher)

  // The file is looked up by this builder's name, which is the catalog alias.
  val generated = handler.resolveVirtualCatalogFile(this.name)
  // A file that already has content is reused as it is. A Right source also hands its model to the
  // generator.
  if (generated.isEmpty()) { // skip if already generated
    when (source) {
      is Either.Left -> handler.generateVersionCatalog(generated)
      is Either.Right -> handler.generateVersionCatalog(generated, source.value)
    }
  }
  // Registration happens whether or not generation ran, at the configured summary level, which is
  // BASIC unless overridden.
  settings.registerPostBuildMessages(configuration.summaryLevel.get(), postBuildMessages)
  // The import comes last so that it reads the file after any generation has finished.
  from(settings.files(generated.path))
}

/**
 * Builds a gradle version catalog from the given BOM.
 */
public fun VersionCatalogBuilder.from(
  bom: BillOfMaterials,
  settings: Settings,
  configure: (FromBomConfiguration) -> Unit = {}
) {
  fromImpl(Either.Right(bom), settings, configure)
}

/**
 * Builds a gradle version catalog from the BOM with the given dependency notation.
 */
public fun VersionCatalogBuilder.from(
  dependencyNotation: String,
  settings: Settings,
  configure: (FromBomConfiguration) -> Unit = {}
) {
  fromImpl(Either.Left(dependencyNotation), settings, configure)
}
