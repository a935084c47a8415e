package app.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.priviren.app.AetherApp
import androidx.compose.animation.AnimatedContentScope as Lg
import androidx.navigation.NavBackStackEntry as DialogItem
import androidx.navigation.NavHostController as StableState
import app.core.EnvVarRepository as ScreenHost

/**
 * Content of a navigation destination shared by two screens; [kind] 0 wires
 * the first pair of navigation actions, any other value the second pair.
 * Both kinds wait in ComposableScreenOther until the routes' screen is written; here every
 * kind throws.
 */
class ComposableScreen(
    private val context: Context,
    private val actions: ReflectionDao,
    private val onBack: ScreenHost,
    private val state: StableState,
    private val kind: Int,
) {

    /**
     * This content in the form the nav graph (ComposeLambda9) hands to composableLambdaInstance: a
     * composable (scope, entry) lambda, at run time the Function4 of scope, entry, composer and
     * changed that a route's content is.
     */
    fun asRoute(): @Composable (Lg, DialogItem) -> Unit = { scope, item -> invoke(scope, item) }

    @Composable
    operator fun invoke(scope: Lg, item: DialogItem) {
        // The application context must be an AetherApp, or this cast throws ClassCastException.
        val bindState = (context.applicationContext as AetherApp).container
        when (kind) {
            // 0 (connectors) and every other kind (mcp) call the routes' screen composable, which is
            // in no file: they wait in ComposableScreenOther.
            else -> throw IllegalStateException("ComposableScreen kind $kind")
        }
    }
}
