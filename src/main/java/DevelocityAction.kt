/*
 * Delegates build scan setup to a BuildScanAction built with the same settings, so the publishing
 * rules live there.
 */
import com.gradle.develocity.agent.gradle.DevelocityConfiguration
import org.gradle.api.Action
import org.gradle.api.initialization.Settings

/** Enhance Gradle Develocity reporting. */
internal class DevelocityAction(
  private val settings: Settings
) : Action<DevelocityConfiguration> {
  
  override fun execute(configure: DevelocityConfiguration) {
    configure.buildScan(BuildScanAction(settings))
  }
}
