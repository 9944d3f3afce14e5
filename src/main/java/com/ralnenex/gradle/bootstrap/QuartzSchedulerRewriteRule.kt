/*
 * Rewrites each artifact alias through prefixIfMissing with the quartz-scheduler- prefix.
 */
package com.ralnenex.gradle.bootstrap

import com.ralnenex.gradle.bom.model.CatalogArtifact

internal object QuartzSchedulerRewriteRule : (CatalogArtifact) -> String by { prefixIfMissing("quartz-scheduler-", it.alias) }
