import com.gradle.develocity.agent.gradle.scan.BuildScanPublishingConfiguration
import org.gradle.api.provider.Provider
import org.gradle.api.specs.Spec

/** Publishes the build scan on CI or when the build has failures. */
internal class BuildScanPublishingSpec(
  private val isCi: Provider<String>
) : Spec<BuildScanPublishingConfiguration.PublishingContext> {
  
  /**
   * Publishes on CI, whatever the variable's value, or on any failure. A passing local build never
   * publishes.
   */
  override fun isSatisfiedBy(it: BuildScanPublishingConfiguration.PublishingContext): Boolean =
    isCi.isPresent || it.buildResult.failures.isNotEmpty()
  
}
