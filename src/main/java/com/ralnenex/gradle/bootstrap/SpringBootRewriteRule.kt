/*
 * Plugin artifacts map to Plugins.SpringBoot, and other aliases go through prefixIfMissing with
 * spring-boot-.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact
import com.ralnenex.gradle.bom.model.Plugin

internal object SpringBootRewriteRule : (CatalogArtifact) -> String by {
    if (it is Plugin) Plugins.SpringBoot else prefixIfMissing("spring-boot-", it.alias)
}
