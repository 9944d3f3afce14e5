// Stand-in for the Develocity settings plugin (id com.gradle.develocity), a build scan service that is not rebuilt:
// it creates the `develocity` extension and, when the build finishes, evaluates the publishing `onlyIf` spec with
// the build's failures and logs whether the build scan would be published. It sends nothing anywhere.
package com.gradle.develocity.agent.gradle

import com.gradle.develocity.agent.gradle.scan.BuildResult
import com.gradle.develocity.agent.gradle.scan.BuildScanConfiguration
import com.gradle.develocity.agent.gradle.scan.BuildScanPublishingConfiguration
import com.gradle.develocity.agent.gradle.scan.BuildScanPublishingConfiguration.PublishingContext
import javax.inject.Inject
import org.gradle.api.Action
import org.gradle.api.Plugin
import org.gradle.api.flow.FlowAction
import org.gradle.api.flow.FlowParameters
import org.gradle.api.flow.FlowProviders
import org.gradle.api.flow.FlowScope
import org.gradle.api.initialization.Settings
import org.gradle.api.logging.Logging
import org.gradle.api.model.ObjectFactory
import org.gradle.api.provider.Property
import org.gradle.api.specs.Spec
import org.gradle.api.tasks.Input

interface DevelocityConfiguration {
    fun buildScan(action: Action<in BuildScanConfiguration>)
}

open class DefaultDevelocityConfiguration @Inject constructor(objects: ObjectFactory) :
    DevelocityConfiguration, BuildScanConfiguration, BuildScanPublishingConfiguration {
    override val termsOfUseAgree: Property<String> = objects.property(String::class.java)
    override val termsOfUseUrl: Property<String> = objects.property(String::class.java)
    override val publishing: BuildScanPublishingConfiguration get() = this
    var publishOnlyIf = Spec<PublishingContext> { true }

    override fun buildScan(action: Action<in BuildScanConfiguration>) = action.execute(this)

    override fun onlyIf(spec: Spec<PublishingContext>) {
        publishOnlyIf = spec
    }
}

abstract class DevelocityPlugin @Inject constructor(
    private val flowScope: FlowScope,
    private val flowProviders: FlowProviders,
) : Plugin<Settings> {
    override fun apply(settings: Settings) {
        val develocity = settings.extensions.create(
            DevelocityConfiguration::class.java, "develocity", DefaultDevelocityConfiguration::class.java
        ) as DefaultDevelocityConfiguration
        flowScope.always(BuildScanPublication::class.java) {
            parameters.published.set(flowProviders.buildWorkResult.map { result ->
                val context = object : PublishingContext {
                    override val buildResult = object : BuildResult {
                        override val failures = listOfNotNull(result.failure.orElse(null))
                    }
                }
                develocity.publishOnlyIf.isSatisfiedBy(context)
            })
        }
    }
}

/** Logs at the end of the build whether the build scan would be published. */
abstract class BuildScanPublication : FlowAction<BuildScanPublication.Parameters> {
    interface Parameters : FlowParameters {
        @get:Input
        val published: Property<Boolean>
    }

    override fun execute(parameters: Parameters) {
        val outcome = if (parameters.published.get()) "would be published (stand-in: nothing is sent)" else "is not published"
        Logging.getLogger("develocity").lifecycle("Develocity: the build scan $outcome")
    }
}
