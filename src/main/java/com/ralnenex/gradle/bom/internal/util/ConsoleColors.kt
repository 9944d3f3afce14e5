package com.ralnenex.gradle.bom.internal.util

/** Wraps [text] in the ANSI escape [code], resetting the style afterwards. */
private fun ansi(code: Int, text: String): String = "\u001B[${code}m$text\u001B[0m"

/** Bold console text. */
internal fun bold(text: String): String = ansi(1, text)

/** Blue console text. */
internal fun blue(text: String): String = ansi(34, text)

/** Green console text. */
internal fun green(text: String): String = ansi(32, text)

/** Yellow console text. */
internal fun yellow(text: String): String = ansi(33, text)
