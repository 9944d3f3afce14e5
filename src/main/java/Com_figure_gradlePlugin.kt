import java.lang.reflect.InvocationTargetException
import org.gradle.api.Plugin
import org.gradle.api.initialization.Settings

class Com_figure_gradlePlugin : Plugin<Settings> {
    override fun apply(target: Settings) {
        try {
            // Load the compiled settings script class and run it against the target settings
            val scriptClass = Class.forName("Com_figure_gradle_settings_gradle")

            // The constructor takes two Settings parameters; target fills both.
            val constructor = scriptClass.getDeclaredConstructor(Settings::class.java, Settings::class.java)
            constructor.newInstance(target, target)
            }
        catch (e: InvocationTargetException) {
            // Rethrow the script's own exception so the build reports it instead of the reflection
            // wrapper.
            throw e.targetException
        }
    }
}
