/*
 * The names the bot editor's first-commit body (BotEditorContent) calls that are in no file, written from its calls:
 * its state and action classes, the layout steps of its inlined Row/Column/Box, and the composables its Java facades
 * (BotEditorScreen, BotEditorParts, TextFields, Dialogs, BotAvatar) draw.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.app.R
import com.priviren.app.data.db.MemoryReflectionEntity
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each alias is the same type under the name the body uses, so values pass between them unchanged.
 */
typealias EditorScope = CoroutineScope
typealias UploadLauncher = ActivityResultLauncher<String>
typealias FieldError = HandleError
typealias MemoryFilter = MemoryReflector

/** The editor's store: the bot's memory text (MemoryWriter) and its reflections (MemoryRepository). */
class BotEditorActions(val memory: MemoryWriter, val store: MemoryRepository) {
    /** After a reflection or an undo: the bot's last reflections, and its memory as now stored. */
    suspend fun reload(botId: String, reflections: MutableState<List<MemoryReflectionEntity>>, text: MutableState<String>, original: MutableState<String>) {
        // Only the five most recent reflections are kept in state.
        reflections.value = store.getRecentReflections(botId, 5)
        text.value = memory.loadBotMemory(botId)
        // original is set equal to the loaded text, so right after a reload the editor shows no
        // unsaved change.
        original.value = text.value
    }
}

/** Where the reflector reads whether reflection is on (AutoReflectToggle writes it). */
fun autoReflectOn(context: Context): Boolean = context.getSharedPreferences("memory_reflection", 0).getBoolean("auto_reflect", false)

// The palette and type roles the body reads from the theme (MaterialTheme's ColorScheme and Typography), colours as
// the packed longs Texts takes.
fun ColorScheme.accent(): Long = primary.value.toLong()
/**
 * Colours go from Color.value, a packed ULong, to Long with their bits unchanged.
 * ColorOps.withAlpha and the composables below turn them back with toULong.
 */
fun ColorScheme.secondaryText(): Long = onSurfaceVariant.value.toLong()
/**
 * Inside the body, error names the member property, because a member wins over an extension. The
 * function therefore does not call itself.
 */
fun ColorScheme.error(): Long = error.value.toLong()
fun ColorScheme.surface(): Color = surfaceVariant
val ColorScheme.hint: Long get() = outline.value.toLong()
fun Typography.caption() = bodySmall
fun Typography.body() = bodyMedium
fun Typography.label() = labelLarge
fun Typography.title() = titleMedium
/**
 * button and label() both return labelLarge.
 */
val Typography.button get() = labelLarge

/**
 * The bare Modifier companion is an empty modifier chain.
 */
object BlankModifier { val instance: Modifier = Modifier }
/**
 * withAlpha keeps the colour and replaces only its alpha.
 */
object ColorOps { fun withAlpha(color: Long, alpha: Float): Color = Color(color.toULong()).copy(alpha = alpha) }
/**
 * Color(Long) reads 0xAARRGGBB. For example, "#3366CC" ORed with 0xff000000 gives 0xff3366cc,
 * which is opaque.
 */
object ColorValues { fun fromLong(argb: Long): Color = Color(argb) }
/**
 * RowScopeInstance is the shared RowScope, so weight can be applied outside a Row's own lambda.
 */
object RowScopeRef { val instance: RowScope = RowScopeInstance }
/**
 * The weight is always 1f, so weighted children share the leftover width equally.
 */
object RowScopeModifiers { fun weight(scope: RowScope, m: Modifier): Modifier = with(scope) { m.weight(1f) } }
object ArchiveIcons { fun archive(): ImageVector = Icons.Filled.Lock }
object DeleteIcons { fun delete(): ImageVector = Icons.Filled.Delete }
/**
 * This is the node factory handed to NodeApplier.nodeFactory.
 */
object UiNodeFactories { val constructorRef: () -> Any = UiNodeOps.constructor }

/** Layout's steps: the node is opened as a reusable node, then its measure policy and locals are set. */
object NodeApplier {
    /**
     * The reusable node is started before the factory is returned. Under the Composer protocol the
     * caller then creates or reuses the node, applies its updates and ends it.
     */
    fun nodeFactory(constructor: () -> Any, composer: Composer): () -> Any {
        composer.startReusableNode()
        return constructor
    }
    /**
     * Column and Box take the same steps as Row, and only the measure policy passed in differs.
     */
    fun applyColumn(composer: Composer, policy: MeasurePolicy, c: Composer, locals: CompositionLocalMap) = applyRow(composer, policy, c, locals)
    fun applyBox(composer: Composer, policy: MeasurePolicy, c: Composer, locals: CompositionLocalMap) = applyRow(composer, policy, c, locals)
    /**
     * The measure policy is set before the composition locals. The composite key hash setter is
     * returned for the caller to apply.
     */
    fun applyRow(composer: Composer, policy: MeasurePolicy, c: Composer, locals: CompositionLocalMap): Function2<*, *, *> {
        NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, policy)
        NodeUpdater.set(composer, UiNodeOps.setCompositionLocals, locals)
        return UiNodeOps.setCompositeKeyHash
    }
}

