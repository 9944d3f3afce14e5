import org.gradle.api.Action
import org.gradle.api.initialization.Settings
import org.gradle.api.initialization.resolve.DependencyResolutionManagement
import org.gradle.api.initialization.resolve.RepositoriesMode

/** Simplify repository and version catalog configuration. */
internal class ComFigureGradleSettingsGradleClosure2(
  private val settings: Settings,
  private val owner: Com_figure_gradle_settings_gradle
) : Action<DependencyResolutionManagement> {
  
  override fun execute(drm: DependencyResolutionManagement) {
    drm.repositoriesMode.set(RepositoriesMode.PREFER_SETTINGS)
    drm.repositories(ComFigureGradleSettingsGradleClosure2x1(settings, owner))
    drm.versionCatalogs(ComFigureGradleSettingsGradleClosure2x2(owner, settings))
  }
}
