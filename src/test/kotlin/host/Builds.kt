package host

import java.io.File
import java.nio.file.Files
import org.gradle.api.internal.SettingsInternal

const val SETTINGS_WITH_VERSION = "plugins {\n    id(\"com.figure.gradle\") version \"1.2.0\"\n}\n"
const val CATALOG_VERSIONS = "[versions]\nplatform-version-catalog = \"1.0.0\"\nfigure-version-catalog = \"1.0.0\"\n"

/** Writes a build folder holding [files], given as relative path to content, in a folder of its own. */
fun buildFolder(vararg files: Pair<String, String>): File =
    Files.createTempDirectory("build").toFile().resolve("root").also { dir ->
        dir.mkdirs()
        files.forEach { (path, text) -> dir.resolve(path).apply { parentFile.mkdirs() }.writeText(text) }
    }

/** The settings of a build folder holding [files], after the host has applied the plugin and evaluated them. */
fun evaluatedBuild(vararg files: Pair<String, String>): SettingsInternal =
    createSettings(buildFolder(*files)).also(::evaluate)
