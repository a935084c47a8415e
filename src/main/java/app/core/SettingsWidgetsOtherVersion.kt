/*
 * Gathers four settings-related routines in one object, each working on its own. The tool
 * permission check asks a suspend lookup and answers on the spot, returning null to allow or a
 * formatted denial result. The pack manager screen loads its view model once and hands the same
 * state and two dialog flags to its content, top bar and dialogs. The value observer wraps a cold
 * flow, and the replace routine empties five tables and then refills them in the reverse order.
 */
package app.core

import android.content.Context
import android.database.Cursor
import android.graphics.Path
import android.media.MediaPlayer
import androidx.collection.MutableIntList
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimation
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.newInstance
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.room.util.TableInfo.ForeignKeyWithSequence
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.priviren.app.R
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.ProviderThinkingRuleEntity
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamRoomEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.TreeMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Members of SettingsWidgets from another version of the program, kept out of the build: nothing
 * calls them and they need classes this version does not have. PackManagerScreen has no route and
 * no texts (PackManagerViewModel and its parts are missing); checkToolPermission needs ToolCall,
 * ShellContext, ShellResult, ToolOutputFormatter and an isToolAllowed lookup; observeValue needs
 * ValueStore and MappedFlow; replaceAll writes provider, model, endpoint, capability and alias
 * tables that this schema's ProviderDao does not have.
 */
object SettingsWidgetsOtherVersion {
    /**
     * Returns null when the agent may use the tool, so the caller goes on; otherwise it returns a
     * ready result that carries a JSON error. The annotation matters for Java callers because
     * JSONObject.put is declared to throw JSONException.
     */
    @Throws(JSONException::class)
    fun checkToolPermission(
        agentId: String,
        toolName: String,
        call: ToolCall,
        shellContext: ShellContext,
    ): ShellResult? {
        // runBlocking makes the calling thread wait until the suspend lookup finishes, so this
        // function must run on a thread that is allowed to block. The lookup is keyed by agent,
        // tool name and the session id taken from shellContext.
        if (runBlocking(EmptyCoroutineContext) { isToolAllowed(agentId, toolName, shellContext.sessionId) }) {
            return null
        }
        // JSONObject escapes the message when toString runs, so any tool name is safe inside the
        // JSON. For a tool named "shell" the result is
        // {"error":"permission_denied","message":"Agent is not allowed to use shell. Open Settings
        // → Permissions to change."}.
        val json = JSONObject().put("error", "permission_denied")
            .put("message", "Agent is not allowed to use " + toolName + ". Open Settings \u2192 Permissions to change.")
            .toString()
        // The first value is 126, the number shells use for a command that was found but could not
        // run. The formatter output gets a trailing newline so the denial ends like normal command
        // output.
        return ShellResult(126, ToolOutputFormatter.format(call, json) + "\n")
    }

    /**
     * By default viewModel() returns the instance scoped to the current owner, so recompositions
     * and callers that don't pass one share a single view model.
     */
    @Composable
    fun PackManagerScreen(
        onBack: () -> Unit,
        onBrowseFiles: () -> Unit,
        onOpen: (String) -> Unit,
        viewModel: PackManagerViewModel = viewModel(),
    ) {
        // The State object itself is passed down rather than its value, so PackManagerContent
        // reads it where it is used and recomposes when the view model emits.
        val state = viewModel.state.collectAsState()
        val context = LocalContext.current
        // Both flags are remembered so they survive recomposition. The content sets them to open a
        // dialog, and the confirm and dismiss buttons clear them.
        val showPrimaryDialog = remember { mutableStateOf(false) }
        val showSecondaryDialog = remember { mutableStateOf(false) }
        // The Unit key runs load once each time the screen enters composition, never on
        // recomposition. Leaving the screen and coming back loads again.
        LaunchedEffect(Unit) { viewModel.load(context) }
        // The colour is read once and shared by the top bar, the Scaffold container and the
        // content, so all three stay the same shade.
        val background = MaterialTheme.colorScheme.surfaceDim
        Scaffold(
            topBar = { PackManagerTopBar(background, onBack) },
            containerColor = background,
        ) { padding ->
            PackManagerContent(
                padding,
                background,
                state,
                context,
                onBrowseFiles,
                onOpen,
                viewModel,
                showPrimaryDialog,
                showSecondaryDialog,
            )
        }
        // The dialogs sit outside the Scaffold and are drawn over it only while their flag is
        // true. Tapping outside or pressing back calls onDismissRequest, which clears the flag and
        // removes the dialog.
        if (showPrimaryDialog.value) {
            AlertDialog(
                onDismissRequest = { showPrimaryDialog.value = false },
                confirmButton = { PackManagerPrimaryConfirm(viewModel, context, showPrimaryDialog) },
                dismissButton = { DialogDismissButton(showPrimaryDialog) },
                title = PackManagerDialogTexts.primaryTitle,
                text = PackManagerDialogTexts.primaryText,
            )
        }
        // This uses the same pattern with its own flag. If both flags are true at once, both
        // dialogs are composed and this one comes later.
        if (showSecondaryDialog.value) {
            AlertDialog(
                onDismissRequest = { showSecondaryDialog.value = false },
                confirmButton = { PackManagerSecondaryConfirm(viewModel, context, showSecondaryDialog) },
                dismissButton = { DialogDismissButton(showSecondaryDialog) },
                title = PackManagerDialogTexts.secondaryTitle,
                text = PackManagerDialogTexts.secondaryText,
            )
        }
    }

    /**
     * The flow is cold, so emitValues runs again for each collector, with that collector as its
     * target, and only once collection starts.
     */
    fun observeValue(store: ValueStore, key: String): MappedFlow =
        MappedFlow(2, flow { store.emitValues(key, this) })

    /**
     * If a call fails partway, the tables cleared so far stay empty, because nothing here rolls
     * the earlier steps back. Empty lists leave the matching tables empty.
     */
    suspend fun replaceAll(
        dao: ProviderDao,
        providers: ArrayList<*>,
        models: ArrayList<*>,
        endpoints: ArrayList<*>,
        capabilities: ArrayList<*>,
        aliases: ArrayList<*>,
    ) {
        // Clearing runs from aliases to providers and inserting runs from providers to aliases.
        // Each table is filled only after the ones cleared after it, so a new table should keep
        // this mirrored place in both sequences.
        dao.clearAliases()
        dao.clearCapabilities()
        dao.clearEndpoints()
        dao.clearModels()
        dao.clearProviders()
        // Inserting starts only after all five clears finish, so no old rows remain next to the
        // new ones.
        dao.insertProviders(providers)
        dao.insertModels(models)
        dao.insertEndpoints(endpoints)
        dao.insertCapabilities(capabilities)
        dao.insertAliases(aliases)
    }
}
