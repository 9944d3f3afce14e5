/*
 * Rewrites each artifact alias through prefixIfMissing with the hibernate- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

object HibernateRewriteRule : (CatalogArtifact) -> String by {
  prefixIfMissing("hibernate-", it.alias)
}
