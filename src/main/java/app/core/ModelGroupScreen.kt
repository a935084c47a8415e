package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The model group route's screen (route "model_group/{groupId}", Usage kind 8). The first commit holds only the
 * list items inside it: ModelGroupSettingsItem's routing strategy row (index 1, the fallback / load balance options)
 * and its fallback trigger row (any index past 2, the default / always options), both list items (LazyItemScope),
 * each option writing the group back through SettingsStore.updateGroup (RoutingPolicyAction). The screen around them
 * is in no file, so this one hands them what their constructor takes: the store, the group of the route's id in the
 * store's published config, and the states of its two strategies; the title is the group's name. Below them: the
 * members, Models (n), each removed from the group (the member rows of ScreenContent2 and ReorderableItemContent,
 * out), Add models (TransferAction kind 1: add_models_to_group/{groupId}) and Delete group (RoutingPolicyAction's
 * other kind). The name field (ModelGroupDetailContent) and session defaults (ModelGroupSettings) are out of the
 * build and not drawn. An id no group has draws nothing.
 */
@Composable
fun ModelGroupScreen(store: SettingsStore, navController: NavHostController, groupId: String?) {
    val config by store.configState.collectAsState()
    val group = config.modelGroups.filterIsInstance<ModelGroup>().firstOrNull { it.id == groupId } ?: return
    val routing = remember(group.id) { mutableStateOf(group.strategy) }
    val fallback = remember(group.id) { mutableStateOf(group.fallbackStrategy) }
    SettingsWidgets.SettingsScaffold(title = group.name, onBack = { navController.popBackStack() }, scrollable = false) {
        LazyColumn {
            item { ModelGroupSettingsItem(store, group, routing, 1).invoke(this, currentComposer, 0) }
            item { ModelGroupSettingsItem(store, group, fallback, 3).invoke(this, currentComposer, 0) }
            val members = group.memberEntryIds.filterIsInstance<String>()
            item { Text(stringResource(R.string.model_group_detail_models_header_count, members.size), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium) }
            for (id in members) item("member:$id") {
                val entry = config.modelEntries.filterIsInstance<ModelEntry3>().firstOrNull { it.id == id }
                SettingsWidgets.SettingsItem(
                    title = entry?.details()?.label ?: stringResource(R.string.model_group_detail_unavailable),
                    subtitle = entry?.let { store.findProvider(it.providerInstanceId)?.label },
                    trailing = {
                        TextButton(onClick = { store.updateGroup(ModelGroup(group.id, group.name, ArrayList(members - id), group.strategy, group.fallbackStrategy,
                            group.defaultThinkingLevel, group.contextLimitTokens, group.lastContextLimitTokens)) }) { Text(stringResource(R.string.model_group_detail_remove_from_group)) }
                    },
                )
            }
            item {
                OutlinedButton(onClick = { TransferAction(navController, group.id, 1).invoke() }, Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(stringResource(R.string.model_group_detail_add_models))
                }
            }
            item {
                TextButton(onClick = { RoutingPolicyAction(store, group, routing, 4).invoke(); navController.popBackStack() }, Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    Text(stringResource(R.string.model_group_detail_delete_group), color = MaterialTheme.colorScheme.error)
                }
            }
        }
    }
}
