// Stand-in for the Develocity plugin's build scan API (com.gradle.develocity), which no registry serves:
// called members only.
package com.gradle.develocity.agent.gradle.scan

import org.gradle.api.provider.Property
import org.gradle.api.specs.Spec

interface BuildScanConfiguration {
    val termsOfUseAgree: Property<String>
    val termsOfUseUrl: Property<String>
    val publishing: BuildScanPublishingConfiguration
}

interface BuildScanPublishingConfiguration {
    /** Publishes the build scan only when [spec] is satisfied at the end of the build. */
    fun onlyIf(spec: Spec<PublishingContext>)

    interface PublishingContext {
        val buildResult: BuildResult
    }
}

interface BuildResult {
    val failures: List<Throwable>
}
