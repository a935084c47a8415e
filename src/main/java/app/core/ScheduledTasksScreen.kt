/*
 * Lists scheduled tasks, shows one task's run history, and edits or creates a task, all inside
 * TaskScaffold's top bar and scrolling column. The list observes the stored tasks through a
 * callback flow over PreferenceObserverCollector and toggles alarms through the scheduler, while
 * the history page reads its task only once. Routes tie the pages together: the list opens
 * scheduled_tasks/edit, with or without a taskId, and scheduled_tasks/runs/<id>, and a run opens
 * chat/<sessionId>. The editor keeps its fields in remembered state, validates them on each
 * recomposition, and on save rebuilds the whole ScheduledTask.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.chat.ScheduledTaskManager
import com.priviren.app.R
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.callbackFlow

/*
 * The scheduled-task routes (FDefaultDelegate kinds 10-12): the list and a task's run history have no screen in the
 * sources; the editor is written from the first commit's AetherUiKt.scheduleEditorScreen, which waits in
 * AetherUiKtOther for ScheduledTaskViewModel, ScreensList2 and its session pickers (in no file). The tasks are
 * ScheduleStore's (kind 3); ScheduledTaskManager's scheduler (kind 11) sets, moves and cancels their exact alarms.
 */

private val repeatLabels = linkedMapOf(
    RepeatMode.ONCE to R.string.scheduled_task_repeat_once,
    RepeatMode.DAILY to R.string.scheduled_task_repeat_daily,
    RepeatMode.WEEKDAYS to R.string.scheduled_task_repeat_weekdays,
    RepeatMode.CUSTOM to R.string.scheduled_task_repeat_custom,
)

/**
 * With onAdd null, no floating button is drawn, and the button's icon uses the title as its
 * content description. Content sits in a vertically scrolling column, padded first by the
 * scaffold's insets and then by 16 dp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TaskScaffold(title: String, onBack: () -> Unit, onAdd: (() -> Unit)? = null, content: @Composable () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            )
        },
        floatingActionButton = { onAdd?.let { FloatingActionButton(onClick = it) { Icon(Icons.Filled.Add, title) } } },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            content()
        }
    }
}

/**
 * Zero-pads both fields: hour 9 and minute 5 give "09:05", the form the editor seeds its time
 * field with and parses back.
 */
private fun timeText(task: ScheduledTask) = "%02d:%02d".format(task.timeOfDayHour, task.timeOfDayMinute)

/** The tasks: each with its time, repeat and switch (its alarm set or cancelled); a tap edits it, its runs open its history. */
@Composable
fun ScheduledTasksScreen(nav: NavHostController) {
    val context = LocalContext.current
    // Remembered without keys, so the store and the scheduler are built once per entry into the
    // composition, not on each recomposition.
    val store = remember { ScheduleStore(context, 3) }
    val scheduler = remember { ScheduledTaskManager(context, 11) }
    // The list follows the stored tasks (PreferenceObserverCollector), so a run recorded while it is open shows.
    @Suppress("UNCHECKED_CAST")
    val tasks = remember { callbackFlow<Any?> { PreferenceObserverCollector(store).run(this) } }.collectAsState(store.loadTasks()).value as List<ScheduledTask>
    TaskScaffold(stringResource(R.string.sessionlist_scheduled_tasks), { nav.popBackStack() }, { nav.navigate("scheduled_tasks/edit") }) {
        for (task in tasks) {
            Row(Modifier.fillMaxWidth().clickable { nav.navigate("scheduled_tasks/edit?taskId=${task.id}") }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(task.label, style = MaterialTheme.typography.bodyLarge)
                    // repeatLabels.getValue throws NoSuchElementException for any repeat mode it
                    // has no label for.
                    Text("${timeText(task)} · ${stringResource(repeatLabels.getValue(task.repeatMode))}", style = MaterialTheme.typography.bodySmall)
                    if (task.runHistory.isNotEmpty()) {
                        // Shown only when there are runs; for example, three runs give "3 ×". This
                        // inner clickable takes the taps on the count, so they open the history
                        // instead of the editor.
                        Text("${task.runHistory.size} ×", Modifier.clickable { nav.navigate("scheduled_tasks/runs/${task.id}") }, color = MaterialTheme.colorScheme.primary)
                    }
                }
                // The switch shows the stored enabled flag. A flip only calls setEnabled, and the
                // switch moves once the stored task changes and the flow emits the new list.
                Switch(task.enabled, { enabled -> scheduler.setEnabled(task.id, enabled) })
            }
        }
    }
}

/** A task's runs, newest first: when it fired, whether it succeeded and the reply's start; a tap opens the run's chat. */
@Composable
fun ScheduledTaskRunsScreen(nav: NavHostController, taskId: String) {
    val context = LocalContext.current
    // Read once per taskId and not observed, so a run recorded while this page is open appears
    // only when the page is entered again.
    val task = remember(taskId) { ScheduleStore(context, 3).findTask(taskId) }
    TaskScaffold(task?.label ?: "", { nav.popBackStack() }) {
        // A missing task gives an empty title and no rows. Runs are sorted by firedAt in
        // descending order, so the latest comes first.
        for (run in task?.runHistory.orEmpty().sortedByDescending { it.firedAt }) {
            // Runs without a session are not clickable, so no chat route is ever built from a null
            // id.
            Column(Modifier.fillMaxWidth().clickable(enabled = run.sessionId != null) { nav.navigate("chat/${run.sessionId}") }.padding(vertical = 8.dp)) {
                // firedAt is read as epoch milliseconds and formatted in the default locale. A
                // failed run gets " ✕" appended.
                Text(DateFormat.getDateTimeInstance().format(Date(run.firedAt)) + if (run.ok) "" else " ✕", style = MaterialTheme.typography.bodyMedium)
                run.preview?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 2) }
            }
        }
    }
}

