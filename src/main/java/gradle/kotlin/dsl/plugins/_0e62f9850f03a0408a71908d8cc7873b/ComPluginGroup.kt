package gradle.kotlin.dsl.plugins._0e62f9850f03a0408a71908d8cc7873b

import org.gradle.api.Generated
import org.gradle.plugin.use.PluginDependenciesSpec

/**
 * The 'com' plugin group.
 */
@Generated
class ComPluginGroup internal constructor(
    internal val plugins: PluginDependenciesSpec
)
