import com.gradle.develocity.agent.gradle.DevelocityConfiguration
import org.gradle.api.Action
import org.gradle.api.initialization.Settings

/** Enhance Gradle Develocity reporting. */
internal class ComFigureGradleSettingsGradleClosure3(
  private val settings: Settings
) : Action<DevelocityConfiguration> {
  
  override fun execute(configure: DevelocityConfiguration) {
    configure.buildScan(ComFigureGradleSettingsGradleClosure3x1(settings))
  }
}
