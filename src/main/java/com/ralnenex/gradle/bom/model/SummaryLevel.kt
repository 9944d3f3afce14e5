package com.ralnenex.gradle.bom.model

/**
 * Declared from least to most logged; ordinal and compareTo follow this order.
 */
enum class SummaryLevel {
    NONE,

    /** Log count and re-run suggestion **/
    BASIC,

    /** Log alias name collisions **/
    COLLISIONS,

    /** Log ignored **/
    VERBOSE,
}
