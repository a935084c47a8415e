/*
 * Two of the room's pages (the room screen's bottom bar opens them): team_usage/{roomId} (FDefaultDelegate 16) and
 * team_conflicts/{roomId} (17). The sources hold no screen composable for either, only inner parts: the usage page's
 * budget card is the first commit's AppUtils3.BudgetContent (LedgerCardLambda kind 0) over the room's budget scope,
 * and its loader, AppUtils3.loadTeamUsage, is in no file (only its coroutine frame, TeamUsageContinuation); the
 * conflicts page's detector is the first commit's TeamPatternDetector, its card (TeamScreenContent kind 3) waits in
 * TeamScreenContent.java, out of the build, so the cards are drawn plainly here.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.AetherApp
import com.priviren.app.R
import java.time.ZoneId
import kotlinx.coroutines.flow.first

/** A room page's frame: back and the title above its scrolling content. */
@Composable
private fun RoomPage(navController: NavHostController, title: Int, content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize().safeDrawingPadding()) {
        Column(Modifier.padding(12.dp).verticalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ navController.popBackStack() }) { Text("←") }
                Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
            }
            content()
        }
    }
}

/**
 * The room's usage: today's spend of the room's budget scope (the room id, as UsageBudget keys a room's budget) in the
 * budget card, then the room's ledger rows by bot and by task.
 */
@Composable
fun TeamUsageScreen(navController: NavHostController, roomId: String) {
    val context = LocalContext.current
    val usage = remember { mutableStateOf<Pair<BudgetState, UsageBreakdown>?>(null) }
    LaunchedEffect(roomId) { usage.value = loadTeamUsage(context, roomId) }
    RoomPage(navController, R.string.team_usage_title) {
        usage.value?.let { (state, breakdown) ->
            AppUtils3.BudgetContent(state, currentComposer, 0)
            for ((title, rows) in listOf(R.string.usage_by_bot to breakdown.byBot, R.string.usage_by_task to breakdown.byTask)) {
                if (rows.isEmpty()) continue
                Text(stringResource(title), style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 12.dp, bottom = 4.dp))
                for (row in rows) Text("${row.label} · ${row.count} · ${UsageAggregator.formatCost(row.cost)}", Modifier.padding(vertical = 2.dp))
            }
        }
    }
}

/** The room's budget state of today and its ledger rows grouped, bots and tasks named; null without the app's container. */
suspend fun loadTeamUsage(context: Context, roomId: String): Pair<BudgetState, UsageBreakdown>? {
    val container = (context.applicationContext as? AetherApp)?.container ?: return null
    val ledger = container.usageLedgerRepository
    val day = PeriodWindows.windowFor(PeriodKind.DAY, System.currentTimeMillis(), ZoneId.systemDefault())
    val totals = ledger.queryUsageTotals(day.start, day.end, roomId)
    val stored = ledger.getBudget(roomId)
    val records = ledger.queryLedger(roomId, null, null, 1000)
    val state = BudgetState(
        PeriodKind.DAY.wireName, totals.costMicros,
        stored?.hardLimitMicros?.takeIf { it != 0L }, stored?.softLimitMicros?.takeIf { it != 0L }, day.end,
        totals.unpricedCalls.toInt(), totals.unpricedTokens,
        records.count { it.status == "pending" }, "normal", false, false, 0, stored?.budgetVersion ?: 0,
    )
    val botNames = container.teamRepository.observeActiveBots().first().associate { it.id to it.name }
    val taskTitles = container.teamTaskRepository.listTasksByRoom(roomId).associate { it.id to it.title }
    return state to UsageAggregator.breakdown(records, botNames, taskTitles, emptyMap<String, String>())
}

/**
 * The room's conflicts: TeamPatternDetector over the room's stored activity, one card per pattern with its signature,
 * target, the bots involved (by name) and its evidence.
 */
@Composable
fun TeamConflictsScreen(navController: NavHostController, roomId: String) {
    val container = (LocalContext.current.applicationContext as AetherApp).container
    val conflicts = remember { mutableStateOf<List<ConflictPattern>?>(null) }
    val botNames = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    LaunchedEffect(roomId) {
        botNames.value = container.teamRepository.observeActiveBots().first().associate { it.id to it.name }
        @Suppress("UNCHECKED_CAST")
        conflicts.value = TeamPatternDetector.detectPatterns(container.teamActivityDao.getActivities(roomId, -1L)) as List<ConflictPattern>
    }
    val signatures = listOf(R.string.team_conflict_sig_overwrite, R.string.team_conflict_sig_opposite,
        R.string.team_conflict_sig_alternating, R.string.team_conflict_sig_without_read)
    RoomPage(navController, R.string.team_conflict_title) {
        Text(stringResource(R.string.team_conflict_note), style = MaterialTheme.typography.bodySmall)
        val found = conflicts.value ?: return@RoomPage
        if (found.isEmpty()) Text(stringResource(R.string.team_conflict_empty), Modifier.padding(vertical = 12.dp))
        for (conflict in found) {
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Column(Modifier.padding(12.dp)) {
                    Text(stringResource(signatures[conflict.kind.ordinal]) + " · " + conflict.targetLabel, style = MaterialTheme.typography.titleSmall)
                    Text(conflict.actors.joinToString(", ") { botNames.value[it] ?: it.toString() }, style = MaterialTheme.typography.bodySmall)
                    for (line in conflict.evidence) Text(line.toString(), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
