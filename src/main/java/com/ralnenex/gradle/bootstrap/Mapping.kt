/*
 * Declares the alias rewrite rules for version catalog entries and the small string and version
 * helpers they use. Each rule pairs a group pattern, usually ending in "*", with a function from a
 * CatalogArtifact to its catalog alias; most rules call prefixIfMissing so that every alias for
 * one group shares a stem. Where a narrower pattern and a broader one cover the same group, as
 * with "com.ralnenex.document*" and "com.ralnenex*", the narrower entry is listed first.
 * majorVersion reads a leading major number from an artifact's version string.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Plugin
import net.swiftzer.semver.SemVer

/**
 * The version catalogs rely on a certain naming scheme to establish a consistent mapping and versioning across
 * projects. This is a list of rules that takes a maven coordinate and maps the aliases to the version catalog
 * alias naming scheme.
 */
val dependencyRewriteRules: List<Pair<String, (CatalogArtifact) -> String>> = listOf(
    "ch.qos.logback*" to { d -> prefixIfMissing("logback-", d.alias) },
    "com.atomikos" to { d -> prefixIfMissing("atomikos-", d.alias) },
    "com.github.ben-manes.caffeine*" to { d -> prefixIfMissing("caffeine-", d.alias) },
    "com.couchbase.client" to { d -> prefixIfMissing("couchbase-", d.alias) },
    "com.datastax*" to { d -> prefixIfMissing("cassandra-", d.alias) },
    "org.elasticsearch*" to { d -> prefixIfMissing("elasticsearch-", d.alias) },
    "com.fasterxml.jackson*" to { d -> prefixIfMissing("jackson-", d.alias) },
    "com.ralnenex.document*" to { d -> replacePrefix("com.ralnenex.document", "figure-document", d.alias) },
    "com.ralnenex.organization*" to { d -> replacePrefix("com.ralnenex.organization", "figure-organization", d.alias) },
    "com.ralnenex.retry*" to { d-> "figure-" + d.alias },
    "com.ralnenex*" to { d -> prefixIfMissing("figure-", d.alias) },
    "com.google.protobuf*" to { d -> if (d is Plugin) Plugins.Protobuf else prefixIfMissing("protobuf-", d.alias)},
    "com.google.code*" to { d -> prefixIfMissing("google-", d.alias) },
    "com.ibm.db2*" to { d -> prefixIfMissing("db2-", d.alias) },
    "com.oracle*" to { d -> prefixIfMissing("oracle-", d.alias) },
    "com.rabbitmq*" to { d -> prefixIfMissing("rabbitmq-", d.alias) },
    "com.querydsl*" to { d -> prefixIfMissing("querydsl-", d.alias) },
    "com.sksamuel.hoplite*" to { d -> prefixIfMissing("hoplite-", d.alias) },
    "com.squareup.okhttp3*" to { d -> prefixIfMissing("okhttp-", d.alias) },
    "com.squareup.retrofit2*" to { d -> prefixIfMissing("retrofit-", d.alias) },
    "*ehcache*" to EhcacheRewriteRule,
    "io.arrow-kt*" to { d -> prefixIfMissing("arrow-", d.alias) },
    "io.dropwizard*" to { d -> prefixIfMissing("dropwizard-", d.alias) },
    "io.github.openfeign*" to { d -> prefixIfMissing("feign-", d.alias) },
    "io.github.microutils*" to { d -> prefixIfMissing("kotlin-logging-", d.alias) },
    "io.grpc*" to { d -> prefixIfMissing("grpc-", d.alias) },
    "io.kotest*" to KotestRewriteRule,
    "io.ktor*" to KtorRewriteRule,
    "io.micrometer*" to { d -> prefixIfMissing("micrometer-", d.alias) },
    "io.netty*" to { d -> prefixIfMissing("netty-", d.alias) },
    "io.prometheus*" to { d -> prefixIfMissing("prometheus-", d.alias) },
    "io.provenance*" to { d -> prefixIfMissing("provenance-", d.alias) },
    "io.reactivex.rxjava2*" to { d -> prefixIfMissing("rxjava2-", d.alias) },
    "io.reactivex*" to { d -> prefixIfMissing("rxjava-", d.alias) },
    "io.rest-assured*" to { d -> prefixIfMissing("rest-assured-", d.alias) },
    "io.r2dbc*" to { d -> prefixIfMissing("r2dbc-", d.alias) },
    "io.projectreactor*" to { d -> prefixIfMissing("reactor-", d.alias) },
    "io.undertow*" to { d -> prefixIfMissing("undertow-", d.alias) },
    "javax.*" to { d -> prefixIfMissing("javax-", d.alias) },
    "junit" to { d -> prefixIfMissing("junit-", d.alias) },
    "org.aspectj*" to { d -> prefixIfMissing("aspectj-", d.alias) },
    "org.awaitility*" to { d -> prefixIfMissing("awaitility-", d.alias) },
    "org.apache.activemq*" to { d -> prefixIfMissing("activemq-", d.alias) },
    "org.apache.commons*" to { d -> prefixIfMissing("commons-", d.alias) },
    "org.apache.derby*" to { d -> prefixIfMissing("derby-", d.alias) },
    "org.apache.httpcomponents*" to { d -> prefixIfMissing("httpcomponents-", d.alias) },
    "org.apache.logging.log4j*" to { d -> prefixIfMissing("log4j-", d.alias) },
    "org.apache.kafka*" to { d -> prefixIfMissing("kafka-", d.alias) },
    "org.apache.solr*" to { d -> prefixIfMissing("solr-", d.alias) },
    "org.apache.tomcat*" to { d -> prefixIfMissing("tomcat-", d.alias) },
    "org.bouncycastle*" to { d -> prefixIfMissing("bouncycastle-", d.alias) },
    "org.codehaus.groovy*" to { d -> prefixIfMissing("groovy-", d.alias) },
    "org.codehaus*" to { d -> prefixIfMissing("codehaus-", d.alias) },
    "org.eclipse.jetty*" to { d -> prefixIfMissing("jetty-", d.alias) },
    "org.flywaydb*" to FlywayRewriteRule,
    "org.glassfish.jaxb*" to { d -> prefixIfMissing("jaxb-", d.alias) },
    "org.hibernate*" to { d -> prefixIfMissing("hibernate-", d.alias) },
    "org.infinispan*" to { d -> prefixIfMissing("infinispan-", d.alias) },
    "org.jetbrains.dokka*" to DokkaRewriteRule,
    "org.jetbrains.exposed*" to { d -> prefixIfMissing("exposed-", d.alias) },
    "org.jetbrains.kotlinx*" to { d -> prefixIfMissing("kotlinx-", d.alias) },
    "org.jetbrains.kotlin*" to KotlinRewriteRule,
    "org.junit*" to { d-> prefixIfMissing("junit-", d.alias) },
    "org.firebirdsql*" to { d -> prefixIfMissing("firebird-", d.alias) },
    "org.glassfish.jersey*" to { d -> prefixIfMissing("jersey-", d.alias) },
    "org.messaginghub*" to { d -> prefixIfMissing("messaginghub-", d.alias) },
    "org.mockito*" to { d -> prefixIfMissing("mockito-", d.alias) },
    "org.mongodb*" to { d -> prefixIfMissing("mongodb-", d.alias) },
    "org.quartz-scheduler*" to { d -> prefixIfMissing("quartz-", d.alias) },
    "org.seleniumhq*" to { d -> prefixIfMissing("selenium-", d.alias) },
    "org.slf4j*" to { d-> prefixIfMissing("slf4j-", d.alias) },
    "org.springframework.boot*" to SpringBootRewriteRule,
    "org.springframework*" to { d -> prefixIfMissing("spring-", d.alias) },
    "org.springdoc*" to SpringdocRewriteRule,
    "org.testcontainers*" to { d -> prefixIfMissing("testcontainers-", d.alias) },
    "org.thymeleaf*" to { d -> prefixIfMissing("thymeleaf-", d.alias) },
    "org.xmlunit*" to { d -> prefixIfMissing("xmlunit-", d.alias) },
    "redis.clients*" to { d -> prefixIfMissing("redis-", d.alias) },
    "tech.figure*" to { d -> prefixIfMissing("tech-figure-", d.alias) },
)

