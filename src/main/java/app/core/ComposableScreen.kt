package app.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.priviren.app.AetherApp
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.core.EnvVarRepository as ScreenHost
import app.core.ConnectorsScreen as ListFactory

/**
 * Content of a navigation destination shared by two screens; [kind] 0 wires
 * the first pair of navigation actions, any other value the second pair.
 * Both call the connectors / MCP servers screen, R8's ListFactory.Render (ConnectorsScreen.Render).
 */
class ComposableScreen(
    private val context: Context,
    private val actions: ReflectionDao,
    private val onBack: ScreenHost,
    private val state: NavHostController,
    private val kind: Int,
) {

    /** This content in the form the nav graph (ComposeLambda9) hands to composableLambdaInstance: a Function4. */
    fun asRoute(): ComposableScreenRoute = ComposableScreenRoute(this)

    @Composable
    operator fun invoke(scope: AnimatedContentScope, item: NavBackStackEntry) {
        // The application context must be an AetherApp, or this cast throws ClassCastException.
        val bindState = (context.applicationContext as AetherApp).container
        when (kind) {
            0 -> {
                // Keying on state keeps these actions stable across recompositions and rebuilds
                // them only when state changes.
                val kindLam = remember(state) {
                    PermissionNavAction(state, 6)
                }
                val claim = remember(state) {
                    PermissionNavAction(state, 7)
                }
                // Kind 0 passes actions built with 6 and 7. Every other kind uses 15 and 16.
                ListFactory.Render(actions, bindState, onBack, kindLam, claim)
            }
            else -> {
                val retry = remember(state) {
                    PermissionNavAction(state, 15)
                }
                val redirect = remember(state) {
                    PermissionNavAction(state, 16)
                }
                ListFactory.Render(actions, bindState, onBack, retry, redirect)
            }
        }
    }
}
