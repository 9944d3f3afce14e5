import com.ralnenex.gradle.bootstrap.internal.autoIncludeModules
import org.gradle.api.Action
import org.gradle.api.initialization.Settings

/** Automatically includes the project's modules once the settings are evaluated. */
internal object AutoIncludeModulesAction : Action<Settings> {
  /**
   * Delegates to autoIncludeModules and holds no state, so one shared instance serves every build.
   */
  override fun execute(settings: Settings) {
    settings.autoIncludeModules()
  }
}
