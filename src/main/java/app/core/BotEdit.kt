/*
 * The member management (route member_manage, TeamRouteContent kind 1) and bot editor (bot_edit?botId=, kind 3)
 * screens. The sources hold no screen composable for either; the bot editor's first-commit body, BotEditorContent.kt
 * (built by ContentWrapper3), stays out (its composer and layout joins are hundreds of names), so this is the plain
 * editor its save, SaveTeamBotEntry, takes: identity (avatar image, handle, name), persona (role), model, tools and
 * memory (its switch, and a stored bot's memory text). The avatar's emoji and colour chips are not drawn (their options are in no file); a stored emoji is kept.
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
import com.priviren.app.data.db.TeamBotEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The team's members: the active bots, each opening its editor (NavigationAction 14), and "New bot" (PermissionNavAction 11). */
@Composable
fun MemberManageScreen(navController: NavHostController) {
    val container = (LocalContext.current.applicationContext as AetherApp).container
    val bots by remember { container.teamRepository.observeActiveBots() }.collectAsState(emptyList())
    Surface(Modifier.fillMaxSize().safeDrawingPadding()) {
        Column(Modifier.padding(12.dp).verticalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ navController.popBackStack() }) { Text("←") }
                Text(stringResource(R.string.team_manage_members), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                TextButton({ PermissionNavAction(navController, 11).invoke() }) { Text(stringResource(R.string.team_new_bot)) }
            }
            for (bot in bots) {
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { NavigationAction(navController, 14).invoke(bot.id) }) {
                    Column(Modifier.padding(12.dp)) {
                        Text(listOfNotNull(bot.avatar, bot.name).joinToString(" "), style = MaterialTheme.typography.titleSmall)
                        Text("@" + bot.handle + " · " + bot.role, style = MaterialTheme.typography.bodySmall)
                        if (bot.isDefault == 1) Text(stringResource(R.string.member_default_badge), style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }
}

/**
 * The bot editor: a new bot without [botId], else the stored bot. Save runs SaveTeamBotEntry (the handle's
 * reservation, then the bot's update or creation with its own session) and goes back when it is done; a refused handle
 * shows its error.
 */
@Composable
fun BotEditScreen(navController: NavHostController, botId: String?) {
    val context = LocalContext.current
    val container = (context.applicationContext as AetherApp).container
    val repository = container.teamRepository
    val scope = rememberCoroutineScope { Dispatchers.Main.immediate }
    val config by container.providerRepository.configState.collectAsState()
    val models = remember(config) {
        val instances = config.instances.filterIsInstance<ProviderInstance>().associateBy { it.id }
        config.models.filter { !it.isHidden && instances[it.instanceId] != null }.map {
            val instance = instances.getValue(it.instanceId)
            ManagedModel(it, instance.id, instance.label, it.model.displayName, instance.isEnabled, false, arrayListOf<Any>())
        }
    }
    val bot = remember { mutableStateOf<TeamBotEntity?>(null) }
    val handle = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    val role = remember { mutableStateOf("") }
    val avatar = remember { mutableStateOf<String?>(null) }
    val avatarColor = remember { mutableStateOf<String?>(null) }
    val avatarImage = remember { mutableStateOf<String?>(null) }
    val toolMode = remember { mutableStateOf(TeamBotEntity.TOOL_INHERIT) }
    val memory = remember { mutableStateOf(true) }
    val model = remember { mutableStateOf<String?>(null) }
    val capabilities = remember { mutableStateOf<List<String>>(emptyList()) }
    val origins = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    val error = remember { mutableStateOf<HandleError?>(null) }
    val saving = remember { mutableStateOf(false) }
    val avatars = FileResolver(File(context.filesDir, "avatars"))
    // A stored bot's picked image becomes its avatar file, bot_<id>.webp (BotAvatarImporter), which Save keeps.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val id = bot.value?.id
        if (uri != null && id != null) scope.launch {
            @Suppress("UNCHECKED_CAST")
            val import = BotAvatarImporter(context, uri, avatars, id, null) as suspend CoroutineScope.() -> Any?
            if (withContext(Dispatchers.IO, import) == true) avatarImage.value = "bot_$id.webp"
        }
    }
    LaunchedEffect(botId) {
        val stored = botId?.let { repository.findBotById(it) } ?: return@LaunchedEffect
        bot.value = stored
        handle.value = stored.handle
        name.value = stored.name
        role.value = stored.role
        avatar.value = stored.avatar
        avatarColor.value = stored.avatarColor
        avatarImage.value = stored.avatarImage
        toolMode.value = stored.toolMode
        memory.value = stored.memoryEnabled != 0
        @Suppress("UNCHECKED_CAST")
        capabilities.value = CapabilityList.parseTags(stored.capabilities) as List<String>
        @Suppress("UNCHECKED_CAST")
        origins.value = CapabilityList.parseStringMap(stored.capabilityOrigins) as Map<String, String>
        model.value = models.firstOrNull { it.entry.model.id == stored.modelId && it.providerInstanceId == stored.providerInstanceId }?.entry?.entryId
    }
    Surface(Modifier.fillMaxSize().safeDrawingPadding()) {
        Column(Modifier.padding(12.dp).verticalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ navController.popBackStack() }) { Text("←") }
                Text(stringResource(if (botId == null) R.string.team_new_bot else R.string.team_edit_bot), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            }
            Text(stringResource(R.string.bot_section_identity), style = MaterialTheme.typography.titleSmall)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(if (avatarImage.value != null) R.string.bot_avatar_image_set else R.string.bot_avatar_use_emoji),
                    Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                if (bot.value != null) TextButton({ pickImage.launch("image/*") }) { Text(stringResource(R.string.bot_avatar_upload)) }
                if (avatarImage.value != null) TextButton({ avatarImage.value = null }) { Text(stringResource(R.string.bot_avatar_remove_image)) }
            }
            OutlinedTextField(handle.value, { handle.value = it; error.value = null }, Modifier.fillMaxWidth(), label = { Text("@") },
                isError = error.value != null, supportingText = error.value?.let { { Text(it.name) } }, singleLine = true)
            OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.soul_field_name)) }, singleLine = true)
            Text(stringResource(R.string.bot_section_persona), style = MaterialTheme.typography.titleSmall)
            OutlinedTextField(role.value, { role.value = it }, Modifier.fillMaxWidth())
            Text(stringResource(R.string.bot_section_model), style = MaterialTheme.typography.titleSmall)
            if (models.isEmpty()) Text(stringResource(R.string.bot_model_empty), style = MaterialTheme.typography.bodySmall)
            for (entry in models) {
                Row(Modifier.fillMaxWidth().clickable { model.value = entry.entry.entryId }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(model.value == entry.entry.entryId, { model.value = entry.entry.entryId })
                    Text(entry.name + " · " + entry.providerLabel)
                }
            }
            Text(stringResource(R.string.bot_section_capability), style = MaterialTheme.typography.titleSmall)
            for ((mode, label) in listOf(TeamBotEntity.TOOL_INHERIT to R.string.bot_tools_inherit, TeamBotEntity.TOOL_NONE to R.string.bot_tools_none)) {
                Row(Modifier.fillMaxWidth().clickable { toolMode.value = mode }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(toolMode.value == mode, { toolMode.value = mode })
                    Text(stringResource(label))
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.bot_memory), style = MaterialTheme.typography.titleSmall)
                    Text(stringResource(R.string.bot_memory_hint), style = MaterialTheme.typography.bodySmall)
                }
                Switch(memory.value, { memory.value = it })
            }
            bot.value?.let { stored -> BotMemorySection(container.teamMemoryRepository, stored) }
            TextButton({
                saving.value = true
                val save = SaveTeamBotEntry(models, repository, { navController.popBackStack() }, { navController.popBackStack() },
                    model, handle, bot, error, saving, name, role, avatar, avatarColor, toolMode, memory, avatarImage, capabilities, origins,
                    avatars)
                scope.launch { save.invoke(this) }
            }, enabled = !saving.value && handle.value.isNotBlank() && name.value.isNotBlank()) { Text(stringResource(R.string.bot_save)) }
        }
    }
}

