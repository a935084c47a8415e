/*
 * Turns team task records into UI: a mapping from recovery outcomes to actions, a card for one
 * TeamTaskEntity, and the screen that observes a team's tasks. The card derives everything from
 * the entity on each composition. That covers status text and color, elapsed time, a metadata
 * line, and notes parsed from the JSON strings dispatchMatch and capabilityGap, with buttons
 * chosen by status. The screen collects tasks and bots as state and reloads costs whenever the
 * task list changes. It also marks the team as seen once per team id and passes everything to the
 * content inside a Scaffold.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.graphics.Typeface
import android.icu.text.BreakIterator
import android.os.Bundle
import android.text.Layout
import androidx.activity.BackEventCompat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.composable as navComposable
import androidx.navigation.get
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.ProviderThinkingRuleEntity
import com.priviren.app.data.db.TeamArtifactVersionEntity
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.Protocol
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import kotlinx.serialization.json.put
import app.core.BotRepository as TeamBotRepository

/**
 * The team tasks screen of AppUtils (route team_tasks/{roomId}, RouteContentLambda kind 2) with its task card
 * and the recovery outcome mapping. Its parts in no file are written in TeamTasks.kt; TeamTaskRow.java,
 * TeamTaskUpdateAction.java and TeamTaskListLambda.java, which call the card as AppUtils.TeamTaskRow, stay out.
 */
