package app.core

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.priviren.app.R
import com.priviren.app.sandbox.PtyBridge
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The terminal route's screen (terminal?initCommand=&sessionId=, FDefaultDelegate kind 0; in no file in the first
 * commit). A TerminalSession runs the sandbox's login shell; its output feeds a TerminalEmulator, which TerminalPanel
 * draws. Typed keys go from a TerminalEditText through ActionLambda kind 9 (the Ctrl-aware input sender) to the
 * session; a tap on the terminal focuses that editor. [initCommand] is typed into the shell once it runs. Leaving the
 * screen stops the session.
 */
@Composable
fun TerminalScreen(navController: NavHostController, initCommand: String?, sessionId: String?) {
    val context = LocalContext.current
    val emulator = remember { TerminalEmulator() }
    val session = remember { TerminalSession(context) }
    val ctrlPending = remember { mutableStateOf(false) }
    val editor = remember { arrayOfNulls<TerminalEditText>(1) }
    LaunchedEffect(session) {
        launch(start = CoroutineStart.UNDISPATCHED) { session.outputFlow.collect { emulator.processTerminalData(it) } }
        // The sandbox's kernel starts on first use, as ExecutionCoordinator starts it for the agent's commands.
        withContext(Dispatchers.IO) { if (!FileLocator.isBooted) FileLocator.boot(context) }
        session.start(emulator.columns, emulator.rows, sessionId)
        if (!initCommand.isNullOrEmpty() && session.state.first { it != TerminalState.BOOTING } == TerminalState.RUNNING) {
            session.sendInput((initCommand + "\n").toByteArray(Charsets.UTF_8))
        }
    }
    DisposableEffect(session) { onDispose { session.stop() } }
    SettingsWidgets.SettingsScaffold(
        title = stringResource(R.string.settings_row_terminal),
        onBack = { navController.popBackStack() },
        scrollable = false,
    ) {
        TerminalPanel(emulator, Modifier.weight(1f).fillMaxWidth(), 13f, { columns, rows -> resize(emulator, session, columns as Int, rows as Int) }, Thunk {
            editor[0]?.let { view ->
                view.requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
            }
            Unit
        })
        AndroidView(
            factory = { ctx ->
                TerminalEditText(ctx, null).also { view ->
                    view.inputSender = ActionLambda(9, emulator, ctrlPending, session, false)
                    // The emulator's insertMode flag stands for the application cursor mode, as the arrow keys read it.
                    view.appCursorMode = Thunk { emulator.insertMode }
                    editor[0] = view
                }
            },
            modifier = Modifier.fillMaxWidth().height(1.dp),
        )
    }
}

/**
 * The terminal view's new grid size: the emulator's buffers take a changed positive size, and the session and its
 * pseudo-terminal any positive one (as MultiActionHandler kind 10 resizes them).
 */
private fun resize(emulator: TerminalEmulator, session: TerminalSession, columns: Int, rows: Int) {
    if (columns <= 0 || rows <= 0) return
    if (columns != emulator.columns || rows != emulator.rows) {
        emulator.columns = columns
        emulator.rows = rows
        emulator.primaryBuffer.resize(columns, rows)
        emulator.alternateBuffer.resize(columns, rows)
        emulator.revision.value = (emulator.revision.value as Long) + 1
    }
    session.columns = columns
    session.rows = rows
    if (session.ptyFd >= 0) PtyBridge.setWindowSize(session.ptyFd, columns, rows)
}