/**
 * The editor (taskId null: a new task, daily at 9:00, enabled, in a new chat): name, message, time, repeat and, for a
 * custom repeat, its weekdays. Save stores the task and sets its alarm; an existing task can be deleted (its alarm
 * cancelled). The last run's chat opens through onOpenSession.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ScheduleEditorScreen(taskId: String?, onBack: Thunk, onOpenSession: UnaryFunction) {
    val context = LocalContext.current
    val store = remember { ScheduleStore(context, 3) }
    val scheduler = remember { ScheduledTaskManager(context, 11) }
    // A null taskId and an id the store cannot find both leave task null, and the page then
    // creates a new task.
    val task = remember(taskId) { taskId?.let { store.findTask(it) } }
    // Each field is seeded once, from the task or from its default (empty, 09:00, daily, no days).
    // remember has no key, so a later change of task does not reseed the fields.
    var name by remember { mutableStateOf(task?.label ?: "") }
    var prompt by remember { mutableStateOf(task?.prompt ?: "") }
    var time by remember { mutableStateOf(task?.let { timeText(it) } ?: "09:00") }
    var repeat by remember { mutableStateOf(task?.repeatMode ?: RepeatMode.DAILY) }
    var days by remember { mutableStateOf(task?.customDays?.map { it as Int }?.toSet() ?: emptySet()) }
    // Parsed on every recomposition. " 7:30 " trims to 7:30 and gives (7, 30). "24:00" matches the
    // pattern but fails the hour range, and "7:3" fails the pattern; both give null.
    val parsedTime = Regex("(\\d{1,2}):(\\d{2})").matchEntire(time.trim())?.destructured?.let { (h, m) -> h.toInt() to m.toInt() }
        ?.takeIf { (h, m) -> h in 0..23 && m in 0..59 }
    // Saving needs a name, a message, a valid time and, for a custom repeat, at least one day; a
    // custom repeat with no day picked gives false.
    val valid = name.isNotBlank() && prompt.isNotBlank() && parsedTime != null && (repeat != RepeatMode.CUSTOM || days.isNotEmpty())
    TaskScaffold(name.ifBlank { stringResource(R.string.sessionlist_scheduled_tasks) }, { onBack.invoke() }) {
        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.skill_detail_label_name)) }, singleLine = true)
        OutlinedTextField(prompt, { prompt = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.scheduled_task_field_message)) })
        OutlinedTextField(time, { time = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.scheduled_task_field_time)) },
            isError = parsedTime == null, singleLine = true)
        Text(stringResource(R.string.scheduled_task_field_repeat), style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // repeatLabels is a linked map, so the chips keep its order: once, daily, weekdays,
            // custom.
            for ((mode, label) in repeatLabels) FilterChip(repeat == mode, { repeat = mode }, { Text(stringResource(label)) })
        }
        if (repeat == RepeatMode.CUSTOM) {
            // The seven chips wrap onto a second line where the screen is narrow, so each day can be picked.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Calendar's days: 1 Sunday ... 7 Saturday.
                for (day in 1..7) {
                    // shortWeekdays is indexed by Calendar day numbers, so 1 to 7 fit it directly,
                    // with labels in the default locale.
                    val label = java.text.DateFormatSymbols.getInstance().shortWeekdays[day]
                    // A tap toggles membership: with days {2, 4}, a tap on 4 gives {2}.
                    FilterChip(day in days, { days = if (day in days) days - day else days + day }, { Text(label) })
                }
            }
        }
        task?.lastResultSessionId?.let { sessionId ->
            TextButton(onClick = { onOpenSession.invoke(sessionId) }) { Text(stringResource(R.string.scheduled_task_field_session)) }
        }
        Row {
            // valid gates the button, so parsedTime!! is non-null here. Days are kept only for a
            // custom repeat. A new task gets a random UUID, enabled true and the current time as
            // createdAt, while an existing task keeps its id and every field the form does not
            // show. The alarm is registered only when the saved task is enabled.
            TextButton(enabled = valid, onClick = {
                val (hour, minute) = parsedTime!!
                val saved = ScheduledTask(task?.id ?: UUID.randomUUID().toString(), name.trim(), hour, minute, repeat,
                    if (repeat == RepeatMode.CUSTOM) days else emptySet<Int>(), prompt.trim(), task?.targetMode ?: NewSessionTarget,
                    task?.modelId, task?.modelBinding, task?.enabled ?: true, task?.createdAt ?: System.currentTimeMillis(),
                    task?.startDateMs, task?.endDateMs, task?.lastFiredAt, task?.lastResultPreview, task?.lastResultSessionId,
                    task?.runHistory ?: emptyList<TaskRun>())
                store.upsertTask(saved)
                if (saved.enabled) scheduler.register(saved)
                onBack.invoke()
            }) { Text(stringResource(R.string.common_save)) }
            // Delete appears only for an existing task; it calls scheduler.cancelTask with that
            // task's id, then goes back.
            if (task != null) {
                TextButton(onClick = { scheduler.cancelTask(task.id); onBack.invoke() }) {
                    Text(stringResource(R.string.delete), color = MaterialTheme.colorScheme.error)
                }
            }
        }
    }
}
