/*
 * Rewrites each artifact alias through prefixIfMissing with the thymeleaf- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object ThymeleafRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("thymeleaf-", it.alias) }
