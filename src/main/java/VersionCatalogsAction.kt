/*
 * Creates one catalog for each entry of the owner's automatedCatalogs and then, if
 * figureSettingsPluginVersion is not null, one more plugin catalog. Each automated entry is filled
 * either straight from a published catalog or by generating a catalog from a BOM, and each catalog
 * is logged at info level once it is created.
 */
import com.ralnenex.gradle.bom.from
import com.ralnenex.gradle.bom.internal.model.BillOfMaterials
import com.ralnenex.gradle.bom.internal.model.VersionCatalog
import com.ralnenex.gradle.bootstrap.internal.getFigureGradlePluginCatalog
import com.ralnenex.gradle.bootstrap.log
import com.ralnenex.gradle.bootstrap.versionCatalogOutput
import org.gradle.api.Action
import org.gradle.api.initialization.Settings
import org.gradle.api.initialization.resolve.MutableVersionCatalogContainer

/** Registers the automated version catalogs and, when its version is known, the Figure Gradle plugin catalog. */
internal class VersionCatalogsAction(
  private val owner: Com_figure_gradle_settings_gradle,
  private val settings: Settings
) : Action<MutableVersionCatalogContainer> {
  
  override fun execute(versionCatalogs: MutableVersionCatalogContainer) {
    
    // Inside this scope, settings is qualified with this@VersionCatalogsAction so that it names
    // this class's field.
    with (owner) {
      automatedCatalogs
        .forEach { (alias, bom) ->
          val builder = versionCatalogs.create(alias)
          
          val dependency = bom.dependency()
          // A VersionCatalog entry imports its coordinate directly, while a BillOfMaterials entry
          // generates a catalog from the BOM model with FromBomAction as options.
          when (bom) {
            is VersionCatalog -> builder.from(dependency)
      
            is BillOfMaterials -> builder.from(bom, this@VersionCatalogsAction.settings, FromBomAction)
          }
      
          log.info(versionCatalogOutput(alias, dependency))
        }
      
      // This step is skipped when the version is null; otherwise getFigureGradlePluginCatalog
      // supplies both the alias and the coordinate.
      figureSettingsPluginVersion?.also { version ->
        val (alias, dependency) = getFigureGradlePluginCatalog(version)
        versionCatalogs.create(alias)
          .from(dependency)
        log.info(versionCatalogOutput(alias, dependency))
      }
    }
    
  }
  
}
