/*
 * Loads one team room's brief, the bot that last changed it and its revision history into Compose
 * state, then lays out the brief screen around that state. TeamBriefScreen creates one set of
 * state holders per room id and starts loadTeamBrief from a LaunchedEffect. loadTeamBrief reads
 * the room, asks resolveBotHandle to turn the stored author into a bot handle, then reads the
 * history. The same holders are passed to the top bar, bottom bar and content, which read and
 * write them, so all three share one view of the brief. The loaded flag is written last, after
 * every other holder has its value.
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
 * The team brief members of SettingsWidgets (route team_brief/{roomId}): the load of a
 * room's brief, its author and its history. The brief's store is MemoryWriter (the container's
 * teamMemoryRepository; DialogActionCall passes one to saveTeamBrief, which is in SettingsWidgets):
 * the room is read through its roomDao, the author through its teamBotRepository, and the history
 * (TeamBriefRevision rows) is loadRoomEntries. The screen TeamBriefScreen draws its bars and content from
 * TeamBrief.kt (TeamBriefTopBar, TeamBriefBottomBar, TeamBriefContent, written: no file held them).
 */
object SettingsWidgetsTeamBrief {
    /**
     * Only an author of the form "bot:<id>" is looked up; null, blank, "user" and any other value
     * give null without a lookup. For "bot:42" the id "42" goes to findBot and the found bot's
     * handle is returned. A lookup that throws or finds no bot also gives null, so the caller
     * shows no author rather than failing.
     */
    suspend fun resolveBotHandle(repo: MemoryWriter, author: String?): String? {
        if (author == null || author.isBlank() || author == "user" || !author.startsWith("bot:")) {
            return null
        }
        val bot: TeamBotEntity? = runCatching {
            repo.repository.teamBotRepository.findBot(author.removePrefix("bot:"))
        }.getOrNull()
        return bot?.handle
    }

    /**
     * Fills the caller's state holders in a fixed order: room, brief, draft, author handle,
     * history, then loaded. Each read is wrapped in runCatching, so a failing fetch leaves
     * defaults instead of throwing. No room means an empty brief and no author, and a failing
     * history read means an empty list.
     */
    suspend fun loadTeamBrief(
        repo: MemoryWriter?,
        roomId: String,
        room: MutableState<TeamRoomEntity?>,
        brief: MutableState<String>,
        draft: MutableState<String>,
        updatedBy: MutableState<String?>,
        entries: MutableState<List<TeamBriefRevision>>,
        loaded: MutableState<Boolean>,
    ) {
        // Without a repository nothing is written, so every holder keeps its initial value and
        // loaded stays false.
        if (repo == null) {
            return
        }
        val entity = runCatching { repo.repository.roomDao.fetchRoom(roomId) }.getOrNull()
        room.value = entity
        // A missing room or a null brief both become the empty string, so brief is never null.
        brief.value = entity?.brief ?: ""
        // The draft starts as a copy of the stored brief, taken after brief is set.
        draft.value = brief.value
        val author = entity?.briefUpdatedBy
        // Suspends for a bot lookup; briefUpdatedBy is null when the room was not found.
        updatedBy.value = resolveBotHandle(repo, author)
        entries.value = runCatching { repo.loadRoomEntries(roomId) }.getOrElse { emptyList() }
        // Set only after all other holders, so anything waiting on loaded sees the room, brief,
        // draft, author and history already in place.
        loaded.value = true
    }

    @Composable
    fun TeamBriefScreen(
        roomId: String,
        onBack: () -> Unit,
        repo: MemoryWriter?,
    ) {
        // Passed to the bottom bar and the content so they can launch suspend work; the scope is
        // cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()
        // Every holder is remembered with roomId as key, so opening another room starts from fresh
        // holders rather than keeping the previous room's brief, draft or selection.
        val room = remember(roomId) { mutableStateOf<TeamRoomEntity?>(null) }
        val brief = remember(roomId) { mutableStateOf("") }
        val draft = remember(roomId) { mutableStateOf("") }
        val updatedBy = remember(roomId) { mutableStateOf<String?>(null) }
        val loaded = remember(roomId) { mutableStateOf(false) }
        val saving = remember(roomId) { mutableStateOf(false) }
        val message = remember(roomId) { mutableStateOf<String?>(null) }
        val entries = remember(roomId) { mutableStateOf<List<TeamBriefRevision>>(emptyList()) }
        val selectedEntry = remember(roomId) { mutableStateOf<TeamBriefRevision?>(null) }
        val confirmEntry = remember(roomId) { mutableStateOf<TeamBriefRevision?>(null) }
        // Runs the load on first composition and again whenever roomId changes, cancelling a load
        // still running for the previous room.
        LaunchedEffect(roomId) {
            loadTeamBrief(repo, roomId, room, brief, draft, updatedBy, entries, loaded)
        }
        // The messages are read here during composition because stringResource is composable and
        // cannot be called from the coroutines the bars launch; they are passed down as plain
        // strings.
        val savedText = stringResource(R.string.team_brief_saved)
        val clearedText = stringResource(R.string.bot_memory_editor_cleared)
        val revertedText = stringResource(R.string.memory_entry_reverted)
        // Measured on brief.value: 8001 characters gives true, exactly 8000 gives false. It is
        // recomputed on each recomposition, and the same flag goes to both the bottom bar and the
        // content.
        val tooLong = brief.value.length > 8000
        // The bottom bar and the content get the same holders, scope and strings, so a change
        // written by one is read by the other on the next recomposition.
        Scaffold(
            topBar = { TeamBriefTopBar(onBack) },
            bottomBar = {
                TeamBriefBottomBar(
                    repo, saving, message, scope, brief, roomId, draft, room, updatedBy, entries,
                    selectedEntry, confirmEntry, clearedText, savedText, tooLong, loaded,
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding ->
            TeamBriefContent(
                padding, brief, tooLong, repo, saving, confirmEntry, scope, roomId, draft, room, updatedBy,
                entries, selectedEntry, revertedText, message, clearedText, savedText,
            )
        }
    }
}
