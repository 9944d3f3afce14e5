/*
 * Accepts the build scan terms of use and makes publishing depend on a BuildScanPublishingSpec,
 * which publishes on CI or when the build failed.
 */
import com.gradle.develocity.agent.gradle.scan.BuildScanConfiguration
import org.gradle.api.Action
import org.gradle.api.initialization.Settings
import org.gradle.kotlin.dsl.assign

internal class BuildScanAction(
  private val settings: Settings
) : Action<BuildScanConfiguration> {
  
  override fun execute(buildScan: BuildScanConfiguration) {
    buildScan.termsOfUseAgree.assign("yes")
    buildScan.termsOfUseUrl.assign("https://gradle.com/terms-of-service")
    
    // The provider is present only when GITHUB_ACTIONS is set, and the spec treats that as running
    // on CI.
    val isCi = settings.providers.environmentVariable("GITHUB_ACTIONS")
    
    buildScan.publishing.onlyIf(BuildScanPublishingSpec(isCi))
  }
}