object SkillTags {
    /**
     * Tags are trimmed, empties are dropped and duplicates are removed in first-seen order. For
     * example, [" go ", "go", "", "kt"] gives ["go", "kt"]. The comparison is case-sensitive, so
     * "Go" and "go" both stay.
     */
    fun normalize(tags: List<String>): List<String> = tags.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
}

/** The value getters and option lists of the editor. */
object BotEditorValues {
    val emojis = listOf("🤖", "🦊", "🐱", "🦉", "🐼", "🐙")
    /**
     * The colours are "#RRGGBB" strings, the form EditorBotAvatar parses.
     */
    val colors = listOf("#3366CC", "#2E9E6B", "#C2410C", "#9333EA", "#DB2777", "#475569")
}

class SelectValueAction(val value: String, val state: MutableState<String>, val kind: Int) : () -> Unit {
    /**
     * kind is only carried, and invoke just writes the fixed value.
     */
    override fun invoke() { state.value = value }
}

/** 0 archive and 1 delete ask for confirmation, 2 removes the avatar image, 3 opens the model list, 4/5 pick the tools. */
class StateActions(val state: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Kinds 0 and 1 both set a Boolean to true, and which dialog opens depends on the
            // state passed in.
            0, 1 -> (state as MutableState<Boolean>).value = true
            2 -> (state as MutableState<String?>).value = null
            // Kind 3 flips between "open" and "", which shows or hides the model dialog.
            3 -> (state as MutableState<String>).value = if (state.value == "open") "" else "open"
            // Kind 4 selects inherited tools, and 5 or any other kind selects no tools.
            4 -> (state as MutableState<String>).value = TeamBotEntity.TOOL_INHERIT
            else -> (state as MutableState<String>).value = TeamBotEntity.TOOL_NONE
        }
    }
}

/** The editor's text fields and switch write what they are given into their state. */
class EditorStateSetter(val state: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) { (state as MutableState<Any?>).value = value }
}

class EditorDismissAction(val state: MutableState<String?>, val kind: Int) : () -> Unit {
    override fun invoke() { state.value = null }
}

class LauncherAction(val launcher: UploadLauncher, val kind: Int) : () -> Unit {
    override fun invoke() = launcher.launch("image/*")
}

class AddSkillAction(val kind: Int, val tags: MutableState<List<String>>, val input: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // The input is appended, then normalized and cut to five. With five tags already, a sixth
        // distinct one is dropped by take(5), and a blank input adds nothing. The input is cleared
        // in every case.
        tags.value = SkillTags.normalize(tags.value + input.value).take(5)
        input.value = ""
    }
}

/** 20: a tag as "#tag"; 21: an auto hint as "tag: origin". */
class LabelTransform(val kind: Int) : (Any?) -> CharSequence {
    /**
     * kind is not consulted. Pair("search", "auto") gives "search: auto", "kt" gives "#kt" and
     * null gives "#null".
     */
    override fun invoke(item: Any?): CharSequence = if (item is Pair<*, *>) "${item.first}: ${item.second}" else "#$item"
}

/** A reflection opened: its status and reason in the editor's dialog. */
class EntityAction(val entity: MemoryReflectionEntity, val kind: Int, val errorState: MutableState<String?>) : () -> Unit {
    /**
     * A null status or reason is left out. For example, "applied" and "merged" give
     * "applied\nmerged".
     */
    override fun invoke() { errorState.value = listOfNotNull(entity.status, entity.reason).joinToString("\n") }
}

/** The auto-reflection switch: its state, and the setting the reflector reads. */
class AutoReflectToggle(val context: Context, val state: MutableState<Boolean>, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        // The state changes first, so the switch flips at once. apply() then writes the preference
        // asynchronously, under the same file and key that autoReflectOn reads.
        state.value = on
        context.getSharedPreferences("memory_reflection", 0).edit().putBoolean("auto_reflect", on).apply()
    }
}

