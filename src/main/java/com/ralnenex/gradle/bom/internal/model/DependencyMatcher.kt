package com.ralnenex.gradle.bom.internal.model

import org.apache.commons.io.FilenameUtils

/**
 * Wildcard matcher for matching group names with patterns using globbing notation.
 */
val wildcardMatcher: (String, String) -> Boolean = { group, pattern ->
  FilenameUtils.wildcardMatch(group, pattern)
}
