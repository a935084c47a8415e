package app.core

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.UsageBudgetEntity
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** How many of the newest ledger rows the usage screen groups. */
private const val LEDGER_ROWS = 1000

/**
 * The usage route's screen (route "usage", MultiSlotContent variant 0, which hands it the settings store, the chat
 * repository and the back, account and recharge actions, ProviderAction 1-3). The first commit holds its loader,
 * loadProviderState (budget, breakdown, loading flag), and the budget card, AppUtils3.BudgetContent around
 * LedgerCardLambda; the screen around them is in no file. It shows today's spend against the global daily budget,
 * a field that stores that budget (UsageBudgetEntity, scope "global", period "day", which UsageBudget enforces),
 * and the ledger's cost by bot, task and team as UsageAggregator.breakdown computes it.
 */
@Composable
fun UsageScreen(settings: SettingsStore, chats: ChatRepository, onBack: Thunk, onAccount: Thunk, onRecharge: Thunk) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val budget = remember { mutableStateOf<BudgetState?>(null) }
    val breakdown = remember { mutableStateOf<UsageBreakdown?>(null) }
    val loading = remember { mutableStateOf(true) }
    val reload = remember { mutableIntStateOf(0) }
    val limitText = remember { mutableStateOf("") }
    LaunchedEffect(reload.intValue) {
        loadProviderState(budget, breakdown, loading, context, "global")
    }
    SettingsWidgets.SettingsScaffold(
        title = stringResource(R.string.team_usage_title),
        onBack = { onBack() },
        actions = {
            TextButton(onClick = { onAccount() }) { Text(stringResource(R.string.usage_account)) }
            TextButton(onClick = { onRecharge() }) { Text(stringResource(R.string.usage_recharge)) }
        },
    ) {
        budget.value?.let { AppUtils3.BudgetContent(it, androidx.compose.runtime.currentComposer, 0) }
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            OutlinedTextField(
                value = limitText.value,
                onValueChange = { limitText.value = it },
                label = { Text(stringResource(R.string.usage_daily_limit)) },
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
            Button(
                onClick = {
                    val dollars = limitText.value.trim().toDoubleOrNull() ?: return@Button
                    scope.launch {
                        saveDailyLimit(context, "global", (dollars * 1_000_000).toLong())
                        reload.intValue++
                    }
                },
                modifier = Modifier.padding(start = 8.dp),
            ) { Text(stringResource(R.string.common_save)) }
        }
        breakdown.value?.let { usage ->
            GroupSection(stringResource(R.string.usage_by_bot), usage.byBot)
            GroupSection(stringResource(R.string.usage_by_task), usage.byTask)
            GroupSection(stringResource(R.string.usage_by_team), usage.byRoom)
        }
    }
}

/** One grouping of the breakdown: a heading, then each group's label, record count and cost. */
@Composable
private fun GroupSection(title: String, rows: List<GroupRow>) {
    if (rows.isEmpty()) return
    Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 12.dp, bottom = 4.dp))
    for (row in rows) {
        Text("${row.label} · ${row.count} · ${UsageAggregator.formatCost(row.cost)}", modifier = Modifier.padding(vertical = 2.dp))
    }
}

/**
 * The budget and ledger breakdown that loadProviderState publishes, for [scope]'s daily budget: today's spend from
 * the ledger totals, the stored hard and soft limits, the unpriced calls and the pending rows, and the newest ledger
 * rows grouped by bot, task and room (rooms named as the rows name them). Null when the app holds no container.
 */
suspend fun loadBudgetState(context: Context, scope: String): Pair<BudgetState, UsageBreakdown>? {
    val app = context.applicationContext as? AetherApp ?: return null
    val repository = app.container.usageLedgerRepository
    val now = System.currentTimeMillis()
    val day = PeriodWindows.windowFor(PeriodKind.DAY, now, ZoneId.systemDefault())
    val totals = repository.queryUsageTotals(day.start, day.end, null)
    val stored = repository.getBudget(scope)
    val records = repository.queryLedger(null, null, null, LEDGER_ROWS)
    val state = BudgetState(
        PeriodKind.DAY.wireName, totals.costMicros,
        stored?.hardLimitMicros?.takeIf { it != 0L }, stored?.softLimitMicros?.takeIf { it != 0L }, day.end,
        totals.unpricedCalls.toInt(), totals.unpricedTokens,
        records.count { it.status == "pending" }, "normal", false, false, 0, stored?.budgetVersion ?: 0,
    )
    val roomNames = records.filter { it.roomId != null && it.roomName != null }.associate { it.roomId!! to it.roomName!! }
    // Bots and tasks by name, as the room's usage (TeamPages.loadTeamUsage) names them.
    val botNames = app.container.teamRepository.observeActiveBots().first().associate { it.id to it.name }
    val taskTitles = records.mapNotNull { it.taskId }.distinct().mapNotNull { app.container.teamTaskRepository.getTaskById(it) }.associate { it.id to it.title }
    return state to UsageAggregator.breakdown(records, botNames, taskTitles, roomNames)
}

/** Stores [hardLimitMicros] as [scope]'s daily budget, a new budget version each time. */
private suspend fun saveDailyLimit(context: Context, scope: String, hardLimitMicros: Long) {
    val app = context.applicationContext as? AetherApp ?: return
    val repository = app.container.usageLedgerRepository
    val previous = repository.getBudget(scope)
    repository.budgetDao.upsert(
        UsageBudgetEntity(
            scope = scope, period = PeriodKind.DAY.wireName, softLimitMicros = previous?.softLimitMicros ?: 0L,
            hardLimitMicros = hardLimitMicros, budgetVersion = (previous?.budgetVersion ?: 0) + 1,
            updatedAt = System.currentTimeMillis(),
        ),
    )
}
