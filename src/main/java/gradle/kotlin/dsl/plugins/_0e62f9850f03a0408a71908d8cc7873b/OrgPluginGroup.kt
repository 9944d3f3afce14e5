package gradle.kotlin.dsl.plugins._0e62f9850f03a0408a71908d8cc7873b

import org.gradle.api.Generated
import org.gradle.plugin.use.PluginDependenciesSpec

/**
 * The 'org' plugin group.
 */
@Generated
class OrgPluginGroup internal constructor(
    internal val plugins: PluginDependenciesSpec
)
