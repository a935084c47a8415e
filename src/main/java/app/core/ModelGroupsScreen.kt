package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.DropdownMenu
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.AetherApp
import com.priviren.app.R
import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The route "model_groups" (Usage kind 7, the settings row Model groups): its screen is in no file and its list
 * content (ListContentLambdaOther's default mode: ListItemRenderer, ModelGroupsSectionLambda, the TokenSpecs items)
 * stays out, so this draws that list's parts whose jobs the page exists for: the groups, each opening
 * model_group/{groupId}, or "No groups"; the top bar's New group dialog, whose Create is the first commit's
 * ActionLambda5 kind 22 (a blank name is ignored, the name is stored trimmed, the first group becomes the default
 * primary one); then the agent loop's section (AgentLoopSection).
 */
@Composable
fun ModelGroupsScreen(store: SettingsStore, navController: NavHostController) {
    val config by store.configState.collectAsState()
    val groups = config.modelGroups.filterIsInstance<ModelGroup>()
    val showNew = remember { mutableStateOf(false) }
    val name = remember { mutableStateOf("") }
    val configState = remember(store) { StoreConfigState(store) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    SettingsWidgets.SettingsScaffold(
        title = stringResource(R.string.model_groups_model_groups), onBack = { navController.popBackStack() }, scrollable = false,
        actions = { IconButton(onClick = { showNew.value = true }) { Icon(Icons.Filled.Add, stringResource(R.string.model_groups_new_group)) } },
    ) {
        LazyColumn(state = listState) {
            if (groups.isEmpty()) item { Text(stringResource(R.string.model_groups_none), Modifier.padding(16.dp)) }
            for (group in groups) item("group:" + group.id) {
                SettingsWidgets.SettingsItem(
                    title = group.name, subtitle = modelCount(group.memberEntryIds.size),
                    onClick = { navController.navigate("model_group/" + group.id) },
                )
            }
            // The default groups' pickers after the groups (ModelGroupsSectionLambda kind 0, out with
            // ModelUiKt.GroupSelector): each sets its group through ConfigSetter kinds 4 to 8.
            if (groups.isNotEmpty()) item("defaults") {
                SettingsWidgets.SettingsGroup {
                    val pickers = listOf(
                        "Default Primary" to config.defaultPrimaryGroupId, "Default Sub" to config.defaultSubGroupId,
                        stringResource(R.string.model_groups_voice_input) to config.voiceInputGroupId,
                        stringResource(R.string.model_groups_voice_output) to config.voiceOutputGroupId,
                        stringResource(R.string.model_groups_vision) to config.visionGroupId,
                    )
                    pickers.forEachIndexed { index, (title, selectedId) -> GroupPicker(title, groups, selectedId, ConfigSetter(store, 4 + index)) }
                }
            }
            agentLoopSection(store, navController, config, listState, scope)
        }
    }
    if (showNew.value) {
        AlertDialog(
            onDismissRequest = { showNew.value = false },
            title = { Text(stringResource(R.string.model_groups_new_group)) },
            text = {
                OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                    label = { Text(stringResource(R.string.model_groups_group_name)) })
            },
            confirmButton = { TextButton(onClick = { ActionLambda5(store, name, configState, showNew).invoke() }) { Text(stringResource(R.string.model_groups_create)) } },
            dismissButton = { TextButton(onClick = { showNew.value = false }) { Text(stringResource(R.string.common_cancel)) } },
        )
    }
}

/** The route "agent_loop_models" (MarkdownContent kind 1, which holds only the nav controller), in no file: the agent loop's section alone, on the container's store. */
@Composable
fun AgentLoopModelsScreen(navController: NavHostController) {
    val store = (LocalContext.current.applicationContext as AetherApp).container.providerRepository
    val config by store.configState.collectAsState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.agent_loop_section_title), onBack = { navController.popBackStack() }, scrollable = false) {
        LazyColumn(state = listState) { agentLoopSection(store, navController, config, listState, scope) }
    }
}

/**
 * The agent loop's section of the model groups list (ListContentLambdaOther, after the defaults): the loop's groups
 * (badge Group) then its models, each id resolved to its group or entry once, in the loop's order, or the empty hint
 * when both are empty; each row moves up or down through the first commit's AgentReorderer (rows keyed
 * "agent_group:<id>" and "agent_entry:<id>", as it reads them) and is removed from the loop; then the add buttons
 * (ComposeLambda11 kind 13) that open add_models_to_agent_loop and add_groups_to_agent_loop.
 */
