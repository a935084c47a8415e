/*
 * Two screens edit and add a provider's model entries. ModelEntryScreen reads the store's
 * published config, finds the entry matching both route ids, and holds edit buffers and modality
 * switch states keyed by the entry's uuid. Every write goes through saveOverrides, which replaces
 * the entry's whole ModelOverrides and stamps userModifiedAt. The modality states reach the store
 * only when one of those saves runs. AddCustomModelScreen builds a custom ModelEntry3 from a
 * trimmed id and an optional name, adds it to the store and goes back.
 */
package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The route "model_entry/{instanceId}/{entryId}" (Usage kind 12), a model of a provider opened from the provider
 * page. Its first-commit body (ModelDetailContent's model detail settings, with ScreenBlocks' name and token rows)
 * is out of the build, so this draws that body's sections with its strings: the identity (the model's id; built in
 * or added by the user), the overrides (display name, context window, max output tokens, saved together; Reset to
 * default drops them), the thinking capability, the visibility (ModelEntryAction's hidden flip), the input and
 * output modalities (the first commit's rows, ModalityContent kind 2 and ModelLambda kind 6; saved with the overrides
 * as FilterApplier saves them: the marked kinds, or none where they match the listed model's), the quick test
 * (SettingsWidgets.QuickTestSheet) and, for a custom model, Delete (ModelEntryAction kind 0). An id no entry of the
 * provider has draws nothing.
 */
@Composable
fun ModelEntryScreen(store: SettingsStore, navController: NavHostController, instanceId: String?, entryId: String?) {
    // The screen recomposes on each store change, so the entry and its overrides below are always
    // re-read from the latest config.
    val config by store.configState.collectAsState()
    // Both the uuid and the provider instance id must match; otherwise nothing is drawn.
    val entry = config.modelEntries.filterIsInstance<ModelEntry3>().firstOrNull { it.uuid == entryId && it.providerInstanceId == instanceId } ?: return
    // A provider that is not found leaves the subtitle null.
    val provider = store.findProvider(entry.providerInstanceId)
    val overrides = entry.overrides
    // The buffers are remembered per uuid, so they survive saves of the same entry and only reset
    // when a different entry is shown; an empty buffer stands for no override.
    val name = remember(entry.uuid) { mutableStateOf(overrides.displayName ?: "") }
    val context = remember(entry.uuid) { mutableStateOf(overrides.contextWindow?.toString() ?: "") }
    val maxOutput = remember(entry.uuid) { mutableStateOf(overrides.maxOutputTokens?.toString() ?: "") }
    val testing = remember { mutableStateOf(false) }
    // This holder is passed to ModelEntryAction for the hide and delete actions.
    val dialog = remember { mutableStateOf<Any?>(null) }
    val resolved = entry.resolvedConfig()
    // Each switch starts from the resolved modalities, overrides applied; the four keys are always
    // visited in the same order, so each remember keeps its own slot.
    val inputs = listOf("image", "pdf", "audio", "video").associateWith { remember(entry.uuid) { mutableStateOf(resolved.inputModalities.orEmpty().contains(it)) } }
    val outputs = listOf("image", "audio").associateWith { remember(entry.uuid) { mutableStateOf(resolved.outputModalities.orEmpty().contains(it)) } }
    // Returns the checked kinds, or null when they equal the listed model's set, meaning no
    // override. With the model listing ["image"], checking only image gives null, while also
    // checking pdf gives ["image", "pdf"].
    fun marked(states: Map<String, MutableState<Boolean>>, listed: List<String>?) =
        states.filterValues { it.value }.keys.toList().takeIf { it.toSet() != listed.orEmpty().toSet() }
    // The arguments follow ModelOverrides' order: name, max output, context window, reasoning,
    // inputs, outputs. maxThinkingLevel is carried over, and every call also stores the current
    // modality switches.
    val saveOverrides = { displayName: String?, contextWindow: Int?, maxOutputTokens: Int?, reasoning: Boolean? ->
        store.updateModelEntry(entry.copy(
            overrides = ModelOverrides(displayName, maxOutputTokens, contextWindow, reasoning, marked(inputs, entry.model.inputModalities),
                marked(outputs, entry.model.outputModalities), overrides.maxThinkingLevel),
            userModifiedAt = System.currentTimeMillis(),
        ))
    }
    // The title is the overridden display name, else the listed model's.
    SettingsWidgets.SettingsScaffold(title = entry.details().label, subtitle = provider?.label, onBack = { navController.popBackStack() }) {
        SettingsWidgets.SettingsSection(
            header = stringResource(R.string.add_provider_identity),
            footer = stringResource(if (entry.isCustom) R.string.modeldetail_identity_footer_custom else R.string.modeldetail_identity_footer_builtin),
        ) {
            SettingsWidgets.SettingsItem(title = stringResource(R.string.add_custom_model_model_id), subtitle = entry.model.id, showDivider = false)
        }
        SettingsWidgets.SettingsGroup {
            // The placeholder shows the listed name, so an empty field shows what the entry falls
            // back to.
            OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.model_entry_display_name)) }, placeholder = { Text(entry.model.displayName) })
            // Only digits are kept, so toIntOrNull on save yields null only for an empty field or
            // a value past the Int range, such as "99999999999", and that null clears the
            // override.
            OutlinedTextField(context.value, { context.value = it.filter(Char::isDigit) }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.modeldetail_context_window)) },
                placeholder = { Text(entry.model.contextWindow?.toString() ?: stringResource(R.string.modeldetail_provider_default)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
            OutlinedTextField(maxOutput.value, { maxOutput.value = it.filter(Char::isDigit) }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.model_entry_max_output_tokens)) },
                placeholder = { Text(entry.model.maxOutputTokens?.toString() ?: stringResource(R.string.modeldetail_provider_default)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
            // A blank name becomes null; the stored reasoning override is kept as it is.
            Button(onClick = {
                saveOverrides(name.value.trim().ifBlank { null }, context.value.toIntOrNull(), maxOutput.value.toIntOrNull(), overrides.supportsReasoning)
            }, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.common_save)) }
            // Clears the buffers and the three overrides together; the modality switches are still
            // saved as they stand.
            TextButton(onClick = {
                name.value = ""; context.value = ""; maxOutput.value = ""
                saveOverrides(null, null, null, overrides.supportsReasoning)
            }) { Text(stringResource(R.string.model_entry_reset_to_default)) }
            Text(stringResource(R.string.model_entry_restores_the_provider_reported_display_n), style = MaterialTheme.typography.bodySmall)
        }
        SettingsWidgets.SettingsSection(header = stringResource(R.string.modeldetail_section_capabilities), footer = stringResource(R.string.modeldetail_capabilities_footer)) {
            // The switch writes the stored overrides, not the text buffers, so unsaved text edits
            // are left out of this save.
            SettingsWidgets.SettingsSwitchItem(
                title = stringResource(R.string.modeldetail_thinking), checked = entry.resolvedConfig().supportsReasoning == true, showDivider = false,
                onCheckedChange = { saveOverrides(overrides.displayName, overrides.contextWindow, overrides.maxOutputTokens, it) },
            )
        }
        SettingsWidgets.SettingsSection(header = stringResource(R.string.model_entry_visibility), footer = stringResource(R.string.model_entry_hidden_models_won_t_appear_in_the_model_)) {
            // The switch's new value is ignored; ModelEntryAction kind 1 flips the entry's stored
            // hidden flag.
            SettingsWidgets.SettingsSwitchItem(
                title = stringResource(R.string.model_entry_hidden), checked = entry.isHidden, showDivider = false,
                onCheckedChange = { ModelEntryAction(store, entry, dialog, 1).invoke() },
            )
        }
        SettingsWidgets.SettingsSection(header = stringResource(R.string.modeldetail_section_input_modality), footer = stringResource(R.string.modeldetail_input_modality_footer)) {
            // ModalityContent toggles the four input states in place; they are saved with the next
            // override save.
            ModalityContent(inputs.getValue("image"), inputs.getValue("pdf"), inputs.getValue("audio"), inputs.getValue("video"), 2).invoke(this, currentComposer, 0)
        }
        SettingsWidgets.SettingsSection(header = stringResource(R.string.modeldetail_section_output_modality), footer = stringResource(R.string.modeldetail_output_modality_footer)) {
            // The image and audio output states, toggled in place the same way.
            ModelLambda(6, outputs.getValue("image"), outputs.getValue("audio")).invoke(this, currentComposer, 0)
        }
        SettingsWidgets.SettingsSection(header = stringResource(R.string.quicktest_title), footer = stringResource(R.string.quicktest_footer)) {
            // Opens the quick test sheet drawn below the scaffold.
            SettingsWidgets.SettingsItem(title = stringResource(R.string.quicktest_button), onClick = { testing.value = true }, showDivider = false)
        }
        // Only entries added by the user can be deleted here.
        if (entry.isCustom) {
            // Deletes through ModelEntryAction kind 0, then leaves; a recomposition before leaving
            // finds no entry and draws nothing.
            TextButton(onClick = { ModelEntryAction(store, entry, dialog, 0).invoke(); navController.popBackStack() }, Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.common_delete), color = MaterialTheme.colorScheme.error)
            }
        }
    }
    // The sheet sits outside the scaffold so it covers the page; dismissing it clears the flag.
    if (testing.value) SettingsWidgets.QuickTestSheet(entry, store) { testing.value = false }
}

