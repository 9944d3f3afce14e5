/*
 * Holds one top-level Gradle logger, created once and shared by every importer.
 */
package com.ralnenex.gradle.bootstrap

import org.gradle.api.logging.Logger
import org.gradle.api.logging.Logging

val log: Logger = Logging.getLogger("com.ralnenex.gradle")