private fun LazyListScope.agentLoopSection(store: SettingsStore, navController: NavHostController, config: ProviderConfig, listState: LazyListState, scope: CoroutineScope) {
    val groups = config.agentLoopGroupIds.distinct().mapNotNull { id -> config.modelGroups.filterIsInstance<ModelGroup>().firstOrNull { it.id == id } }
    val entries = config.agentLoopModelEntryIds.distinct().mapNotNull { id -> config.modelEntries.filterIsInstance<ModelEntry3>().firstOrNull { it.id == id } }
    val groupKeys = groups.map { "agent_group:" + it.id }
    val entryKeys = entries.map { "agent_entry:" + it.id }
    item("agent_loop_section_header") {
        Text(stringResource(R.string.agent_loop_section_title), Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp), style = MaterialTheme.typography.titleMedium)
    }
    if (groups.isEmpty() && entries.isEmpty()) {
        item("agent_loop_section_empty") { Text(stringResource(R.string.agent_loop_section_empty_hint), Modifier.padding(horizontal = 16.dp)) }
    }
    groups.forEachIndexed { i, group ->
        item(groupKeys[i]) {
            AgentLoopRow(group.name + " · " + stringResource(R.string.agent_loop_section_group_badge),
                if (group.memberEntryIds.isEmpty()) stringResource(R.string.agent_loop_section_empty_group_subtitle) else modelCount(group.memberEntryIds.size),
                groupKeys, i, listState, scope, store) { store.saveAgentGroupOrder(config.agentLoopGroupIds.filterIsInstance<String>() - group.id) }
        }
    }
    entries.forEachIndexed { i, entry ->
        item(entryKeys[i]) {
            AgentLoopRow(entry.details().label, store.findProvider(entry.providerInstanceId)?.label, entryKeys, i, listState, scope, store) {
                store.saveAgentOrder(config.agentLoopModelEntryIds.filterIsInstance<String>() - entry.id)
            }
        }
    }
    item("agent_loop_section_add_buttons") {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            OutlinedButton(onClick = { navController.navigate("add_models_to_agent_loop") }, Modifier.weight(1f).padding(end = 4.dp)) {
                Text(stringResource(R.string.model_group_detail_add_models))
            }
            OutlinedButton(onClick = { navController.navigate("add_groups_to_agent_loop") }, Modifier.weight(1f).padding(start = 4.dp)) {
                Text(stringResource(R.string.agent_loop_section_add_groups))
            }
        }
    }
}

/** One row of the agent loop: up and down (AgentReorderer, from this row's item onto its neighbour's), and Remove. */
@Composable
private fun AgentLoopRow(title: String, subtitle: String?, keys: List<String>, index: Int, listState: LazyListState, scope: CoroutineScope, store: SettingsStore, onRemove: () -> Unit) {
    val move = { to: Int ->
        val items = listState.layoutInfo.visibleItemsInfo
        val from = items.firstOrNull { it.key == keys[index] }
        val onto = keys.getOrNull(to)?.let { key -> items.firstOrNull { it.key == key } }
        if (from != null && onto != null) scope.launch {
            @Suppress("UNCHECKED_CAST")
            (AgentReorderer(store, null) as suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Any?).invoke(this, from, onto)
        }
    }
    SettingsWidgets.SettingsItem(title = title, subtitle = subtitle, trailing = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { move(index - 1) }, enabled = index > 0) { Icon(Icons.Filled.KeyboardArrowUp, stringResource(R.string.agent_loop_section_move_up)) }
            IconButton(onClick = { move(index + 1) }, enabled = index < keys.size - 1) { Icon(Icons.Filled.KeyboardArrowDown, stringResource(R.string.agent_loop_section_move_down)) }
            TextButton(onClick = onRemove) { Text(stringResource(R.string.agent_loop_section_remove)) }
        }
    })
}

@Composable
private fun modelCount(count: Int): String =
    if (count == 1) stringResource(R.string.agent_loop_models_model_count_singular) else stringResource(R.string.agent_loop_models_model_count_plural, count)

/**
 * The store's published config as the MutableState that the first commit's group actions read and the model group
 * pickers hold (ActionLambda5 kind 22 reads it right after its add, so it reads the store, not a copy).
 */
class StoreConfigState(private val store: SettingsStore) : MutableState<ProviderConfig> {
    override var value: ProviderConfig
        get() = store.snapshotConfig()
        set(value) = store.saveConfig(value)
    override fun component1(): ProviderConfig = value
    override fun component2(): (ProviderConfig) -> Unit = { value = it }
}

/** A new group of the given name (a fresh id, no members, fallback on failure): ModelGroup(name = ...) as ActionLambda5 kinds 22 and 27 build it. */
fun ModelGroup(name: String): ModelGroup = ModelGroup(name, null, null, null, null, null, 124)

/** One default group's picker (ModelUiKt.GroupSelector): its title, the picked group's name or "No groups", and a menu of the groups. */
@Composable
private fun GroupPicker(title: String, groups: List<ModelGroup>, selectedId: String?, onSelect: UnaryFunction) {
    val expanded = remember { mutableStateOf(false) }
    Box {
        SettingsWidgets.SettingsItem(
            title = title, subtitle = groups.firstOrNull { it.id == selectedId }?.name ?: stringResource(R.string.model_groups_none),
            onClick = { expanded.value = true },
        )
        DropdownMenu(expanded.value, { expanded.value = false }) {
            for (group in groups) DropdownMenuItem(text = { Text(group.name) }, onClick = { expanded.value = false; onSelect.invoke(group.id) })
        }
    }
}
