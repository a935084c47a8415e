package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * A voice service's page (route "voice_service/{instanceId}", Usage kind 4). Its first-commit body, ComposeContent
 * variant 2 (ComposeContentOther.java), stays out with SectionContentLambda (in no file), SettingsSectionLambda's
 * VoiceOption rows and ComposeContentLambda2 kind 4's switch (BranchLambda kind 11), so this screen draws that body with
 * its strings: the Source (the provider), Speech to text (the provider's models that take audio in) and Text to speech
 * (those that give audio out), each only when it has models, Show in voice services (stored inverted under
 * "voiceShadowDisabled.<id>", as BranchLambda kind 11 writes it) and the shared credential note. An id no provider has
 * draws nothing.
 */
@Composable
fun VoiceServiceScreen(store: SettingsStore, navController: NavHostController, instanceId: String?) {
    val config by store.configState.collectAsState()
    val provider = config.instances.filterIsInstance<ProviderInstance>().firstOrNull { it.id == instanceId } ?: return
    val models = config.models.filter { it.providerInstanceId == provider.id }.map { it.resolvedConfig() }
    val speechToText = models.filter { it.inputModalities.orEmpty().contains("audio") }
    val textToSpeech = models.filter { it.outputModalities.orEmpty().contains("audio") }
    val disabledKey = "voiceShadowDisabled." + provider.id
    val disabled = remember(provider.id) { mutableStateOf(store.prefs.getBoolean(disabledKey, false)) }
    SettingsWidgets.SettingsScaffold(title = provider.label, subtitle = provider.providerType.displayName, onBack = { navController.popBackStack() }) {
        SettingsWidgets.SettingsSection(header = stringResource(R.string.voice_service_source)) {
            SettingsWidgets.SettingsItem(title = provider.label, subtitle = provider.providerType.displayName)
        }
        for ((title, list) in listOf(R.string.voice_service_speech_to_text to speechToText, R.string.voice_service_text_to_speech to textToSpeech)) {
            if (list.isNotEmpty()) {
                SettingsWidgets.SettingsSection(header = stringResource(title)) {
                    for (model in list) SettingsWidgets.SettingsItem(title = model.displayName, subtitle = provider.label)
                }
            }
        }
        SettingsWidgets.SettingsSwitchItem(
            title = stringResource(R.string.voice_service_show_in_voice_services), checked = !disabled.value,
            onCheckedChange = { shown ->
                store.prefs.edit().putBoolean(disabledKey, !shown).apply()
                disabled.value = !shown
            },
        )
        Text(stringResource(R.string.voice_service_shared_credential_note), Modifier.padding(horizontal = 30.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}
