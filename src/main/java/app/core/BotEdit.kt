/*
 * The member management (route member_manage, TeamRouteContent kind 1) and bot editor (bot_edit?botId=, kind 3)
 * screens. The sources hold no screen composable for either; the bot editor draws the first commit's body,
 * BotEditorContent, with the handle and Save its save (SaveTeamBotEntry) takes around it.
 */
package app.core

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.MemoryReflectionEntity
import com.priviren.app.data.db.TeamBotEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The team's members: the active bots, each opening its editor (NavigationAction 14), and "New bot" (PermissionNavAction 11). */
@Composable
fun MemberManageScreen(navController: NavHostController) {
    // The container comes from the application object, so this screen assumes the application
    // class is AetherApp.
    val container = (LocalContext.current.applicationContext as AetherApp).container
    // remember keeps one flow across recompositions, so collectAsState does not resubscribe on
    // every frame. Until the first emission the list is empty and no cards are shown.
    val bots by remember { container.teamRepository.observeActiveBots() }.collectAsState(emptyList())
    Surface(Modifier.fillMaxSize().safeDrawingPadding()) {
        Column(Modifier.padding(12.dp).verticalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ navController.popBackStack() }) { Text("←") }
                Text(stringResource(R.string.team_manage_members), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                TextButton({ PermissionNavAction(navController, 11).invoke() }) { Text(stringResource(R.string.team_new_bot)) }
            }
            for (bot in bots) {
                // The whole card is the click target, and it hands the bot's id to the navigation
                // action.
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { NavigationAction(navController, 14).invoke(bot.id) }) {
                    Column(Modifier.padding(12.dp)) {
                        // listOfNotNull drops a null avatar, so a bot without an emoji shows only
                        // its name with no leading space. For example, "🦊" and "Fox" give "🦊 Fox".
                        Text(listOfNotNull(bot.avatar, bot.name).joinToString(" "), style = MaterialTheme.typography.titleSmall)
                        Text("@" + bot.handle + " · " + bot.role, style = MaterialTheme.typography.bodySmall)
                        // isDefault is an int flag, and only the value 1 shows the badge.
                        if (bot.isDefault == 1) Text(stringResource(R.string.member_default_badge), style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }
}

/**
 * The bot editor: a new bot without [botId], else the stored bot. Its body is the first commit's BotEditorContent
 * (identity, persona, skills, model, tools, memory with its reflections, danger zone); around it the handle and Save,
 * which runs SaveTeamBotEntry (the handle's reservation, then the bot's update or creation with its own session) and goes
 * back when it is done, the model list the model card opens, and the archive and delete confirmations.
 */
@Composable
fun BotEditScreen(navController: NavHostController, botId: String?) {
    val context = LocalContext.current
    val app = context.applicationContext as AetherApp
    val container = app.container
    val repository = container.teamRepository
    // Launched blocks start on the main thread without a dispatch when already on it, so state
    // writes happen there. IO work is moved off explicitly, as in the image import. The scope is
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope { Dispatchers.Main.immediate }
    val config by container.providerRepository.configState.collectAsState()
    // The list is rebuilt only when config changes. A model is kept only if it is not hidden and
    // its instance id is among the ProviderInstance entries, so the getValue below always finds
    // its instance.
    val models = remember(config) {
        val instances = config.instances.filterIsInstance<ProviderInstance>().associateBy { it.id }
        config.models.filter { !it.isHidden && instances[it.instanceId] != null }.map {
            val instance = instances.getValue(it.instanceId)
            // Each entry carries its instance's id, label and enabled flag with the model's
            // display name. The false and the empty list are the same for every entry built here.
            ManagedModel(it, instance.id, instance.label, it.model.displayName, instance.isEnabled, false, arrayListOf<Any>())
        }
    }
    // The store is built once per screen from the database's DAOs and the chat repository, because
    // remember has no keys.
    val store = remember {
        val db = container.database
        MemoryRepository(db.teamDao(), db.memoryDao(), db.memoryReflectionDao(), db.teamTaskDao(), db.chatSessionDao(), container.chatRepository)
    }
    val actions = remember { BotEditorActions(container.teamMemoryRepository, store) }
    // The reflector gets a lambda rather than a Boolean, so it reads the preference each time it
    // asks. AutoReflectToggle writes that preference. The last lambda always returns null.
    val reflector = remember {
        MemoryReflector(store, container.teamMemoryRepository, ReflectionModelClient(container.providerRepository, app), app.appScope,
            { autoReflectOn(app) }, container.usageLedgerRecorder, { null })
    }
    // bot stays null for a new bot, and for a stored one until the effect below loads it. Image
    // picking, memory save, organize and the archive/delete dialog all do nothing while it is
    // null.
    val bot = remember { mutableStateOf<TeamBotEntity?>(null) }
    val handle = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    val role = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val avatar = remember { mutableStateOf<String?>(null) }
    val avatarColor = remember { mutableStateOf<String?>(null) }
    val avatarImage = remember { mutableStateOf<String?>(null) }
    // A new bot starts with inherited tools and memory on.
    val toolMode = remember { mutableStateOf(TeamBotEntity.TOOL_INHERIT) }
    val memory = remember { mutableStateOf(true) }
    // model holds the chosen entry's entryId, not the model's id. Null shows the empty label on
    // the model card.
    val model = remember { mutableStateOf<String?>(null) }
    // This string is a flag: "open" shows the model dialog and "" hides it. StateActions kind 3
    // toggles between them.
    val modelList = remember { mutableStateOf("") }
    val capabilities = remember { mutableStateOf<List<String>>(emptyList()) }
    val skillInput = remember { mutableStateOf("") }
    val origins = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    // The handle error is cleared on every keystroke in the handle field.
    val error = remember { mutableStateOf<HandleError?>(null) }
    val saving = remember { mutableStateOf(false) }
    val memoryText = remember { mutableStateOf("") }
    val memoryOriginal = remember { mutableStateOf("") }
    val memoryStatus = remember { mutableStateOf<String?>(null) }
    val reflecting = remember { mutableStateOf(false) }
    val autoReflect = remember { mutableStateOf(autoReflectOn(app)) }
    val reflectStatus = remember { mutableStateOf<String?>(null) }
    val reflections = remember { mutableStateOf<List<MemoryReflectionEntity>>(emptyList()) }
    val message = remember { mutableStateOf<String?>(null) }
    val archiveConfirm = remember { mutableStateOf(false) }
    val deleteConfirm = remember { mutableStateOf(false) }
    // The resolver is rebuilt on each composition over filesDir/avatars.
    val avatars = FileResolver(File(context.filesDir, "avatars"))
    // A stored bot's picked image becomes its avatar file, bot_<id>.webp (BotAvatarImporter), which Save keeps.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val id = bot.value?.id
        // A cancelled picker gives a null uri, and a bot without an id is skipped. An image can
        // therefore be attached only once the bot exists.
        if (uri != null && id != null) scope.launch {
            @Suppress("UNCHECKED_CAST")
            val import = BotAvatarImporter(context, uri, avatars, id, null) as suspend CoroutineScope.() -> Any?
            if (withContext(Dispatchers.IO, import) == true) avatarImage.value = "bot_$id.webp"
        }
    }
    // The effect is keyed on botId, so it runs once per id. A null id or a missing bot returns
    // early and keeps the new-bot defaults.
    LaunchedEffect(botId) {
        val stored = botId?.let { repository.findBotById(it) } ?: return@LaunchedEffect
        handle.value = stored.handle
        name.value = stored.name
        role.value = stored.role
        avatar.value = stored.avatar
        avatarColor.value = stored.avatarColor
        avatarImage.value = stored.avatarImage
        toolMode.value = stored.toolMode
        // The flag is stored as an int, and any nonzero value counts as on.
        memory.value = stored.memoryEnabled != 0
        @Suppress("UNCHECKED_CAST")
        capabilities.value = CapabilityList.parseTags(stored.capabilities) as List<String>
        @Suppress("UNCHECKED_CAST")
        origins.value = CapabilityList.parseStringMap(stored.capabilityOrigins) as Map<String, String>
        // A match needs both the model id and the provider instance, so the same model under
        // another instance is not chosen. With no match, or an empty list, model stays null.
        model.value = models.firstOrNull { it.entry.model.id == stored.modelId && it.providerInstanceId == stored.providerInstanceId }?.entry?.entryId
        // Memory and reflections are loaded before bot is set. When the bot becomes non-null, the
        // memory fields already hold its stored text.
        actions.reload(stored.id, reflections, memoryText, memoryOriginal)
        bot.value = stored
    }
    // The selection is resolved again on every composition from model.value.
    val selected = models.firstOrNull { it.entry.entryId == model.value }
    // BotEditorContent returns a composable function that is drawn below with the current
    // composer. The casts change only the generic type. The mutableStateOf(...) arguments are
    // created anew on each composition. The model label reads "name · provider", for example "Chat
    // · Work".
    @Suppress("UNCHECKED_CAST")
    val body = BotEditorContent(actions, scope, "", avatar as MutableState<String>, avatarColor as MutableState<String>, bot, pickImage, avatarImage,
        name, mutableStateOf(null), role, description, capabilities, origins, skillInput, modelList,
        selected?.let { it.name + " · " + it.providerLabel } ?: stringResource(R.string.bot_model_empty), toolMode, memory, memoryText,
        mutableStateOf(name.value.isNotBlank()), saving, memoryStatus, memoryOriginal, mutableStateOf(false), mutableStateOf(emptyList()),
        name, role, reflector, "", actions, app, reflecting, reflectStatus, reflections, autoReflect, message, archiveConfirm, deleteConfirm)
    // safeDrawingPadding keeps the content clear of system bars and cutouts.
    Surface(Modifier.fillMaxSize().safeDrawingPadding()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ navController.popBackStack() }) { Text("←") }
                // The title is chosen only by whether botId is null.
                Text(stringResource(if (botId == null) R.string.team_new_bot else R.string.team_edit_bot), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                TextButton({
                    // saving is set before the launch, so the button's enabled check fails at once
                    // and a second tap cannot start a second save.
                    saving.value = true
                    // The save receives state holders rather than values, so it reads handle, name
                    // and the rest when it runs. Both callbacks go back.
                    val save = SaveTeamBotEntry(models, repository, { navController.popBackStack() }, { navController.popBackStack() },
                        model, handle, bot, error, saving, name, role, avatar, avatarColor, toolMode, memory, avatarImage, capabilities, origins,
                        avatars)
                    // The save is a suspend function invoked with the launched coroutine as its
                    // scope.
                    scope.launch { save.invoke(this) }
                }, enabled = !saving.value && handle.value.isNotBlank() && name.value.isNotBlank()) { Text(stringResource(R.string.bot_save)) }
            }
            // The error's name is shown as supporting text. Typing clears it, so the field turns
            // normal on the next keystroke.
            OutlinedTextField(handle.value, { handle.value = it; error.value = null }, Modifier.fillMaxWidth(), label = { Text("@") },
                isError = error.value != null, supportingText = error.value?.let { { Text(it.name) } }, singleLine = true)
            // The body is drawn inside this column, below the handle field.
            body(currentComposer, 0)
        }
    }
    // Tapping outside and pressing OK both reset the flag to "", which closes the dialog.
    if (modelList.value == "open") AlertDialog({ modelList.value = "" }, { TextButton({ modelList.value = "" }) { Text(stringResource(R.string.soul_ok)) } },
        text = {
            Column {
                if (models.isEmpty()) Text(stringResource(R.string.bot_model_empty))
                for (entry in models) {
                    // The row and the radio both select at once. OK only closes the dialog, and
                    // the choice takes effect when Save runs.
                    Row(Modifier.fillMaxWidth().clickable { model.value = entry.entry.entryId }, verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(model.value == entry.entry.entryId, { model.value = entry.entry.entryId })
                        Text(entry.name + " · " + entry.providerLabel)
                    }
                }
            }
        })
    val stored = bot.value
    // The dialog is shown only for a loaded bot with either flag set.
    if (stored != null && (archiveConfirm.value || deleteConfirm.value)) {
        // Archive wins when both flags are set. The captured value decides the call, the button
        // text and the hint.
        val archive = archiveConfirm.value
        // Dismissing clears both flags.
        AlertDialog({ archiveConfirm.value = false; deleteConfirm.value = false }, {
            TextButton({
                scope.launch {
                    // Both calls pass ScreenType.BOT_EDIT_SCREEN. The screen goes back only after
                    // the call returns, so the flags are never cleared on confirm.
                    if (archive) repository.archiveBot(stored.id, ScreenType.BOT_EDIT_SCREEN) else repository.deleteBot(stored.id, ScreenType.BOT_EDIT_SCREEN)
                    navController.popBackStack()
                }
            }) { Text(stringResource(if (archive) R.string.bot_archive else R.string.bot_delete)) }
        }, text = { Text(stringResource(if (archive) R.string.bot_archive_hint else R.string.bot_delete_hint)) })
    }
}
