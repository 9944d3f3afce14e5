/*
 * Builds settings in a prepared folder through host helpers such as evaluatedBuild, applies the
 * plugin, and asserts what the plugin configured. The tests cover the feature preview, the plugin
 * and dependency repositories, the included build-logic build, the version catalogs read from
 * libs.versions.toml, the Develocity build scan rules, and the modules included by folder depth.
 * Repository lists are compared as "name url" strings with their first entry dropped. That first
 * entry is a local repository whose path changes from run to run.
 */
import com.gradle.develocity.agent.gradle.DefaultDevelocityConfiguration
import com.gradle.develocity.agent.gradle.DevelocityConfiguration
import com.gradle.develocity.agent.gradle.scan.BuildResult
import com.gradle.develocity.agent.gradle.scan.BuildScanPublishingConfiguration.PublishingContext
import host.CATALOG_VERSIONS
import host.PluginBuilds
import host.SETTINGS_WITH_VERSION
import host.buildCatalogs
import host.buildFolder
import host.createSettings
import host.evaluate
import host.evaluatedBuild
import org.gradle.api.artifacts.dsl.RepositoryHandler
import org.gradle.api.artifacts.repositories.UrlArtifactRepository
import org.gradle.api.initialization.resolve.RepositoriesMode
import org.gradle.api.internal.FeaturePreviews
import org.gradle.internal.build.BuildIncluder
import org.gradle.internal.buildoption.FeatureFlags
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class SettingsPluginTest {
    /**
     * Formats each repository as its name and URL joined by a space. A repository that is not a
     * UrlArtifactRepository shows null, so both names and order can be compared as plain strings.
     */
    private fun RepositoryHandler.urls() = map { "${it.name} ${(it as? UrlArtifactRepository)?.url}" }

    @Test
    fun `applying the plugin by id enables project accessors and sets the plugin repositories`() {
        val settings = evaluatedBuild("settings.gradle.kts" to SETTINGS_WITH_VERSION)
        // After the plugin is applied, the type-safe project accessors preview must be enabled in
        // the build's FeatureFlags service.
        assertTrue(settings.services.get(FeatureFlags::class.java).isEnabled(FeaturePreviews.Feature.TYPESAFE_PROJECT_ACCESSORS))
        // The first plugin repository is a local file URL, so only its scheme is checked here, and
        // it is dropped from the list compared below.
        val local = settings.pluginManagement.repositories.first() as UrlArtifactRepository
        assertEquals("file", local.url.scheme)
        assertEquals(
            listOf(
                "maven https://nexus.corp.example/repository/mirror",
                "maven2 https://nexus.corp.example/repository/internal",
                "Gradle Central Plugin Repository https://plugins.gradle.org/m2",
                "MavenRepo https://repo.maven.apache.org/maven2/",
            ),
            settings.pluginManagement.repositories.urls().drop(1),
        )
    }

    @Test
    fun `dependency resolution prefers the settings repositories`() {
        val settings = evaluatedBuild()
        val management = settings.dependencyResolutionManagement
        assertEquals(RepositoriesMode.PREFER_SETTINGS, management.repositoriesMode.get())
        // The expected first dependency repository follows NEXUS_MAIN_REPO when that variable is
        // set, so the test matches the environment it runs in.
        val mainRepo = System.getenv("NEXUS_MAIN_REPO") ?: "https://nexus.corp.example/repository/mirror"
        assertEquals(
            listOf(
                "maven $mainRepo",
                "maven2 https://nexus.corp.example/repository/internal",
                "maven3 https://nexus.corp.example/repository/maven-releases",
                "MavenRepo https://repo.maven.apache.org/maven2/",
            ),
            management.repositories.urls().drop(1),
        )
    }

    @Test
    fun `build-logic is included only when it exists`() {
        // An empty build-logic/settings.gradle.kts is enough for build-logic to count as present.
        val withLogic = evaluatedBuild("build-logic/settings.gradle.kts" to "")
        // The BuildIncluder service is cast to PluginBuilds so that the registered plugin build
        // specs can be read by root directory name.
        assertEquals(listOf("build-logic"), (withLogic.services.get(BuildIncluder::class.java) as PluginBuilds).specs.map { it.rootDir.name })
        assertTrue(withLogic.includedBuilds.isNotEmpty() && withLogic.includedBuilds.all { it.rootDir.name == "build-logic" })
        // Without that folder, no plugin build spec is registered and no build is included.
        val without = evaluatedBuild()
        assertTrue((without.services.get(BuildIncluder::class.java) as PluginBuilds).specs.isEmpty())
        assertTrue(without.includedBuilds.isEmpty())
    }

    @Test
    fun `catalogs are created from the versions of libs versions toml`() {
        // CATALOG_VERSIONS supplies the catalog version entries, and buildCatalogs turns the
        // registered builders into catalogs, here keyed by name.
        val settings = evaluatedBuild("settings.gradle.kts" to SETTINGS_WITH_VERSION, "gradle/libs.versions.toml" to CATALOG_VERSIONS)
        val catalogs = buildCatalogs(settings).associateBy { it.name }
        assertEquals(setOf("platformLibs", "fLibs", "fgp"), catalogs.keys)
        val platformLibs = catalogs.getValue("platformLibs")
        assertTrue(platformLibs.libraryAliases.containsAll(listOf("bom", "google.gson", "kotest.runner.junit5", "kotlin.stdlib", "grpc.stub")))
        // Aliases that start with commons collide with one another and are dropped altogether, not
        // renamed.
        assertFalse(platformLibs.libraryAliases.any { it.startsWith("commons") }, "colliding aliases are left out")
        // google.gson has an empty required version, while bom carries the 1.0.0 version.
        assertEquals("", platformLibs.getDependencyData("google.gson").version.requiredVersion)
        assertEquals("1.0.0", platformLibs.getDependencyData("bom").version.requiredVersion)
        assertEquals(listOf("figure.test", "figure.util"), catalogs.getValue("fLibs").libraryAliases)
        assertEquals(listOf("figure.kotlin", "figure.publishing"), catalogs.getValue("fgp").pluginAliases)
    }

    @Test
    fun `no catalog without its version`() {
        // The settings script only applies the plugin, and the toml is written one directory above
        // the build folder with only a kotlin version. The assertion expects no catalog builder to
        // be registered.
        val settings = evaluatedBuild(
            "settings.gradle.kts" to "plugins {\n    id(\"com.figure.gradle\")\n}\n",
            "../gradle/libs.versions.toml" to "[versions]\nkotlin = \"1.9.24\"\n",
        )
        assertTrue(settings.dependencyResolutionManagement.dependenciesModelBuilders.isEmpty())
    }

    @Test
    fun `develocity agrees to the terms and publishes on CI or on failure`() {
        val settings = evaluatedBuild()
        val develocity = settings.extensions.getByType(DevelocityConfiguration::class.java) as DefaultDevelocityConfiguration
        assertEquals("yes", develocity.termsOfUseAgree.get())
        assertEquals("https://gradle.com/terms-of-service", develocity.termsOfUseUrl.get())
        // Builds a PublishingContext whose build result holds exactly the given failures. Called
        // with no arguments, it stands for a successful build.
        fun context(vararg failures: Throwable) = object : PublishingContext {
            override val buildResult = object : BuildResult {
                override val failures = failures.toList()
            }
        }
        // A failed build always publishes a scan, while a successful one publishes only when
        // GITHUB_ACTIONS is set in the test environment.
        assertTrue(develocity.publishOnlyIf.isSatisfiedBy(context(IllegalStateException("failed"))))
        assertEquals(System.getenv("GITHUB_ACTIONS") != null, develocity.publishOnlyIf.isSatisfiedBy(context()))
        // A BuildScanPublishingSpec given a provider of "true" publishes even a build without
        // failures.
        assertTrue(BuildScanPublishingSpec(settings.providers.provider { "true" }).isSatisfiedBy(context()))
    }

    @Test
    fun `modules up to three levels deep are included once the settings are evaluated`() {
        // Eight folders each get an empty build script. a/b/c/d is four levels deep, and like x/y,
        // build-logic and buildSrc it is expected to stay out.
        val dir = buildFolder(
            *listOf("a", "a/b", "a/b/c", "a/b/c/d", "build-logic", "buildSrc", "x/y", "lib")
                .map { "$it/build.gradle.kts" to "" }.toTypedArray()
        )
        val settings = createSettings(dir)
        settings.pluginManager.apply("com.figure.gradle")
        // Applying the plugin alone registers only the root project. The modules are added only
        // once evaluate runs the settings.
        assertEquals(listOf(":"), settings.projectRegistry.allProjects.map { it.path })
        evaluate(settings)
        // Paths are sorted before the comparison, so the order in which the projects are
        // registered does not affect the result.
        assertEquals(listOf(":", ":a", ":a:b", ":a:b:c", ":lib"), settings.projectRegistry.allProjects.map { it.path }.sorted())
    }

    @Test
    fun `a malformed libs versions toml stops the build`() {
        val settings = createSettings(buildFolder("gradle/libs.versions.toml" to "[versions\n"))
        // The parse failure may arrive wrapped in other exceptions, so the whole cause chain is
        // searched for the parse message.
        val error = runCatching { evaluate(settings) }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it.message.orEmpty().contains("Failed to parse libs.versions.toml") })
    }
}
