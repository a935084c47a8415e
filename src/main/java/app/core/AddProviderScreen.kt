package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.R
import com.priviren.app.data.model.ImageEndpointMode
import java.util.UUID

/**
 * The credential types a provider kind can be set up with (TemplateSelector: one type is preselected and the
 * credential step skipped, several are offered). The kinds that have a sign-in flow (runProviderSignIn: Claude,
 * xAI, OpenRouter, Kimi, OpenAI's Codex) take a sign-in or an API key; the others take an API key.
 */
object CredentialTypes {
    @JvmStatic
    fun supportedFor(kind: ProviderKind?): List<ProviderType> = when (kind) {
        ProviderKind.anthropic, ProviderKind.openAI, ProviderKind.openRouter, ProviderKind.xAI, ProviderKind.kimiCode ->
            listOf(ProviderType.apiKey, ProviderType.oauth)
        else -> listOf(ProviderType.apiKey)
    }
}

/** A provider template picked in the add-provider flow (TemplateSelector's other mode): it speaks [kind] with an API key. */
class ProviderTemplate(@JvmField val kind: ProviderKind)

/**
 * The providers list's add sheet (ConnectorsScreenLambda's showAdd, set by the add button and the empty list's hint):
 * the presets of ProviderCatalog.ALL_PROVIDERS; a pick opens add_provider?choice=<preset> (NavigationAction 3).
 */
@Composable
fun AddProviderSheet(showAdd: MutableState<Boolean>, navController: NavHostController) {
    if (!showAdd.value) return
    val openAdd = remember { NavigationAction(navController, 3) }
    AlertDialog(
        onDismissRequest = { showAdd.value = false },
        title = { Text(stringResource(R.string.provider_list_add_provider)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                for (preset in ProviderCatalog.ALL_PROVIDERS) {
                    SettingsWidgets.SettingsItem(
                        title = ProviderCatalog.providerDisplayName(preset, preset.kind),
                        onClick = { showAdd.value = false; openAdd.invoke(preset) },
                    )
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = { showAdd.value = false }) { Text(stringResource(R.string.common_cancel)) } },
    )
}

/**
 * The add-provider route's screen (route "add_provider?choice={choice}", Usage kind 5), in no file: the steps of
 * SetupStep. A preset (the route's choice, or one picked here) is applied by TemplateSelector; a kind with several
 * credential types asks for one; the last step takes the label, the key and an optional base URL and saves the
 * provider with its preset's models, as the built-in provider is added (ActionHandler2 kind 22: the instance, then
 * each model), its key under the instance's id; then the screen goes back to the list.
 */
@Composable
fun AddProviderScreen(store: SettingsStore, navController: NavHostController, choiceName: String?) {
    val choice = remember { mutableStateOf<Any?>(null) }
    val kind = remember { mutableStateOf<ProviderKind?>(null) }
    val credential = remember { mutableStateOf<ProviderType?>(null) }
    val step = remember { mutableStateOf(SetupStep.CHOOSE_TYPE) }
    val pick = remember { TemplateSelector(choice, kind, credential, step, 0) }
    remember(choiceName) { PresetChoice.entries.firstOrNull { it.name == choiceName }?.let { pick.invoke(it) } }
    val preset = choice.value as? PresetChoice
    val label = remember(preset) { mutableStateOf(preset?.let { ProviderCatalog.providerDisplayName(it, it.kind) } ?: "") }
    val key = remember { mutableStateOf("") }
    val baseUrl = remember { mutableStateOf("") }
    val currentStep by step
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.provider_list_add_provider), onBack = { navController.popBackStack() }) {
        when (currentStep) {
            SetupStep.CHOOSE_TYPE -> for (item in ProviderCatalog.ALL_PROVIDERS) {
                SettingsWidgets.SettingsItem(title = ProviderCatalog.providerDisplayName(item, item.kind), onClick = { pick.invoke(item) })
            }
            SetupStep.CHOOSE_CREDENTIAL -> for (type in CredentialTypes.supportedFor(kind.value)) {
                val title = stringResource(if (type == ProviderType.oauth) R.string.provider_detail_sign_in else R.string.provider_list_api_key)
                SettingsWidgets.SettingsItem(title = title, onClick = { credential.value = type; step.value = SetupStep.CONFIGURE })
            }
            SetupStep.CONFIGURE -> SettingsWidgets.SettingsGroup {
                OutlinedTextField(label.value, { label.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.provider_detail_label)) })
                Text(stringResource(R.string.add_provider_the_label_is_shown_in_the_provider_list_))
                val keyTitle = if (credential.value == ProviderType.oauth) R.string.add_provider_bearer_token else R.string.provider_list_api_key
                OutlinedTextField(key.value, { key.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(keyTitle)) },
                    visualTransformation = PasswordVisualTransformation())
                OutlinedTextField(baseUrl.value, { baseUrl.value = it }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.add_provider_custom_api_base_optional)) },
                    placeholder = { Text(stringResource(R.string.provider_detail_https_api_example_placeholder)) })
                Button(
                    onClick = {
                        saveNewProvider(store, preset, kind.value ?: ProviderKind.openAI, credential.value ?: ProviderType.apiKey, label.value, key.value, baseUrl.value)
                        navController.popBackStack()
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                ) { Text(stringResource(R.string.add_provider_save_provider)) }
            }
        }
    }
}

/**
 * Stores a new provider: a fresh id, the label (the kind's name when blank), the trimmed base URL (none when
 * blank), on; then its key and the preset's models (ProviderCatalog.defaultModelsFor). Returns the instance.
 */
fun saveNewProvider(store: SettingsStore, preset: PresetChoice?, kind: ProviderKind, credential: ProviderType, label: String, key: String, baseUrl: String): ProviderInstance {
    val name = label.trim().ifBlank { kind.displayName }
    val instance = ProviderInstance(UUID.randomUUID().toString(), name, kind, credential, true, System.currentTimeMillis(),
        baseUrl.trim().ifBlank { null }, false, null, false, ImageEndpointMode.auto, null, false, false, null)
    store.addProvider(instance)
    if (key.isNotBlank()) store.updateApiKey(instance.id, key.trim())
    for (model in ProviderCatalog.defaultModelsFor(preset)) {
        store.addModel(ModelEntry3(instance.id, model, null, false, false, null, null, 124))
    }
    return instance
}
