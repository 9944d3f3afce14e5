/*
 * Rewrites each artifact alias through prefixIfMissing with the mockito- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object MockitoRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("mockito-", it.alias) }
