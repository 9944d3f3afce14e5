/*
 * Hands a summary level and up to three optional messages from PostBuildMessages to a flow action
 * that Gradle runs once the build has finished. On execution, a blank separator line is logged
 * first. Then each message that is present is logged at its own level, in the order summary, alias
 * collision table, TOML location.
 */
package com.ralnenex.gradle.bom.internal

import com.ralnenex.gradle.bom.internal.extension.flowScope
import com.ralnenex.gradle.bom.internal.model.Message
import com.ralnenex.gradle.bom.internal.objects.PostBuildMessages
import com.ralnenex.gradle.bom.internal.resolution.artifact.log
import com.ralnenex.gradle.bom.model.SummaryLevel
import org.gradle.api.flow.FlowAction
import org.gradle.api.flow.FlowParameters
import org.gradle.api.initialization.Settings
import org.gradle.api.logging.LogLevel
import org.gradle.api.provider.Property
import org.gradle.api.tasks.Input

/** Logs an optional set of [PostBuildMessages] at the end of the gradle build. */
@Suppress("UnstableApiUsage")
internal abstract class PostBuildLogger: FlowAction<PostBuildLogger.Parameters> {

    override fun execute(parameters: Parameters): Unit = parameters.run {
        // The local values shadow the same-named parameter properties inside run, so each property
        // is read once.
        val summaryLevel = summaryLevel.get()
        // orNull turns an unset message into null, and the matching let block below then skips it.
        val summary = summary.orNull
        val tomlLocation = tomlLocation.orNull
        val aliasCollisionTable = aliasCollisionTable.orNull

        if (summaryLevel != SummaryLevel.NONE) {
            // The leading empty line separates this message block from the other logs
            log.log(LogLevel.LIFECYCLE, "")
        } else {
            // When the summary level is NONE, the separator only appears if info logging is
            // enabled.
            log.log(LogLevel.INFO, "")
        }

        summary?.let {
            log.log(it.logLevel, it.message)
        }

        aliasCollisionTable?.let {
            log.log(it.logLevel, it.message)
        }

        tomlLocation?.let {
            log.log(it.logLevel, it.message)
        }
    }

    interface Parameters: FlowParameters {
        @get:Input
        val summaryLevel: Property<SummaryLevel>

        @get:Input
        val summary: Property<Message>

        @get:Input
        val tomlLocation: Property<Message>

        @get:Input
        val aliasCollisionTable: Property<Message>
    }
}

/**
 * Registers the flow action to log an optional amount of [postBuildMessages]
 * at the end of the build.
 */
@Suppress("UnstableApiUsage")
internal fun Settings.registerPostBuildMessages(summaryLevel: SummaryLevel, postBuildMessages: PostBuildMessages) {
    // always registers the action so it runs at the end of the build, including a failed build.
    flowScope.always(PostBuildLogger::class.java) {
        parameters.apply {
            // The this qualifier is required because the function parameter summaryLevel would
            // otherwise shadow the property.
            this.summaryLevel.set(summaryLevel)
            this.summary.set(postBuildMessages.summary)
            this.tomlLocation.set(postBuildMessages.tomlLocation)
            aliasCollisionTable.set(postBuildMessages.aliasCollisionTable)
        }
    }
}
