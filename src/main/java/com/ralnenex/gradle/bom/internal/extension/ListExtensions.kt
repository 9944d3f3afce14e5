package com.ralnenex.gradle.bom.internal.extension

/** Returns true if the list has more than one element. */
internal fun <C> List<C>.hasMultipleElements(): Boolean = size > 1
