// Kept out of the build: both kinds of ComposableScreen (app/core/ComposableScreen.kt), moved here unchanged: kind 0 is
// the "connectors" route of the nav graph (ComposeLambda9 kind 1), any other kind the "mcp" route. Both call the screen
// composable ListFactory.Render(mcpRepository, container, envVarRepository, onBack, onOpen), R8's name for the
// connectors / MCP servers settings screen, which is in no file (the sources hold only content inside it:
// ConnectorsScreenLambda, ConnectorSettingsScreen). The kinds move back to ComposableScreen once that screen is written.
package app.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.priviren.app.AetherApp
import androidx.compose.animation.AnimatedContentScope as Lg
import androidx.navigation.NavBackStackEntry as DialogItem
import androidx.navigation.NavHostController as StableState
import app.core.EnvVarRepository as ScreenHost

class ComposableScreenOther(
    private val context: Context,
    private val actions: ReflectionDao,
    private val onBack: ScreenHost,
    private val state: StableState,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: Lg, item: DialogItem) {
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
