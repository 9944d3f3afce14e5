/*
 * Declares dependency repositories in search order: local Maven, a main repository whose URL comes
 * from the NEXUS_MAIN_REPO environment variable or a built-in default, an internal repository, a
 * releases repository, then Maven Central. The settings script is used only to turn these values
 * into URIs. Each remote repository takes its credentials from the same two environment variables.
 */
import org.gradle.api.Action
import org.gradle.api.artifacts.dsl.RepositoryHandler
import org.gradle.api.initialization.Settings
import org.gradle.api.provider.Provider

internal class DependencyRepositoriesAction(
    private val settings: Settings,
    private val script: Com_figure_gradle_settings_gradle,
) : Action<RepositoryHandler> {
    override fun execute(repositories: RepositoryHandler) {
        repositories.mavenLocal()
        repositories.maven {
            val nexusMainRepo: Provider<String> = settings
                .providers
                .environmentVariable("NEXUS_MAIN_REPO")
                .orElse("https://nexus.corp.example/repository/mirror")
            url = script.uri(nexusMainRepo)
            credentials {
                // Credentials are read directly when execute runs, and an unset variable leaves
                // the credential null.
                username = System.getenv("NEXUS_USER")
                password = System.getenv("NEXUS_PASS")
            }
        }

        repositories.maven {
            url = script.uri("https://nexus.corp.example/repository/internal")
            credentials {
                username = System.getenv("NEXUS_USER")
                password = System.getenv("NEXUS_PASS")
            }
        }

        repositories.maven {
            url = script.uri("https://nexus.corp.example/repository/maven-releases")
            credentials {
                username = System.getenv("NEXUS_USER")
                password = System.getenv("NEXUS_PASS")
            }
        }

        repositories.mavenCentral()
    }
}