/**
 * The route "add_custom_model/{instanceId}" (Usage kind 13, TransferAction kind 0 from the provider page), in no
 * file: a model the provider's list does not name, by its id (as the provider expects it in requests) and an
 * optional display name; it is stored as a custom entry of the provider, shown, and the page goes back.
 */
@Composable
fun AddCustomModelScreen(store: SettingsStore, navController: NavHostController, instanceId: String?) {
    // A null instance id or an unknown provider draws nothing.
    val provider = store.findProvider(instanceId ?: return) ?: return
    val id = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.provider_detail_add_custom_model), subtitle = provider.label, onBack = { navController.popBackStack() }) {
        SettingsWidgets.SettingsGroup {
            OutlinedTextField(id.value, { id.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.add_custom_model_model_id)) },
                placeholder = { Text(stringResource(R.string.add_custom_model_eg_id_placeholder)) })
            // The footer's text is formatted with the provider's label.
            Text(stringResource(R.string.add_custom_model_id_footer, provider.label), style = MaterialTheme.typography.bodySmall)
            OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.add_custom_model_display_name_optional)) })
            // The button is enabled only for a non-blank id, so the trimmed id is never empty; a
            // blank display name falls back to the id, so "  my-model " with no name is stored as
            // id and name "my-model". The new entry takes a fresh uuid and default overrides.
            OutlinedButton(onClick = {
                val modelId = id.value.trim()
                store.addModel(ModelEntry3(provider.id, ModelConfig(modelId, name.value.trim().ifBlank { modelId }), isCustom = true))
                navController.popBackStack()
            }, enabled = id.value.isNotBlank(), modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.common_save)) }
        }
    }
}
