/*
 * Rewrites each artifact alias through prefixIfMissing with the xmlunit- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object XmlunitRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("xmlunit-", it.alias) }
