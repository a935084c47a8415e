package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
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
