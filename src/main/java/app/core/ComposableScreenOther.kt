// Kept out of the build: both kinds of ComposableScreen (app/core/ComposableScreen.kt), moved here unchanged: kind 0 is
// the "connectors" route of the nav graph (ComposeLambda9 kind 1), any other kind the "mcp" route. Both call the screen
// composable ListFactory.Render(mcpRepository, container, envVarRepository, onBack, onOpenAccount) (PermissionNavAction
// 6/15 pop back, 7/16 open "account"), R8's name for the connectors / MCP servers settings screen, which is in no file.
// The sources hold only content inside it, and none of it can come in yet:
// - the configured MCP servers and connectors: ComposeContent variant 0 (ComposeContentOther.java, a SettingsSection
//   body). Its rows are ManagedConnector entries (kind ordinal 0 = a server of mcpRepository.servers, 1 = a connector;
//   id; status), a class no file holds and nothing builds, so which entries show, in which order and with what status
//   is shown by no caller; it also needs ApplyLambda kinds 25/26 (LambdaDispatcher2's kinds 25 and 26; that file is
//   out), PartialLambda kind 23 and the rows ListFactory2.mcpServerRow / connectorRow (in no file). ComposeContent.java
//   itself is out (variant 2 waits for SectionContentLambda, in no file).
// - the add / edit server sheet: ComposeContent variant 1 (McpEditorState, McpForms, McpPreset, TabState: no file);
// - the built-in connector catalog: ConnectorsScreenLambda case 0 (ConnectorsScreenLambdaOther.java);
// - the new-connector form and a connector's page: ConnectorSettingsScreen.java (ScaffoldScope, VersionInfo,
//   StatusInfo, StatesThunk, DaoAction, ConnectorSaveHandler, IntStateAction, ListFactory2.NewConnectorForm: no file;
//   ConnectorUi.ConnectorDetailScreen in ConnectorUiOther.kt).
// The kinds move back to ComposableScreen once that screen can host the list.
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
