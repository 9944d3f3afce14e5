// Stand-in for Gradle's Kotlin DSL base class of precompiled settings scripts (gradle-kotlin-dsl), which no
// registry serves: its Settings members act on the target, and `uri` resolves a path as Gradle does.
package org.gradle.kotlin.dsl.precompile.v1

import java.net.URI
import org.gradle.api.initialization.Settings
import org.gradle.api.internal.GradleInternal
import org.gradle.api.internal.file.FileLookup

open class PrecompiledSettingsScript(private val target: Settings) : Settings by target {

    /** Resolves a String, a `Provider<String>` or a File into a URI, relative to the settings directory. */
    fun uri(path: Any): URI =
        (target.gradle as GradleInternal).services.get(FileLookup::class.java)
            .getFileResolver(target.settingsDir)
            .resolveUri(path)
}
