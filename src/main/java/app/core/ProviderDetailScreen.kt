package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

/**
 * The provider page (route "provider/{instanceId}", Usage kind 6). Its first-commit body, ProviderDetailContent, is
 * out of the build (its rows wait for classes in no file and for SettingsLambda, ScreenBlocks and SettingsContent), so
 * this screen draws the rows of that body whose jobs the page exists for, with the body's strings: the label, the key
 * and the custom API base (saved together), the enabled switch, the models (Models (n)) with the refresh of the
 * provider's model list and a show/hide switch per model (provider_detail_show_model: a shown model is offered to the
 * chat, SettingsStore.listAll), each opening its page (model_entry/{instanceId}/{entryId}), Add custom model
 * (TransferAction kind 0), and the delete button; the top bar's Export writes and shares the provider's settings; the thinking rules (ThinkingRulesSection). An id no provider has draws nothing.
 */
@Composable
fun ProviderDetailScreen(store: SettingsStore, navController: NavHostController, instanceId: String?) {
    val config by store.configState.collectAsState()
    val provider = config.instances.filterIsInstance<ProviderInstance>().firstOrNull { it.id == instanceId } ?: return
    val models = config.models.filter { it.providerInstanceId == provider.id }
    val scope = rememberCoroutineScope()
    val label = remember(provider.id) { mutableStateOf(provider.label) }
    val key = remember(provider.id) { mutableStateOf(store.getApiKey(provider) ?: "") }
    val baseUrl = remember(provider.id) { mutableStateOf(provider.customBaseURL ?: "") }
    val fetchError = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    // The top bar's Export shares the provider's settings as <label>.json (ProviderActionTask kind 9).
    SettingsWidgets.SettingsScaffold(title = provider.label, subtitle = provider.providerType.displayName, onBack = { navController.popBackStack() },
        actions = { TextButton(onClick = { ProviderActionTask(provider, context, store, 9).invoke() }) { Text(stringResource(R.string.provider_detail_export)) } }) {
        SettingsWidgets.SettingsGroup {
            OutlinedTextField(label.value, { label.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.provider_detail_label)) })
            OutlinedTextField(key.value, { key.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.provider_list_api_key)) },
                visualTransformation = PasswordVisualTransformation())
            OutlinedTextField(baseUrl.value, { baseUrl.value = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.provider_detail_custom_api_base)) },
                placeholder = { Text(stringResource(R.string.provider_detail_https_api_example_placeholder)) })
            Button(onClick = {
                store.updateInstance(ProviderInstance(provider.id, label.value.trim().ifBlank { provider.label }, provider.providerType, provider.credentialType,
                    provider.isEnabled, provider.createdAt, baseUrl.value.trim().ifBlank { null }, provider.appendV1Suffix, provider.customUserAgent,
                    provider.useResponsesAPI, provider.imageEndpointMode, provider.imageEndpointResolved, provider.azureMode, provider.risEnabled, provider.risPublicKeys))
                store.updateApiKey(provider.id, key.value.trim())
            }, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.common_save)) }
        }
        SettingsWidgets.SettingsSwitchItem(
            title = stringResource(R.string.provider_detail_enabled), checked = provider.isEnabled,
            onCheckedChange = { store.updateInstance(provider.copy(isEnabled = it)) },
        )
        SettingsWidgets.SettingsGroup {
            Text(stringResource(R.string.provider_detail_models_count_header, models.size), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = {
                fetchError.value = null
                scope.launch { fetchError.value = runCatching { fetchProviderModels(store, provider) }.exceptionOrNull()?.let { it.message ?: it.javaClass.simpleName } }
            }) { Text(stringResource(R.string.provider_detail_fetch_models)) }
            fetchError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
        for (entry in models) {
            SettingsWidgets.SettingsItem(
                title = entry.details().label, subtitle = entry.model.id,
                onClick = { navController.navigate("model_entry/" + provider.id + "/" + entry.uuid) },
                trailing = { Switch(!entry.isHidden, { store.updateModelEntry(entry.copy(isHidden = !it)) }) },
            )
        }
        TextButton(onClick = { TransferAction(navController, provider.id, 0).invoke() }, modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(stringResource(R.string.provider_detail_add_custom_model))
        }
        ThinkingRulesSection(store, provider)
        Button(
            onClick = { store.deleteInstance(provider.id); navController.popBackStack() },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) { Text(stringResource(R.string.provider_detail_delete_provider)) }
    }
}

/**
 * Refreshes a provider's model list: GET <base>/models with its key (the OpenAI wire format: data[].id; the OpenAI
 * kinds default to api.openai.com as ModelListFetcher does), each listed model not yet an entry is added, hidden
 * until it is turned on. Throws with "HTTP <code>" when the provider refuses.
 */
suspend fun fetchProviderModels(store: SettingsStore, provider: ProviderInstance) {
    val base = provider.resolveBaseUrl()
        ?: if (provider.providerType == ProviderKind.openAI || provider.providerType == ProviderKind.openAIResponses) "https://api.openai.com/v1" else null
        ?: throw IllegalStateException("No model list for ${provider.providerType.displayName}")
    val key = store.getApiKey(provider)
    val ids = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(base.trimEnd('/') + "/models").apply { if (key != null) header("Authorization", "Bearer $key") }.get().build()
        HttpHelpers.defaultClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
            val data = JSONObject(response.body!!.string()).getJSONArray("data")
            (0 until data.length()).map { data.getJSONObject(it).getString("id") }
        }
    }
    val known = store.models().filter { it.providerInstanceId == provider.id }.map { it.model.id }.toSet()
    for (id in ids) if (id !in known) store.addModel(ModelEntry3(provider.id, ModelConfig(id, id), isHidden = true))
}
