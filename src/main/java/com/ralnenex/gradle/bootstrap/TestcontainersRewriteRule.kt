/*
 * Rewrites each artifact alias through prefixIfMissing with the testcontainers- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object TestcontainersRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("testcontainers-", it.alias) }
