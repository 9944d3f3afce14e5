/*
 * Holds plugin keys as compile-time string constants, so callers share one spelling of each.
 */
package com.ralnenex.gradle.bootstrap

/**
 * Each const val here is inlined wherever it is used when that code is compiled.
 */
object Plugins {
    const val Dokka = "dokka"
    const val Kotest = "kotest"
    const val Flyway = "flyway"
    const val KotlinJvm = "kotlin-jvm"
    const val KotlinKapt = "kotlin-kapt"
    const val KotlinAllOpen = "kotlin-allopen"
    const val KotlinSerialization = "kotlin-serialization"
    const val KotlinSpring = "kotlin-spring"
    const val Protobuf = "protobuf"
    const val SpringBoot = "spring-boot"
    const val Springdoc = "springdoc-openapi"
}
