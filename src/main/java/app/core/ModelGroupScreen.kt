package app.core

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

/**
 * The model group route's screen (route "model_group/{groupId}", Usage kind 8). The first commit holds only the
 * list items inside it: ModelGroupSettingsItem's routing strategy row (index 1, the fallback / load balance options)
 * and its fallback trigger row (any index past 2, the default / always options), both list items (LazyItemScope),
 * each option writing the group back through SettingsStore.updateGroup (RoutingPolicyAction). The screen around them
 * is in no file, so this one hands them what their constructor takes: the store, the group of the route's id in the
 * store's published config, and the states of its two strategies; the title is the group's name. The other items
 * of the group's page (name field: ModelGroupDetailContent, session defaults: ModelGroupSettings, the members and
 * their order: ScreenContent2) are out of the build and not drawn. An id no group has draws nothing.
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
        }
    }
}
