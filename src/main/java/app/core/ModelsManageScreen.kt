package app.core

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The route "models_manage" (Usage kind 1, NavigationAction2 kind 23), in no file: every provider's models under the
 * provider's label, each opening its page (model_entry/{instanceId}/{entryId}) and shown to the chat or hidden by its
 * switch (ModelEntryAction's hidden flip); a provider's header row opens the provider's page.
 */
@Composable
fun ModelsManageScreen(store: SettingsStore, navController: NavHostController) {
    val config by store.configState.collectAsState()
    val entries = config.modelEntries.filterIsInstance<ModelEntry3>()
    val dialog = remember { mutableStateOf<Any?>(null) }
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.models_manage_title), onBack = { navController.popBackStack() }) {
        for (provider in config.instances.filterIsInstance<ProviderInstance>()) {
            SettingsWidgets.SettingsSection {
                SettingsWidgets.SettingsItem(title = provider.label, subtitle = provider.providerType.displayName, onClick = { navController.navigate("provider/" + provider.id) })
                for (entry in entries.filter { it.providerInstanceId == provider.id }) {
                    SettingsWidgets.SettingsItem(
                        title = entry.details().label, subtitle = entry.model.id,
                        onClick = { navController.navigate("model_entry/" + provider.id + "/" + entry.uuid) },
                        trailing = { Switch(!entry.isHidden, { ModelEntryAction(store, entry, dialog, 1).invoke() }) },
                    )
                }
            }
        }
    }
}
