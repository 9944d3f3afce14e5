// Stand-in for Gradle's launcher, which cannot be had here. For one build directory it does Gradle's part with
// Gradle's own classes (gradle-api) in-process: a real Settings, the plugin `com.figure.gradle` applied by id as the
// settings file's plugins block would, the settingsEvaluated actions, the version catalogs built, and the build
// finished so that the flow actions run. It prints what the build would show a user.
package host

import java.io.File
import java.nio.file.Files
import kotlin.system.exitProcess
import org.gradle.BuildResult
import org.gradle.api.artifacts.repositories.ArtifactRepository
import org.gradle.api.artifacts.repositories.UrlArtifactRepository
import org.gradle.api.flow.FlowScope
import org.gradle.api.internal.FeaturePreviews
import org.gradle.api.internal.GradleInternal
import org.gradle.api.internal.SettingsInternal
import org.gradle.api.internal.catalog.DefaultVersionCatalog
import org.gradle.api.internal.catalog.DefaultVersionCatalogBuilder
import org.gradle.api.internal.initialization.ScriptHandlerFactory
import org.gradle.api.internal.properties.GradleProperties
import org.gradle.api.logging.LogLevel
import org.gradle.groovy.scripts.TextResourceScriptSource
import org.gradle.initialization.IncludedBuildSpec
import org.gradle.initialization.SettingsFactory
import org.gradle.internal.build.BuildIncluder
import org.gradle.internal.build.IncludedBuildState
import org.gradle.internal.buildoption.FeatureFlags
import org.gradle.internal.flow.services.BuildFlowScope
import org.gradle.internal.instantiation.InstantiatorFactory
import org.gradle.internal.logging.sink.OutputEventRenderer
import org.gradle.internal.logging.slf4j.OutputEventListenerBackedLoggerContext
import org.gradle.internal.management.DefaultDependencyResolutionManagement
import org.gradle.internal.management.DependencyResolutionManagementInternal
import org.gradle.internal.resource.StringTextResource
import org.gradle.internal.service.DefaultServiceRegistry
import org.gradle.testfixtures.ProjectBuilder
import org.slf4j.LoggerFactory

/** Records the builds that `pluginManagement { includeBuild(...) }` registers: this host runs no included build. */
class PluginBuilds : BuildIncluder {
    val specs = mutableListOf<IncludedBuildSpec>()

    override fun registerPluginBuild(spec: IncludedBuildSpec) {
        specs += spec
    }

    override fun includeBuild(spec: IncludedBuildSpec) = throw UnsupportedOperationException("included builds are not run")
    /**
     * This stays empty even after registerPluginBuild records a spec, unlike Gradle, which returns
     * the registered plugin builds.
     */
    override fun getRegisteredPluginBuilds() = emptyList<IncludedBuildState>()
    override fun getIncludedBuildsForPluginResolution() = emptyList<IncludedBuildState>()
    override fun prepareForPluginResolution(build: IncludedBuildState) = Unit
}

/** Boots Gradle's services and creates a real Settings for [buildDir], as Gradle does before its settings file runs. */
fun createSettings(buildDir: File): SettingsInternal {
    val gradle = ProjectBuilder.builder()
        .withProjectDir(Files.createTempDirectory("gradle-host").toFile())
        .build().gradle as GradleInternal
    val services = gradle.services
    val instantiator = services.get(InstantiatorFactory::class.java).decorateLenient(services)
    val drmType = DefaultDependencyResolutionManagement::class.java
    val drm = instantiator.newInstance(drmType, *drmType.constructors.single().parameterTypes.map { services.get(it) }.toTypedArray())
    val registry = DefaultServiceRegistry(services)
        .add(DependencyResolutionManagementInternal::class.java, drm)
        .add(BuildIncluder::class.java, PluginBuilds())
    val settingsFile = buildDir.resolve("settings.gradle.kts")
    val script = TextResourceScriptSource(StringTextResource(settingsFile.name, settingsFile.takeIf { it.exists() }?.readText().orEmpty()))
    return SettingsFactory(instantiator, registry, services.get(ScriptHandlerFactory::class.java))
        .createSettings(gradle, buildDir.absoluteFile, script, services.get(GradleProperties::class.java), gradle.startParameter, gradle.classLoaderScope)
        .settings
}

/** Applies `com.figure.gradle` by id, then runs the actions registered for the end of the settings evaluation. */
fun evaluate(settings: SettingsInternal) {
    settings.pluginManager.apply("com.figure.gradle")
    settings.gradle.buildListenerBroadcaster.settingsEvaluated(settings)
}

/** Builds every version catalog that the settings declare, importing their files and published catalogs. */
fun buildCatalogs(settings: SettingsInternal): List<DefaultVersionCatalog> =
    settings.dependencyResolutionManagement.dependenciesModelBuilders.map { (it as DefaultVersionCatalogBuilder).build() }

/** Finishes the build with [failure], which runs the flow actions registered with `always`. */
fun finish(settings: SettingsInternal, failure: Throwable? = null) =
    (settings.gradle.services.get(FlowScope::class.java) as BuildFlowScope).buildFinished(BuildResult(settings.gradle, failure))

fun main(args: Array<String>) {
    val buildDir = File(args.firstOrNull() ?: ".").absoluteFile
    val settings = createSettings(buildDir)
    val logging = LoggerFactory.getILoggerFactory() as OutputEventListenerBackedLoggerContext
    logging.level = LogLevel.INFO
    (logging.outputEventListener as OutputEventRenderer).configure(LogLevel.INFO)
    var failure: Throwable? = null
    try {
        evaluate(settings)
        buildCatalogs(settings).forEach { catalog ->
            println("Catalog ${catalog.name}")
            println("  libraries: ${catalog.libraryAliases}")
            println("  plugins: ${catalog.pluginAliases}")
            println("  versions: ${catalog.versionAliases}")
        }
        println("Projects: ${settings.projectRegistry.allProjects.map { it.path }.sorted()}")
        println("Included builds: ${settings.includedBuilds.map { it.rootDir.name }}")
        println("Plugin builds: ${(settings.services.get(BuildIncluder::class.java) as PluginBuilds).specs.map { it.rootDir.name }}")
        printRepositories("pluginManagement", settings.pluginManagement.repositories)
        printRepositories("dependencyResolutionManagement", settings.dependencyResolutionManagement.repositories)
        println("Repositories mode: ${settings.dependencyResolutionManagement.repositoriesMode.get()}")
        val flags = settings.services.get(FeatureFlags::class.java)
        println("Feature previews: ${FeaturePreviews.Feature.values().filter { flags.isEnabled(it) }}")
    } catch (e: Throwable) {
        failure = e
    }
    finish(settings, failure)
    failure?.let { System.err.println("BUILD FAILED: " + generateSequence(it) { e -> e.cause }.joinToString("\n  caused by: ") { e -> e.message.orEmpty() }) }
    exitProcess(if (failure == null) 0 else 1)
}

private fun printRepositories(block: String, repositories: Iterable<ArtifactRepository>) {
    println("Repositories of $block:")
    repositories.forEach { println("  ${it.name}: ${(it as? UrlArtifactRepository)?.url ?: ""}") }
}