/** Save of the memory text: "saved", "clear" for an empty text, or the store's error message. */
class SaveMemoryAction(val scope: EditorScope, val saving: MutableState<Boolean>, val status: MutableState<String?>, val actions: BotEditorActions,
    val bot: MutableState<TeamBotEntity?>, val text: MutableState<String>, val original: MutableState<String>, val flag: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Without a stored bot nothing happens, and saving stays false.
        val botId = bot.value?.id ?: return
        saving.value = true
        scope.launch {
            // A blank text replaces the memory with "" instead of storing it. Both writes are
            // attributed to "user".
            val result = if (text.value.isBlank()) actions.memory.replaceBotMemory(botId, "", "user") else actions.memory.storeBotMemory(botId, text.value, "user")
            status.value = if (result is MemoryWriteResult.LoadFailure) result.message else if (text.value.isBlank()) "clear" else "saved"
            // original takes the text in every outcome, so the editor no longer shows it as
            // changed.
            original.value = text.value
            saving.value = false
        }
    }
}

/** A history entry taken back into the memory editor. */
class MemoryHistoryAction(val actions: BotEditorActions, val scope: EditorScope, val saving: MutableState<Boolean>, val bot: MutableState<TeamBotEntity?>,
    val persona: MutableState<String>, val sessionId: String, val text: MutableState<String>, val original: MutableState<String>,
    val name: MutableState<String>, val flag: MutableState<Boolean>) : (Any?, Any?) -> Unit {
    /**
     * Only the editor text changes. original is untouched, so the picked entry shows as unsaved
     * until Save.
     */
    override fun invoke(entry: Any?, index: Any?) { text.value = entry.toString() }
}

/** Organize: one reflection over the bot's chat (MemoryReflector.reflectOnBot), then its result and the memory reloaded. */
class OrganizeReflectionsAction(val reflector: MemoryFilter, val query: String, val scope: EditorScope, val bot: MutableState<TeamBotEntity?>,
    val running: MutableState<Boolean>, val status: MutableState<String?>, val sessionId: String, val actions: BotEditorActions,
    val reflections: MutableState<List<MemoryReflectionEntity>>, val text: MutableState<String>, val original: MutableState<String>,
    val history: MutableState<List<String>>) : () -> Unit {
    override fun invoke() {
        val botId = bot.value?.id ?: return
        running.value = true
        scope.launch {
            // An empty sessionId is passed as null, and the run is recorded with the trigger
            // "manual".
            val result = reflector.reflectOnBot(botId, "manual", null, sessionId.ifEmpty { null }, 0)
            // For example, "applied" with reason "merged" gives "applied: merged", and a null
            // reason leaves just "applied".
            status.value = listOfNotNull(result.status, result.reason).joinToString(": ")
            actions.reload(botId, reflections, text, original)
            running.value = false
        }
    }
}

/** Undo of an applied reflection (MemoryReflector.revertReflection), then the list and memory reloaded. */
class ReflectionAction(val reflector: MemoryFilter, val scope: EditorScope, val running: MutableState<Boolean>, val entity: MemoryReflectionEntity,
    val sessionId: String, val actions: BotEditorActions, val status: MutableState<String?>, val reflections: MutableState<List<MemoryReflectionEntity>>,
    val text: MutableState<String>, val original: MutableState<String>, val history: MutableState<List<String>>) : () -> Unit {
    /**
     * Undo does not read bot or set running. It reloads by the reflection's own botId.
     */
    override fun invoke() {
        // A null result from revertReflection leaves status null. The success label is null if
        // AppState.appContext is unset.
        scope.launch {
            // As the first commit's memory rollback (MemoryEntryUpdater): the "Reverted" label on success, else the message.
            status.value = reflector.revertReflection(entity.id, "user")?.let { if (it is MemoryWriteResult.LoadFailure) it.message else AppState.appContext?.getString(R.string.memory_entry_reverted) }
            actions.reload(entity.botId, reflections, text, original)
        }
    }
}

