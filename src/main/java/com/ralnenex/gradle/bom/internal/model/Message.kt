package com.ralnenex.gradle.bom.internal.model

import org.gradle.api.logging.LogLevel

/**
 * Represents a message to be logged.
 *
 * @property logLevel The log level of the message.
 * @property message The message to be logged.
 */
data class Message(val logLevel: LogLevel, val message: String)
