/*
 * Sets the repositories mode, then hands repository and version catalog setup to two further
 * actions that get the same settings and owner.
 */
import org.gradle.api.Action
import org.gradle.api.initialization.Settings
import org.gradle.api.initialization.resolve.DependencyResolutionManagement
import org.gradle.api.initialization.resolve.RepositoriesMode

/** Simplify repository and version catalog configuration. */
internal class DependencyResolutionAction(
  private val settings: Settings,
  private val owner: Com_figure_gradle_settings_gradle
) : Action<DependencyResolutionManagement> {
  
  override fun execute(drm: DependencyResolutionManagement) {
    // PREFER_SETTINGS makes the repositories declared here win over any repositories that a
    // project declares itself.
    drm.repositoriesMode.set(RepositoriesMode.PREFER_SETTINGS)
    drm.repositories(DependencyRepositoriesAction(settings, owner))
    // Catalog registration runs after the repositories are configured.
    drm.versionCatalogs(VersionCatalogsAction(owner, settings))
  }
}
