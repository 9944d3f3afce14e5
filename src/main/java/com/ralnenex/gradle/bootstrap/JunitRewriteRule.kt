/*
 * Rewrites each artifact alias through prefixIfMissing with the junit- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object JunitRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("junit-", it.alias) }