class AppUtilsTeamTasks {
    companion object {
        /**
         * Recovered and Unchanged both map to KEEP, and NeedsManual maps to MANUAL_RECOVERY. The
         * first two are type checks, while Unchanged is matched by equality as a single object.
         * Any other outcome throws NoWhenBranchMatchedException instead of returning.
         */
        fun mapRecoveryOutcome(outcome: RecoveryOutcome): RecoveryAction {
            return when (outcome) {
                is OutcomeRecovered -> RecoveryAction.KEEP
                is OutcomeNeedsManual -> RecoveryAction.MANUAL_RECOVERY
                OutcomeUnchanged -> RecoveryAction.KEEP
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Renders one task as a rounded card. A null onClick leaves the card unclickable, and a
         * null onRecover hides the recovery buttons even for a task that needs recovery.
         * summaryMaxLines caps the summary, showSessionButton can hide the session button, and
         * showLock adds a lock icon after the status.
         */
        @Composable
        fun TeamTaskCard(
            task: TeamTaskEntity,
            memberName: String,
            costEstimate: Long?,
            artifact: TeamArtifactVersionEntity?,
            onOpenArtifacts: () -> Unit,
            onOpenSession: () -> Unit,
            onStop: () -> Unit,
            onRecover: ((String) -> Unit)? = null,
            onClick: (() -> Unit)? = null,
            summaryMaxLines: Int = 3,
            showSessionButton: Boolean = true,
            showLock: Boolean = false,
        ) {
            val error = task.error
            // Only a failed task whose error begins with the [needs-recovery] marker needs
            // recovery. A failed task with any other error gets no recovery buttons.
            val needsRecovery = task.status == "failed" && error != null && error.startsWith("[needs-recovery]")
            // Any status outside the five listed, including an empty one, is labeled with the
            // timeout string.
            val statusLabel = stringResource(
                when (task.status) {
                    "failed" -> R.string.team_task_status_failed
                    "pending" -> R.string.team_task_status_pending
                    "done" -> R.string.team_task_status_done
                    "cancelled" -> R.string.team_task_status_cancelled
                    "running" -> R.string.team_task_status_running
                    else -> R.string.team_task_status_timeout
                }
            )
            // pending, running and done use the primary color. failed, cancelled and any other
            // status use the error color.
            val statusColor = when (task.status) {
                "pending", "running" -> MaterialTheme.colorScheme.primary
                "done" -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.error
            }
            // An unfinished task measures up to now, read once per composition, so its time only
            // advances when the card recomposes. The start is startedAt, or createdAt for a task
            // that never started.
            val finishedAt = task.finishedAt ?: System.currentTimeMillis()
            // A negative span is clamped to 0 before integer division into whole seconds, so for
            // example 125,400 ms becomes 125 s.
            val elapsedSeconds = (finishedAt - (task.startedAt ?: task.createdAt)).coerceAtLeast(0L) / 1000
            // From 60 s on, the text shows minutes and remaining seconds, so 125 s gives 2 and 5.
            // Below that, for example at 59 s, only seconds are passed.
            val elapsed = if (elapsedSeconds >= 60L) {
                stringResource(R.string.team_task_elapsed_minutes, (elapsedSeconds / 60).toInt(), (elapsedSeconds % 60).toInt())
            } else {
                stringResource(R.string.team_task_elapsed, elapsedSeconds.toInt())
            }
            // The summary prefers resultSummary, then error, then the no-result string. A
            // needs-recovery task with no summary therefore shows its marked error here.
            val summary = task.resultSummary ?: task.error
            val colors = MaterialTheme.colorScheme
            val typography = MaterialTheme.typography
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(18.dp))
                    .background(colors.surfaceContainerLowest)
                    .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                    .padding(14.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        task.title,
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.titleSmall,
                    )
                    Spacer(Modifier.size(8.dp))
                    Text(statusLabel, color = statusColor, style = typography.labelMedium)
                    if (showLock) {
                        Spacer(Modifier.size(4.dp))
                        Icon(LockIcon.get(), contentDescription = null, modifier = Modifier.size(18.dp), tint = colors.onSurfaceVariant)
                    }
                }
                // The id is cut to its first 8 characters. The attempt suffix appears only from
                // the second attempt: attempt 3 appends " · 第 3 次", while attempt 1 appends
                // nothing.
                val meta = memberName + " · " + elapsed + " · #" + task.id.take(8) +
                    (if (task.attempt > 1) " · 第 " + task.attempt + " 次" else "")
                Text(meta, modifier = Modifier.padding(top = 4.dp), color = colors.onSurfaceVariant, style = typography.labelSmall)
                // A null estimate hides the cost line entirely. A zero estimate is still shown
                // through CostFormat.
                if (costEstimate != null) {
                    Text(
                        stringResource(R.string.team_task_cost_estimate, CostFormat.format(costEstimate)),
                        modifier = Modifier.padding(top = 2.dp),
                        color = colors.onSurfaceVariant,
                        style = typography.labelSmall,
                    )
                }
                Text(
                    summary ?: stringResource(R.string.team_task_no_result),
                    modifier = Modifier.padding(top = 6.dp),
                    color = colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = summaryMaxLines,
                    style = typography.bodySmall,
                )
                // A missing error or summary counts as empty, so the gated badge appears when
                // NOT_EXECUTED occurs anywhere in either text.
                val combined = (task.error ?: "") + " " + (task.resultSummary ?: "")
                if (combined.contains("NOT_EXECUTED")) {
                    Text(
                        stringResource(R.string.team_task_gated_badge),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(colors.errorContainer)
                            .padding(8.dp),
                        color = colors.error,
                        style = typography.labelMedium,
                    )
                }
                val dispatchMatch = task.dispatchMatch
                // A blank or absent dispatchMatch yields no note. Malformed JSON is caught by
                // runCatching and also yields null instead of failing the card. A missing
                // targetHandle reads as empty, and a missing mismatch reads as false.
                val dispatch = if (dispatchMatch != null && !dispatchMatch.isBlank()) {
                    runCatching { JSONObject(dispatchMatch) }.getOrNull()?.let { obj ->
                        val reason = obj.optString("reason", "")
                        // A reason that is empty or the literal text null is stored as null, so it
                        // cannot produce a mismatch note.
                        DispatchMatch(
                            obj.optString("targetHandle", ""),
                            TagJson.readTags("targetTags", obj),
                            TagJson.readTags("requiredTags", obj),
                            obj.optBoolean("mismatch", false),
                            if (reason.isNotEmpty() && reason != "null") reason else null,
                        )
                    }
                } else {
                    null
                }
                if (dispatch != null) {
                    val mismatch = dispatch.mismatch
                    val reason = dispatch.reason
                    // The mismatch note needs both the flag and a reason. Without that, a target
                    // with no tags gets the untagged note, and a tagged target gets no note. A
                    // mismatch flag without a reason, on an untagged target, still shows the
                    // untagged text in error colors, because the colors follow mismatch alone.
                    val note = if (mismatch && reason != null) {
                        "能力不匹配派发：" + reason
                    } else if (dispatch.targetTags.isEmpty()) {
                        "目标成员 " + dispatch.targetHandle + " 未标注能力"
                    } else {
                        null
                    }
                    if (note != null) {
                        Text(
                            note,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(if (mismatch) colors.errorContainer else colors.surfaceContainerHighest)
                                .padding(8.dp),
                            color = if (mismatch) colors.error else colors.onSurfaceVariant,
                            style = typography.labelMedium,
                        )
                    }
                }
                val capabilityGap = task.capabilityGap
                // A blank, absent or malformed capabilityGap leaves gap null and hides the box. An
                // inner object parsed from the same string supplies required, hits and excluded,
                // while the outer one supplies teamTags and missing.
                val gap = if (capabilityGap != null && !capabilityGap.isBlank()) {
                    runCatching { JSONObject(capabilityGap) }.getOrNull()?.let { obj ->
                        val detail = if (!capabilityGap.isBlank()) {
                            runCatching { JSONObject(capabilityGap) }.getOrNull()?.let { inner ->
                                val array = inner.optJSONArray("required")
                                // A missing required array gives an empty list, and empty entries
                                // are dropped.
                                val required = if (array != null) {
                                    (0 until array.length()).map { array.optString(it, "") }.filter { it.isNotEmpty() }
                                } else {
                                    emptyList()
                                }
                                GapDetail(required, HitJson.readHits("hits", inner), HitJson.readHits("excluded", inner))
                            }
                        } else {
                            null
                        }
                        detail?.let { CapabilityGap(it, GapJson.readList("teamTags", obj), GapJson.readList("missing", obj)) }
                    }
                } else {
                    null
                }
                if (gap != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(colors.surfaceContainerHighest)
                            .padding(8.dp)
                    ) {
                        val detail = gap.detail
                        // Each tag gets a # prefix and the tags are joined by spaces, so [ocr,
                        // pdf] becomes "#ocr #pdf". An empty required or team list shows -, and an
                        // empty missing list shows 无.
                        val required = detail.required.joinToString(" ") { "#$it" }
                        val teamTags = gap.teamTags.joinToString(" ") { "#$it" }
                        val missing = gap.missing.joinToString(" ") { "#$it" }
                        // Order matters: index 2 is the missing-tags line, drawn in the error
                        // color only when missing is non-empty. Index 0 gets no top padding.
                        val lines = listOf(
                            "需要的标签：" + required.ifEmpty { "-" },
                            "团队有的标签：" + teamTags.ifEmpty { "-" },
                            "缺的标签：" + missing.ifEmpty { "无" },
                        )
                        // hits and excluded are each joined with a full-width semicolon using
                        // toString. Each becomes its own line with the same 命中词 prefix, but only
                        // when non-empty, so the box shows at most five lines before the hint.
                        val hitsText = (detail.hits as Iterable<*>).joinToString("；") { it.toString() }
                        val excludedText = (detail.excluded as Iterable<*>).joinToString("；") { it.toString() }
                        val hitLines = listOfNotNull(hitsText.ifEmpty { null }, excludedText.ifEmpty { null })
                            .map { "命中词：$it" }
                        (lines + hitLines).forEachIndexed { index, line ->
                            Text(
                                line,
                                modifier = Modifier.padding(top = if (index == 0) 0.dp else 2.dp),
                                color = if (index == 2 && gap.missing.isNotEmpty()) colors.error else colors.onSurfaceVariant,
                                style = typography.labelSmall,
                            )
                        }
                        Text(
                            stringResource(R.string.team_task_gap_coarse_hint),
                            modifier = Modifier.padding(top = 4.dp),
                            color = colors.onSurfaceVariant.copy(alpha = 0.7f),
                            style = typography.labelSmall,
                        )
                    }
                }
                // Each button appears on its own condition, so a card may show none. Artifacts
                // needs an artifact. Session needs showSessionButton and a sessionId. Stop appears
                // only while the task is pending or running.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    if (artifact != null) {
                        TextButton(onClick = onOpenArtifacts) { ArtifactButtonLabel(artifact) }
                    }
                    if (showSessionButton && task.sessionId != null) {
                        TextButton(onClick = onOpenSession, content = TaskButtonLabels.openSession)
                    }
                    if (task.status == "pending" || task.status == "running") {
                        TextButton(onClick = onStop, content = TaskButtonLabels.stop)
                    }
                    // The three recovery buttons appear together. Each action is remembered per
                    // onRecover, so a new onRecover lambda rebuilds all three.
                    if (needsRecovery && onRecover != null) {
                        val onRetry = remember(onRecover) { RecoveryFn(8, onRecover) }
                        TextButton(onClick = onRetry, content = TaskButtonLabels.recoveryRetry)
                        val onSkip = remember(onRecover) { RecoveryFn(9, onRecover) }
                        TextButton(onClick = onSkip, content = TaskButtonLabels.recoverySkip)
                        val onAbort = remember(onRecover) { RecoveryFn(10, onRecover) }
                        TextButton(onClick = onAbort, content = TaskButtonLabels.recoveryAbort)
                    }
                }
            }
        }

        /**
         * Passes the Scaffold padding, scope, tasks, running state, costs, repository, teamId and
         * bot names to the content, and passes onBack to the top bar.
         */
        @Composable
        fun TeamTasksScreen(
            teamId: String,
            taskRepository: TeamTaskRepository,
            botRepository: TeamBotRepository,
            onBack: () -> Unit,
            onOpenSession: (String) -> Unit,
            onOpenArtifacts: (String) -> Unit,
        ) {
            // Remembering the flow per teamId stops recomposition from starting a new query, and a
            // different teamId switches to that team's flow. Tasks show as an empty list until the
            // first emission.
            val tasksFlow = remember(teamId) { taskRepository.observeTasks(teamId) }
            val tasks = tasksFlow.collectAsState(initial = emptyList())
            val bots = botRepository.observeBots().collectAsState(initial = emptyList<TeamBotEntity>())
            // Maps bot id to name and is rebuilt only when the bot list changes. With duplicate
            // ids the later bot wins, because associate keeps the last pair.
            val botNames = remember(bots.value) { bots.value.associate { it.id to it.name } }
            val scope = rememberCoroutineScope()
            // as? yields null when the application is not an AetherApp, and loadTaskCosts then
            // receives that null.
            val app = LocalContext.current.applicationContext as? AetherApp
            // Keyed on teamId, so switching teams starts from an empty cost map instead of keeping
            // the previous team's figures.
            val costs = remember(teamId) { mutableStateOf(emptyMap<String, Long>()) }
            // Restarts whenever the task list or team changes, cancelling any run still in
            // progress. Costs keep their prior values until the new run writes them.
            LaunchedEffect(tasks.value, teamId) { loadTaskCosts(app, tasks, costs) }
            val context = LocalContext.current
            val running = TeamRunTracker.running.collectAsState()
            // Runs once per teamId: when the screen enters composition and again after each team
            // switch.
            LaunchedEffect(teamId) { markTeamSeen(context, teamId) }
            Scaffold(
                topBar = { TeamTasksTopBar(onBack) },
                containerColor = MaterialTheme.colorScheme.background,
                content = { padding ->
                    TeamTasksContent(padding, scope, onOpenArtifacts, onOpenSession, tasks, running, costs, taskRepository, teamId, botNames)
                },
            )
        }
    }
}
