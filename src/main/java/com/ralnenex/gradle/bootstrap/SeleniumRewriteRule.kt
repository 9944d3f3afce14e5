/*
 * Rewrites each artifact alias through prefixIfMissing with the selenium- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object SeleniumRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("selenium-", it.alias) }