/**
 * Returns base unchanged when it already starts with prefix, so running it again on its own result
 * changes nothing. The check is exact and case-sensitive: prefixIfMissing("jackson-", "databind")
 * gives "jackson-databind", and prefixIfMissing("jackson-", "jackson-databind") keeps
 * "jackson-databind". A base lacking the hyphen, such as "jacksoncore", still gets the prefix and
 * becomes "jackson-jacksoncore".
 */
internal fun prefixIfMissing(prefix: String, base: String) =
    if (base.startsWith(prefix)) base else prefix + base

/**
 * Always prepends newPrefix, and removePrefix strips oldPrefix only when base starts with it,
 * otherwise leaving base whole. For example, replacePrefix("com.ralnenex.document",
 * "figure-document", "com.ralnenex.document-api") gives "figure-document-api", while a base of
 * "api" gives "figure-documentapi". Unlike prefixIfMissing, the result changes if it is fed back
 * in.
 */
internal fun replacePrefix(oldPrefix: String, newPrefix: String, base: String) =
    newPrefix + base.removePrefix(oldPrefix)

// Falls back to the first dot-separated segment when the version is not valid semver
internal fun CatalogArtifact.majorVersion(): Int? {
    // parseOrNull yields null instead of throwing when the string is not a valid semantic version,
    // which lets the fallback below handle it.
    val ver = SemVer.parseOrNull(version)
    return if (ver != null) {
        // For "3.1.4" the parsed major is 3.
        ver.major
    } else {
        // The fallback parses the text before the first dot as an integer. For "5.4.2.Final",
        // which has four dot-separated parts and so is not semver, the segment "5" gives 5. For
        // "RELEASE", or for an empty version where split returns a single empty string,
        // toIntOrNull gives null, and the method then returns null rather than failing.
        version.split(".").firstOrNull()?.toIntOrNull()
    }
}
