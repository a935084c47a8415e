package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The route "onboarding_models" (Usage kind 0, the first-run model choice), in no file around its first-commit body
 * (SettingsLambda5 kind 4, out with its list LambdaDispatch2 kind 25): the subtitle, a search field, the models of
 * the enabled providers grouped under each provider's label, each with a check box, or "Loading models…" while the
 * providers' model lists are fetched (fetchProviderModels, for a provider that has none yet); "Done (n)" is the first
 * commit's ActionLambda5 kind 27 (the picked models become the group "Default Models", the default primary group
 * unless one is set), whose callback turns the picked models on for the chat and goes back.
 */
@Composable
fun OnboardingModelsScreen(store: SettingsStore, navController: NavHostController) {
    val config by store.configState.collectAsState()
    val enabled = config.instances.filterIsInstance<ProviderInstance>().filter { it.isEnabled }
    val models = config.modelEntries.filterIsInstance<ModelEntry3>().filter { entry -> enabled.any { it.id == entry.providerInstanceId } }
    val query = remember { mutableStateOf("") }
    val selection = remember { mutableStateListOf<String>() }
    val configState = remember(store) { StoreConfigState(store) }
    LaunchedEffect(Unit) {
        for (provider in enabled) if (models.none { it.providerInstanceId == provider.id }) runCatching { fetchProviderModels(store, provider) }
    }
    val byProvider = LinkedHashMap<ProviderInstance, List<ModelEntry3>>()
    for (provider in enabled) {
        val shown = models.filter { it.providerInstanceId == provider.id && it.details().label.contains(query.value.trim(), ignoreCase = true) }
        if (shown.isNotEmpty()) byProvider[provider] = shown
    }
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.onboarding_models_title), onBack = { navController.popBackStack() }, scrollable = false) {
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.onboarding_select_models_subtitle), style = MaterialTheme.typography.bodyMedium)
            OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                placeholder = { Text(stringResource(R.string.add_models_to_group_search_models)) })
        }
        if (models.isEmpty()) {
            Column(Modifier.fillMaxWidth().weight(1f).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
                Text(stringResource(R.string.onboarding_loading_models), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall)
            }
        } else {
            LazyColumn(Modifier.weight(1f)) {
                for ((provider, entries) in byProvider) {
                    item("header_" + provider.id) { Text(provider.label, Modifier.padding(start = 16.dp, top = 16.dp), style = MaterialTheme.typography.titleSmall) }
                    for (entry in entries) item(entry.uuid) {
                        val checked = entry.uuid in selection
                        val toggle = { if (checked) selection.remove(entry.uuid) else selection.add(entry.uuid) }
                        Row(Modifier.fillMaxWidth().clickable { toggle() }.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(checked, { toggle() })
                            Text(entry.details().label)
                        }
                    }
                }
            }
        }
        Button(
            onClick = {
                val picked = selection.toList()
                ActionLambda5(picked, store, {
                    for (entry in store.models()) if (entry.uuid in picked && entry.isHidden) store.updateModelEntry(entry.copy(isHidden = false))
                    navController.popBackStack()
                    Unit
                }, configState, 27).invoke()
            },
            enabled = selection.isNotEmpty(),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) { Text(stringResource(R.string.onboarding_done_count, selection.size)) }
    }
}