/**
 * A stored bot's private memory: its text (MemoryWriter.loadBotMemory), edited and saved as the user
 * (storeBotMemory); saving an empty text clears it through the first commit's TeamBotSaver. A bot whose memory is
 * off shows that instead.
 */
@Composable
private fun BotMemorySection(writer: MemoryWriter, bot: TeamBotEntity) {
    val scope = rememberCoroutineScope()
    val text = remember { mutableStateOf("") }
    val status = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(bot.id) { text.value = writer.loadBotMemory(bot.id) }
    if (bot.memoryEnabled == 0) {
        Text(stringResource(R.string.bot_memory_editor_disabled), style = MaterialTheme.typography.bodySmall)
        return
    }
    val saved = stringResource(R.string.bot_memory_editor_saved)
    val cleared = stringResource(R.string.bot_memory_editor_cleared)
    OutlinedTextField(text.value, { text.value = it; status.value = null }, Modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.bot_memory_editor_empty)) },
        supportingText = { Text(status.value?.toString() ?: stringResource(R.string.bot_memory_editor_hint, 4000)) })
    TextButton({
        scope.launch {
            if (text.value.isBlank()) {
                val result = mutableStateOf<Any?>(null)
                TeamBotSaver(writer, mutableStateOf<Any?>(bot), mutableStateOf<Any?>(null), mutableStateOf<Any?>(null), mutableStateOf<Any?>(0), result, mutableStateOf<Any?>(true)).save()
                status.value = if (result.value == "clear") cleared else result.value
            } else {
                val result = writer.storeBotMemory(bot.id, text.value, "user")
                status.value = if (result is MemoryWriteResult.LoadFailure) result.message else saved
            }
        }
    }) { Text(stringResource(R.string.bot_memory_editor_save)) }
}
