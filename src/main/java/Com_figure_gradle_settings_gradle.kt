/*
 * Precompiled settings script whose constructor does all the setup work: it registers plugin
 * repositories and may include a build-logic build. It also reads a version catalog file and the
 * settings plugin version from settings.gradle.kts. Dependency resolution, the develocity
 * extension and module inclusion after evaluation are handed to separate actions. Every field is
 * assigned before `this` is passed to DependencyResolutionAction, so that action only ever sees
 * populated values.
 */
import com.ralnenex.gradle.bom.internal.model.Catalog
import com.ralnenex.gradle.bootstrap.figureSettingsPluginRegex
import com.ralnenex.gradle.bootstrap.internal.findVersionCatalogsToAutomate
import com.ralnenex.gradle.bootstrap.log
import kotlin.script.experimental.jvm.runCompiledScript
import org.gradle.api.initialization.Settings
import org.gradle.kotlin.dsl.precompile.v1.PrecompiledSettingsScript

@Suppress("unused", "ConvertSecondaryConstructorToPrimary")
class Com_figure_gradle_settings_gradle : PrecompiledSettingsScript {
    @Suppress("LocalVariableName", "PropertyName")
    companion object {

        @JvmStatic
        fun main(args: Array<String>) {
            runCompiledScript(Com_figure_gradle_settings_gradle::class.java, *args)
        }
    }

    private
    val target: Settings

    private
    val settingsReceiver: Settings

    val versionsTomlContent: String?

    val figureSettingsPluginVersion: String?

    val automatedCatalogs: Map<String, Catalog>

    constructor(target: Settings, settings: Settings) : super(target) {
        this.target = target
        this.settingsReceiver = settings

        settings.enableFeaturePreview("TYPESAFE_PROJECT_ACCESSORS")

        // Repositories are searched in declaration order, so local artifacts shadow the mirror,
        // the mirror shadows the internal repository, and both come before the public ones; an
        // unset environment variable leaves that credential null.
        settings.pluginManagement {
            repositories {
                mavenLocal()
                maven {
                    url = uri("https://nexus.corp.example/repository/mirror")
                    credentials {
                        username = System.getenv("NEXUS_USER")
                        password = System.getenv("NEXUS_PASS")
                    }
                }
                maven {
                    url = uri("https://nexus.corp.example/repository/internal")
                    credentials {
                        username = System.getenv("NEXUS_USER")
                        password = System.getenv("NEXUS_PASS")
                    }
                }
                gradlePluginPortal()
                mavenCentral()
            }

            // build-logic is included here so its plugins can be resolved by id, and is included
            // again below as an ordinary included build.
            if (settings.rootDir.resolve("build-logic").exists()) {
                includeBuild("build-logic")
                log.info("Including build-logic in pluginManagement block")
            }

        }

        if (settings.rootDir.resolve("build-logic").exists()) {
            settings.includeBuild("build-logic")
            log.info("Including build-logic outside of pluginManagement block")
        }

        // Candidates are tried in order: when both gradle/libs.versions.toml and
        // ../gradle/libs.versions.toml exist only the first is read, and with neither the value is
        // null.
        versionsTomlContent =
            listOf(
                "gradle/libs.versions.toml",
                "../gradle/libs.versions.toml",
            ).map { settingsReceiver.rootDir.resolve(it) }
                .firstOrNull { it.exists() }
                ?.readText()

        // Version given for the settings plugin in settings.gradle.kts, with comments, quotes and parentheses stripped
        figureSettingsPluginVersion = settingsReceiver.settingsDir.resolve("settings.gradle.kts")
            .takeIf { it.exists() }
            ?.readLines()
            ?.firstOrNull { figureSettingsPluginRegex.matches(it.trim()) }
            ?.substringAfter("version")
            ?.replace(Regex("//.*"), "")
            ?.replace(Regex("[\"()]"), "")
            ?.trim()
        // When no catalog text was found, the result is an empty map rather than null.
        automatedCatalogs = versionsTomlContent
            ?.findVersionCatalogsToAutomate()
            .orEmpty()

        // Passing this script lets the action read versionsTomlContent,
        // figureSettingsPluginVersion and automatedCatalogs, which are all set above.
        settings.dependencyResolutionManagement(DependencyResolutionAction(settings, this))

        // The plugin must be applied before the next step, because configuring an extension by
        // name requires it to be registered already.
        pluginManager.apply("com.gradle.develocity")

        settingsReceiver.extensions.configure("develocity", DevelocityAction(settings))

        // The callback runs only after the whole settings script has been evaluated, so it sees
        // settings made later in that script.
        settingsReceiver.gradle.settingsEvaluated(AutoIncludeModulesAction)
    }
}
