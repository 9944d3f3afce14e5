/*
 * Rewrites each artifact alias through prefixIfMissing with the messaginghub- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MessaginghubRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("messaginghub-", it.alias) }
