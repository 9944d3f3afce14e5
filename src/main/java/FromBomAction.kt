/*
 * Configures a BOM import to contribute no versions and to apply the shared dependency rewrite
 * rules as overrides.
 */
import com.ralnenex.gradle.bom.FromBomConfiguration
import com.ralnenex.gradle.bootstrap.dependencyRewriteRules

internal object FromBomAction : (FromBomConfiguration) -> Unit {
  override fun invoke(fromBom: FromBomConfiguration) {
    fromBom.includeVersions.set(false)
    fromBom.dependencyOverrides.set(dependencyRewriteRules)
  }
}
