package com.ralnenex.gradle.bom.internal.extension

import java.io.File

/** Gets an existing [File], or creates it if it doesn't exist. */
internal fun File.getOrCreate(): File {
    if (!exists()) {
        // Parent directories must exist first, otherwise createNewFile throws.
        parentFile?.mkdirs()
        createNewFile()
    }
    return this
}

/** Returns true if the file's [length] is `0`. */
internal fun File.isEmpty(): Boolean = length() == 0L
