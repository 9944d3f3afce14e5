package gradle.kotlin.dsl.plugins._0e62f9850f03a0408a71908d8cc7873b

import org.gradle.api.Generated
import org.gradle.plugin.use.PluginDependenciesSpec

/**
 * The 'com.gradle' plugin group.
 */
@Generated
class ComGradlePluginGroup internal constructor(
    internal val plugins: PluginDependenciesSpec
)
