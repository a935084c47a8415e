package app.core

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The classes the soul screen (AppUtilsSoulSettings.SoulSettingsScreen, the `soul` route) calls and no file holds,
// written from that screen: the profile it edits is this version's SOUL.md (ChatSender: name, icon, style as the
// persona, lang as the language, the body as the prompt; the title has no field in SOUL.md and is not stored).

/** The soul's identity as the screen edits it. */
data class SoulProfile(val name: String, val title: String, val icon: String, val language: String, val persona: String) {
    companion object {
        val DEFAULT = SoulProfile(Defaults9.DEFAULT.name, "", Defaults9.DEFAULT.icon, Defaults9.DEFAULT.lang, Defaults9.DEFAULT.style)
    }
}

/** The profile and the prompt (SOUL.md's body): what the screen compares to the saved snapshot to tell unsaved edits. */
data class SoulSettings(val profile: SoulProfile, val prompt: String)

/** Reads SOUL.md (seeded on first use) into the screen's fields and the saved snapshot, and publishes it to the soul store. */
suspend fun loadSoulSettings(
    context: Context, name: MutableState<String>, title: MutableState<String>, icon: MutableState<String>,
    language: MutableState<String>, persona: MutableState<String>, prompt: MutableState<String>,
    savedSnapshot: MutableState<SoulSettings?>, loaded: MutableState<Boolean>,
) {
    val soul = withContext(Dispatchers.IO) {
        ChatSender.seedSoulFile(context)
        ChatSender.loadSoul(context)
    } ?: SoulFile(Defaults9.DEFAULT, "")
    val meta = soul.metadata
    ChatSender.store.value = meta
    val profile = SoulProfile(meta.name, "", meta.icon, meta.lang, meta.style)
    name.value = profile.name
    title.value = profile.title
    icon.value = profile.icon
    language.value = profile.language
    persona.value = profile.persona
    prompt.value = soul.body.trim()
    savedSnapshot.value = SoulSettings(
        profile.copy(name = profile.name.ifBlank { SoulProfile.DEFAULT.name }, persona = profile.persona.ifBlank { SoulProfile.DEFAULT.persona }),
        prompt.value,
    )
    loaded.value = true
}

/** Save: writes SOUL.md (ChatSender.saveSoul, which publishes the new name to the chat) and leaves; a failure is shown. */
class SaveSoulSettingsFn(
    private val scope: CoroutineScope, private val onBack: () -> Unit, private val context: Context,
    private val current: SoulSettings, private val saveError: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            try {
                val p = current.profile
                withContext(Dispatchers.IO) { ChatSender.saveSoul(context, SoulFile(Defaults9(p.name, p.icon, p.persona, p.language), current.prompt)) }
                onBack()
            } catch (e: Exception) {
                saveError.value = e.message ?: e.toString()
            }
        }
    }
}

/** The top bar's back (kind 6): asks before dropping unsaved edits. */
class BackActionFn(private val dirty: Boolean, private val onBack: () -> Unit, private val showDiscard: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (dirty) showDiscard.value = true else onBack()
    }
}

/**
 * The screen's state actions, by kind: 13 opens the discard dialog (system back with unsaved edits); 10, 11, 14, 15
 * and 16 close the icon error, the icon sheet, the discard, reset and save error dialogs; 12 is the prompt's size
 * check, which the screen derives (the hint under the prompt reads ChatSender.promptTier itself).
 */
class StateActionFn(private val state: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            13 -> (state as MutableState<Boolean>).value = true
            11, 14, 15 -> (state as MutableState<Boolean>).value = false
            10, 16 -> (state as MutableState<String?>).value = null
        }
    }
}

/** The icon sheet's confirm (kind 19): the typed icon becomes the soul's icon and the sheet closes. */
class StatePairFn(val kind: Int, private val icon: MutableState<String>, private val showIconUrl: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(value: String) {
        icon.value = value.trim()
        showIconUrl.value = false
    }
}

/** The picked image becomes the icon as a data URI; over 256 KB or unreadable, the error is shown instead. */
class IconPickResultFn(
    private val scope: CoroutineScope, private val tooLargeMessage: String, private val unreadableMessage: String,
    private val context: Context, private val icon: MutableState<String>, private val iconError: MutableState<String?>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        scope.launch {
            val bytes = withContext(Dispatchers.IO) { runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull() }
            when {
                bytes == null -> iconError.value = unreadableMessage
                bytes.size > 256 * 1024 -> iconError.value = tooLargeMessage
                else -> icon.value = "data:image/png;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
            }
        }
    }
}

