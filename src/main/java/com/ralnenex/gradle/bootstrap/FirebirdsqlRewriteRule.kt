/*
 * Rewrites each artifact alias through prefixIfMissing with the firebirdsql- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object FirebirdsqlRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("firebirdsql-", it.alias) }
