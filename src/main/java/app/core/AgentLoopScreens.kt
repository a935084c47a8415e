package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The route "add_groups_to_agent_loop" (Usage kind 11), in no file: the model groups not yet in the agent loop, picked
 * in the first commit's selectable groups card (AgentGroupsContent kind 0, its rows toggled by GroupToggle, their
 * members named from the published config), or its "No groups available" message (the screen body of
 * AgentGroupsContent's other kind, out with LambdaDispatch2); the add button appends the picked groups to the agent
 * loop's groups (SettingsStore.saveAgentGroupOrder) and goes back.
 */
@Composable
fun AddGroupsToAgentLoopScreen(store: SettingsStore, navController: NavHostController) {
    val config by store.configState.collectAsState()
    val inLoop = config.agentLoopGroupIds.toSet()
    val groups = config.modelGroups.filterIsInstance<ModelGroup>().filter { it.id !in inLoop }
    val selectedIds = remember { mutableStateOf(emptySet<String>()) }
    // The card reads the models' names from the config through a state holder.
    val configState = remember(config) { mutableStateOf<Any?>(config) }
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.agent_loop_section_title), onBack = { navController.popBackStack() }, scrollable = false) {
        if (groups.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.agent_loop_section_no_available_groups), style = MaterialTheme.typography.titleMedium)
            }
            return@SettingsScaffold
        }
        Column {
            LazyColumn(Modifier.weight(1f)) {
                item { AgentGroupsContent(groups, selectedIds, configState, 0).invoke(this, currentComposer, 0) }
            }
            val picked = groups.map { it.id }.filter { it in selectedIds.value }
            Button(
                onClick = {
                    store.saveAgentGroupOrder(config.agentLoopGroupIds.filterIsInstance<String>() + picked)
                    navController.popBackStack()
                },
                enabled = picked.isNotEmpty(),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { Text(stringResource(R.string.add_models_to_group_add_count, picked.size)) }
        }
    }
}

/**
 * The route "add_models_to_group/{groupId}" (Usage kind 9), in no file: the models not yet in the group, added to
 * its members in the picked order (SettingsStore.updateGroup). An id no group has draws nothing.
 */
@Composable
fun AddModelsToGroupScreen(store: SettingsStore, navController: NavHostController, groupId: String?) {
    val config by store.configState.collectAsState()
    val group = config.modelGroups.filterIsInstance<ModelGroup>().firstOrNull { it.id == groupId } ?: return
    AddModelsScreen(store, navController, group.name, group.memberEntryIds.filterIsInstance<String>().toSet(), R.string.add_models_to_group_all_in_group) { picked ->
        store.updateGroup(ModelGroup(group.id, group.name, ArrayList(group.memberEntryIds.filterIsInstance<String>() + picked), group.strategy,
            group.fallbackStrategy, group.defaultThinkingLevel, group.contextLimitTokens, group.lastContextLimitTokens))
    }
}

/** The route "add_models_to_agent_loop" (Usage kind 10), in no file: the models not yet in the agent loop, appended to its models (SettingsStore.saveAgentOrder). */
@Composable
fun AddModelsToAgentLoopScreen(store: SettingsStore, navController: NavHostController) {
    val config by store.configState.collectAsState()
    val inLoop = config.agentLoopModelEntryIds.filterIsInstance<String>()
    AddModelsScreen(store, navController, stringResource(R.string.agent_loop_section_title), inLoop.toSet(), R.string.agent_loop_section_no_available_models) { picked ->
        store.saveAgentOrder(inLoop + picked)
    }
}

/**
 * The model picker of the two add-models routes: the usable models (SettingsStore.listAll) less those already in
 * [present], filtered by the search field, each with a check box; the list's message when none is left is the first
 * commit's list item (EmptyMatchesItem: "No matching models" when the search hides them all, else [emptyRes]); "Add N"
 * hands the picked entry ids to [onAdd] and goes back.
 */
@Composable
fun AddModelsScreen(store: SettingsStore, navController: NavHostController, title: String, present: Set<String>, emptyRes: Int, onAdd: (List<String>) -> Unit) {
    val config by store.configState.collectAsState()
    val available = remember(config) { store.listAll() }.filter { it.uuid !in present }
    val query = remember { mutableStateOf("") }
    val picked = remember { mutableStateOf(emptyList<String>()) }
    val shown = available.filter { query.value.isBlank() || it.details().label.contains(query.value.trim(), ignoreCase = true) }
    SettingsWidgets.SettingsScaffold(title = title, onBack = { navController.popBackStack() }, scrollable = false) {
        OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text(stringResource(R.string.add_models_to_group_search_models)) }, singleLine = true)
        LazyColumn(Modifier.weight(1f)) {
            if (shown.isEmpty()) item { EmptyMatchesItem(available.isNotEmpty(), emptyRes).invoke(this, currentComposer, 0) }
            for (entry in shown) item(entry.uuid) {
                val checked = entry.uuid in picked.value
                val toggle = { picked.value = if (checked) picked.value - entry.uuid else picked.value + entry.uuid }
                Row(Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked, { toggle() })
                    Column {
                        Text(entry.details().label, style = MaterialTheme.typography.bodyLarge)
                        Text(store.findProvider(entry.providerInstanceId)?.label ?: "", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
        Button(
            onClick = { onAdd(picked.value); navController.popBackStack() },
            enabled = picked.value.isNotEmpty(),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) { Text(stringResource(R.string.add_models_to_group_add_count, picked.value.size)) }
    }
}