/** A settings page: the title bar with back and the page's actions over its content. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsPage(title: String, onBack: () -> Unit, actions: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
                actions = { actions() },
            )
        },
        content = content,
    )
}

/** The soul page's Save, enabled once loaded with unsaved edits. */
@Composable
fun SoulSettingsActions(onSave: () -> Unit, dirty: Boolean, loaded: MutableState<Boolean>, promptStats: State<Any>) {
    TextButton(onClick = onSave, enabled = loaded.value && dirty) { Text(stringResource(R.string.soul_save)) }
}

/** The soul page's fields: the icon, name, style and language, the personality prompt, and Restore default. */
@Composable
fun SoulSettingsContent(
    padding: PaddingValues, picker: ManagedActivityResultLauncher<String, Uri?>, showIconMenu: MutableState<Boolean>,
    icon: MutableState<String>, showIconUrl: MutableState<Boolean>, name: MutableState<String>, language: MutableState<String>,
    persona: MutableState<String>, prompt: MutableState<String>, promptStats: State<Any>, showReset: MutableState<Boolean>,
) {
    Column(
        Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.soul_section_identity))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppUtilsSoulSettings.SoulAvatar(icon.value, 40.dp, 28.sp)
            TextButton(onClick = { showIconUrl.value = true }) { Text(stringResource(R.string.soul_icon_choose_emoji)) }
            TextButton(onClick = { picker.launch("image/*") }) { Text(stringResource(R.string.soul_icon_choose_image)) }
        }
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.soul_field_name)) }, singleLine = true)
        OutlinedTextField(persona.value, { persona.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.soul_field_style)) }, singleLine = true)
        AppUtilsSoulSettings.SoulLanguagePicker(language.value) { language.value = it }
        Text(stringResource(R.string.soul_section_personality))
        OutlinedTextField(prompt.value, { prompt.value = it }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.soul_body_placeholder)) }, minLines = 4)
        val tier = ChatSender.promptTier(prompt.value)
        if (tier !is LengthOk) Text(stringResource(R.string.soul_cost_warning))
        TextButton(onClick = { showReset.value = true }) { Text(stringResource(R.string.soul_restore_default)) }
    }
}

/** Discard: closes the dialog and leaves without saving. */
@Composable
fun DiscardConfirmButton(onBack: () -> Unit, showDiscard: MutableState<Boolean>) {
    TextButton(onClick = { showDiscard.value = false; onBack() }) { Text(stringResource(R.string.soul_discard_confirm)) }
}

/** Restore default: the fields take the default profile and an empty prompt (saved only with Save). */
@Composable
fun ResetConfirmButton(
    name: MutableState<String>, title: MutableState<String>, icon: MutableState<String>, language: MutableState<String>,
    persona: MutableState<String>, prompt: MutableState<String>, showReset: MutableState<Boolean>,
) {
    TextButton(onClick = {
        val d = SoulProfile.DEFAULT
        name.value = d.name; title.value = d.title; icon.value = d.icon; language.value = d.language; persona.value = d.persona
        prompt.value = ""
        showReset.value = false
    }) { Text(stringResource(R.string.soul_restore_default)) }
}

/** The dialogs' closing button, by kind: 23 keeps editing (discard dialog), 20 cancels the reset, 21 and 22 close the errors. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DialogButton(state: MutableState<*>, kind: Int) {
    val label = when (kind) { 23 -> R.string.soul_discard_cancel; 20 -> R.string.soul_cancel; else -> R.string.soul_ok }
    TextButton(onClick = {
        if (kind == 20 || kind == 23) (state as MutableState<Boolean>).value = false else (state as MutableState<String?>).value = null
    }) { Text(stringResource(label)) }
}

/** An error dialog's text (kind 3 the save error, 4 the icon error). */
@Composable
fun ErrorText(message: String, kind: Int) {
    Text(message)
}

/** The soul dialogs' titles and texts. */
object SoulDialogTexts {
    val discardTitle: @Composable () -> Unit = { Text(stringResource(R.string.soul_discard_confirm_title)) }
    val discardText: @Composable () -> Unit = { Text(stringResource(R.string.soul_discard_confirm_body)) }
    val resetTitle: @Composable () -> Unit = { Text(stringResource(R.string.soul_restore_default)) }
    val resetText: @Composable () -> Unit = { Text(stringResource(R.string.soul_discard_confirm_body)) }
    val saveErrorTitle: @Composable () -> Unit = { Text(stringResource(R.string.soul_save_error_title)) }
    val iconErrorTitle: @Composable () -> Unit = { Text(stringResource(R.string.soul_icon_error_title)) }
}

/** The icon sheet: an emoji or an image URL typed in, Set makes it the icon. */
@Composable
fun IconUrlSheetContent(text: MutableState<String>, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.soul_icon_emoji_title))
        OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.soul_icon_emoji_field)) }, singleLine = true)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.soul_cancel)) }
            TextButton(onClick = { onConfirm(text.value) }) { Text(stringResource(R.string.soul_icon_set)) }
        }
    }
}