/** Composable slots handed to the body's fields and dialog (text, and the OK button). */
class SlotText(val text: Any?, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // An Int is treated as a string resource id and anything else is shown with toString. A
        // null text draws nothing.
        val value = if (text is Int) StringResources.get(text, composer) else text?.toString() ?: return
        Texts.text(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
typealias DialogText = SlotText
class ErrorSupportContent(val kind: Int, val error: FieldError?) : (Composer, Int) -> Unit {
    /**
     * A null error gives a null text, which draws nothing.
     */
    override fun invoke(composer: Composer, changed: Int) = SlotText(error?.name, kind).invoke(composer, changed)
}
class BotDialogButton(val state: MutableState<String?>, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * OK nulls the state, which closes whichever dialog reads it.
     */
    override fun invoke(composer: Composer, changed: Int) = BotEditorParts.button(EditorDismissAction(state, kind), composer)
}
class MemoryFieldTrailing(val tooLong: Boolean, val scope: EditorScope, val actions: BotEditorActions, val text: MutableState<String>,
    val saving: MutableState<Boolean>, val status: MutableState<String?>, val bot: MutableState<TeamBotEntity?>,
    val original: MutableState<String>, val flag: MutableState<Boolean>, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A 4123-character text shows "4123/4000" in the theme's error colour when tooLong is set
        // by the caller.
        Texts.text("${text.value.length}/4000", null, if (tooLong) Theme.colors(composer).error() else 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
class SkillChipsContent(val kind: Int, val tags: MutableState<List<String>>, val origins: MutableState<Map<String, String>>) : (Any?, Composer, Int) -> Unit {
    /**
     * The FlowRow scope is not needed, because chips are drawn from tags alone.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = BotEditorParts.skillChips(tags, composer)
}

/**
 * The slots are created once as object fields, and their kind numbers only tell the instances
 * apart. The null fields mean no slot.
 */
object BotEditorSlots {
    val nameLabel: Any = SlotText(R.string.skill_detail_label_name, 0)
    val personaLabel: Any = SlotText(R.string.bot_section_persona, 1)
    val personaPrefix: Any? = null
    val descriptionLabel: Any = SlotText(R.string.bot_section_capability, 2)
    val descriptionSupport: Any? = null
    val skillLabel: Any = SlotText(R.string.bot_section_skills, 3)
    val errorTitle: Any = SlotText(R.string.bot_section_danger, 4)
}

@Composable
fun EditorSectionHeader(title: String, color: Long) {
    // 0L means the theme's primary colour, and any other value is decoded from its packed bits.
    Text(title, Modifier.padding(top = 16.dp, bottom = 6.dp), color = if (color == 0L) MaterialTheme.colorScheme.primary else Color(color.toULong()),
        style = MaterialTheme.typography.titleSmall)
}

@Composable
fun EditorDangerAction(icon: ImageVector, text: String, hint: String, onClick: () -> Unit, color: Long) {
    // clickable comes before padding, so the tap area and ripple include the vertical padding.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null)
        Column(Modifier.padding(start = 10.dp)) {
            // 0L leaves the colour unspecified, so the text inherits its colour.
            Text(text, color = if (color == 0L) Color.Unspecified else Color(color.toULong()))
            Text(hint, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun EditorToolOption(text: String, selected: Boolean, onClick: () -> Unit) {
    // The row and the radio both call onClick.
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected, onClick)
        Text(text)
    }
}

@Composable
fun EditorButton(onClick: () -> Unit) {
    TextButton(onClick) { Text(stringResource(R.string.soul_ok)) }
}

@Composable
fun EditorBotAvatar(bot: TeamBotEntity, size: Int, shape: Shape) {
    // A null avatarColor makes !! throw inside runCatching, and a malformed hex also falls back to
    // surfaceVariant. ORing in 0xff000000 forces full alpha, so "#80FF0000" becomes opaque red.
    val color = runCatching { ColorValues.fromLong(bot.avatarColor!!.removePrefix("#").toLong(16) or 0xff000000L) }.getOrDefault(MaterialTheme.colorScheme.surfaceVariant)
    Box(Modifier.size(size.dp).clip(shape).background(color), contentAlignment = Alignment.Center) {
        // The text is the emoji or else the name's first character, at half the size. For example,
        // 48 gives 24.sp.
        Text(bot.avatar ?: bot.name.take(1), fontSize = (size / 2).sp)
    }
}

@Composable
fun EditorMemoryHistory(history: List<String>, saving: Boolean, onPick: (Any?, Any?) -> Unit) {
    // Taps are disabled while saving. Long entries are cut to two lines.
    history.forEachIndexed { index, entry ->
        Text(entry, Modifier.fillMaxWidth().clickable(!saving) { onPick(entry, index) }.padding(vertical = 4.dp), maxLines = 2,
            style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun EditorReflectionItem(entity: MemoryReflectionEntity, onOpen: () -> Unit, onUndo: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // For example, "manual · applied" shows Undo, and any other status does not.
        Text(entity.trigger + " · " + entity.status, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
        if (entity.status == "applied") TextButton(onUndo) { Text(stringResource(R.string.reflection_undo)) }
    }
}

@Composable
fun EditorSkillFlow(horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, content: Any) {
    // The FlowRow scope is passed as the chip content's receiver.
    FlowRow(horizontalArrangement = horizontal, verticalArrangement = vertical) { BotEditorParts.content(content, this, androidx.compose.runtime.currentComposer) }
}

@Composable
fun EditorSkillChips(tags: MutableState<List<String>>) {
    for (tag in tags.value) {
        // Tapping a chip removes the first tag equal to it.
        Text("#$tag ✕", Modifier.clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable { tags.value = tags.value - tag }.padding(horizontal = 8.dp, vertical = 4.dp))
    }
}
