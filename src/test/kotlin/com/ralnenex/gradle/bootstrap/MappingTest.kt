/*
 * Checks the alias that catalog generation gives each artifact by replaying dependencyRewriteRules
 * through alias. The first rule whose wildcard pattern matches the group rewrites the alias, and
 * with no match the artifact keeps its own alias. The tests cover the order of group rules, names
 * that depend on the major version for ktor and ehcache, and plugin aliases checked against
 * Plugins.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.internal.model.wildcardMatcher
import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Library
import com.ralnenex.gradle.bom.model.Plugin
import kotlin.test.Test
import kotlin.test.assertEquals

class MappingTest {
    /** The alias that the first matching rule gives, as the catalog generation applies [dependencyRewriteRules]. */
    private fun alias(artifact: CatalogArtifact): String =
        dependencyRewriteRules.firstOrNull { (pattern, _) -> wildcardMatcher(artifact.group, pattern.trim()) }
            ?.second?.invoke(artifact) ?: artifact.alias

    /**
     * The version defaults to 1.0.0, which matters only to the rules that read the major version.
     */
    private fun library(group: String, alias: String, version: String = "1.0.0") = Library(alias, group, alias, version)

    @Test
    fun `rules apply in order with wildcard and exact patterns`() {
        // The prefix is added even though the alias already starts with figure.
        assertEquals("figure-figure-retry", alias(library("com.ralnenex.retry", "figure-retry")))
        assertEquals("figure-client", alias(library("com.ralnenex.fido", "figure-client")))
        assertEquals("spring-boot-starter", alias(library("org.springframework.boot", "starter")))
        assertEquals("spring-core", alias(library("org.springframework", "core")))
        assertEquals("rxjava2-rxjava", alias(library("io.reactivex.rxjava2", "rxjava")))
        assertEquals("javax-inject", alias(library("javax.inject", "inject")))
        assertEquals("junit-junit", alias(library("junit", "junit")))
        // The result is the alias unchanged, so the exact junit pattern that gives junit-junit
        // does not catch the junit.hamcrest sub-group.
        assertEquals("hamcrest", alias(library("junit.hamcrest", "hamcrest")))
        assertEquals("kotest-runner", alias(library("io.kotest", "runner")))
    }

    @Test
    fun `major versions name ehcache and ktor artifacts`() {
        // The leading number is taken, so 2.3.12 gives 2 and 3.10 gives 3.
        assertEquals(2, library("io.ktor", "ktor-client", "2.3.12").majorVersion())
        assertEquals(3, library("org.ehcache", "ehcache", "3.10").majorVersion())
        assertEquals("ktor2-client", alias(library("io.ktor", "ktor-client", "2.3.12")))
        assertEquals("ktor-client", alias(library("io.ktor", "ktor-client", "3.0.0")))
        assertEquals("ehcache3", alias(library("org.ehcache", "ehcache", "3.10.8")))
        assertEquals("ehcache2", alias(library("net.sf.ehcache", "ehcache", "2.10.9.2")))
        // RELEASE carries no major number, so no version suffix is added.
        assertEquals("ehcache", alias(library("org.ehcache", "ehcache", "RELEASE")))
    }

    @Test
    fun `gradle plugins get the aliases that Plugins names`() {
        val ids = mapOf(
            "io.kotest.multiplatform" to Plugins.Kotest,
            "org.flywaydb.flyway" to Plugins.Flyway,
            "org.jetbrains.dokka" to Plugins.Dokka,
            "org.jetbrains.kotlin.jvm" to Plugins.KotlinJvm,
            "org.jetbrains.kotlin.kapt" to Plugins.KotlinKapt,
            "org.jetbrains.kotlin.plugin.serialization" to Plugins.KotlinSerialization,
            "org.jetbrains.kotlin.plugin.spring" to Plugins.KotlinSpring,
            "org.jetbrains.kotlin.plugin.allopen" to Plugins.KotlinAllOpen,
            "com.google.protobuf" to Plugins.Protobuf,
            "org.springframework.boot" to Plugins.SpringBoot,
            "org.springdoc.openapi-gradle-plugin" to Plugins.Springdoc,
        )
        // Each plugin is named id plus -gradle-plugin, and the id is passed as the assertion
        // message so that a failure names the plugin.
        ids.forEach { (id, expected) -> assertEquals(expected, alias(Plugin("$id-gradle-plugin", id, "1.0.0")), id) }
        // Noarg has no entry in Plugins, yet it still gets a kotlin-plugin alias from the rules.
        assertEquals("kotlin-plugin-noarg", alias(Plugin("plugin-noarg", "org.jetbrains.kotlin.plugin.noarg", "1.9.24")))
    }
}
