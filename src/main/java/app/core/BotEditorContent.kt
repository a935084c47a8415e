/*
 * Builds a scrollable bot editor form by driving the Compose composer directly, opening and
 * closing each layout node by hand. From top to bottom it shows identity choices (emoji, color
 * swatch, avatar preview with image upload and remove, name, persona), then description, skill
 * tags, model card, tool mode and memory toggle. When a bot is being edited and actions are
 * present, it adds a memory editor with save, history and reflections. It ends with an error
 * dialog and archive and delete actions for non-default bots. Every value it shows comes from the
 * MutableState fields, and every click or edit writes back through small action objects that are
 * cached in the composition. Each start call needs its matching end call in the same order, so
 * adding or removing a branch means moving its group and node calls along with it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.core
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import app.core.BlankModifier as EmptyModifier
import app.core.EditorStateSetter as StateSetter
import app.core.EditorDismissAction as DismissAction
import app.core.BotDialogButton as DialogButton
import androidx.compose.foundation.background
import androidx.compose.runtime.MutableState

import androidx.compose.runtime.Composer
import com.priviren.app.compose.UiCalls

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import com.priviren.app.R
import com.priviren.app.data.db.MemoryReflectionEntity
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.channels.consume
import app.chat.CompositeHashes

/**
 * Holds the editor's shared state as MutableState fields and is invoked as composable content.
 * Content reads all of these fields, and the cached actions write to them, so one field change
 * shows up on the next recomposition. The original* states hold the last saved memory text and
 * details: Save is enabled only while memoryTextState differs from originalTextState. When actions
 * is null the memory editor is not shown at all, even for an existing bot. The reflection actions
 * use memoryController, not actions.
 */
class BotEditorContent(
    val actions: BotEditorActions?,
    val scope: EditorScope,
    val sessionId: String,
    val avatarSelection: MutableState<String>,
    val colorSelection: MutableState<String>,
    val botEntityState: MutableState<TeamBotEntity?>,
    val onUploadImage: UploadLauncher,
    val avatarImageState: MutableState<String?>,
    val nameState: MutableState<String>,
    val roleState: MutableState<FieldError?>,
    val personaState: MutableState<String>,
    val descriptionState: MutableState<String>,
    val skillTagsState: MutableState<List<String>>,
    val skillTagMapState: MutableState<Map<String, String>>,
    val skillInputState: MutableState<String>,
    val modelState: MutableState<String>,
    val modelLabel: String,
    val toolsState: MutableState<String>,
    val memoryEnabledState: MutableState<Boolean>,
    val memoryTextState: MutableState<String>,
    val nameValidState: MutableState<Boolean>,
    val savingState: MutableState<Boolean>,
    val savedStatusState: MutableState<String?>,
    val originalTextState: MutableState<String>,
    val originalFlagState: MutableState<Boolean>,
    val originalExtraState: MutableState<List<String>>,
    val originalNameState: MutableState<String>,
    val originalPersonaState: MutableState<String>,
    val memoryFilter: MemoryFilter,
    val memoryQuery: String,
    val memoryController: BotEditorActions,
    val appContext: Context,
    val reflectEnabledState: MutableState<Boolean>,
    val reflectStateFlag: MutableState<String?>,
    val reflectionsList: MutableState<List<MemoryReflectionEntity>>,
    val reflectingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val archiveConfirmState: MutableState<Boolean>,
    val deleteConfirmState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    // The Function2 contract passes the composer first and the change flags second, while Content
    // takes them the other way round, so the arguments are swapped here.
    override fun invoke(p1: Composer, p2: Int) {
        Content(p2, p1)
    }

    // Emits the entire form in one pass, with no child composable functions for the rows. The
    // caller supplies the changed bitmask, and only its low two bits are read, to decide whether
    // the body can be skipped.
    fun Content(changed: Int, composer: Composer) {
        // The body is skipped only when the low two bits equal 2 and the composer reports that it
        // may skip. In every other case the whole form is emitted again and all state fields are
        // read again. The matching skipToGroupEnd is at the bottom.
        if ((changed and 3) != 2 || !composer.skipping) {
            // This one empty modifier is the starting point for every modifier chain below, so
            // chains never share decorations by accident.
            val base = EmptyModifier.instance
            // The scroll state is remembered through the composer, so the scroll position survives
            // recompositions. The scroll is applied after fillMaxSize, so the column scrolls
            // inside the full available area.
            val scrolled = ScrollSupport.verticalScroll(UiCalls.fillMaxSize(base), ScrollSupport.rememberScrollState(composer))
            val gap = 8f
            // Pads the scrolling column with 16 and with the shared 8-unit gap. The same gap value
            // is reused later for row spacing and for the add-skill link padding.
            val columnModifier = UiCalls.padding(scrolled, 16f, gap)
            val columnArrangement = Arrangements.top
            val startAlignment = Alignments.start
            // Measures the root column with top arrangement and start alignment. All sections
            // below stack in the order they are emitted.
            val columnPolicy = ColumnLayout.measurePolicy(columnArrangement, startAlignment, composer, 0)
            // The composite key hash of this position is compared further down with the value
            // remembered in the node's slot, to decide whether CompositeHashes.apply has to run
            // again.
            val columnHash = CompositionKeys.compositeKeyHash(composer).hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = UiUtils.materialize(composer, columnModifier)
            val columnFactory = NodeApplier.nodeFactory(UiNodeFactories.constructorRef, composer)
            // On first insertion a new layout node is created from the factory. On later passes
            // the existing node is reused with useNode. The root node opened here stays open until
            // the endNode at the very end of Content.
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            // Applies the measure policy and the current composition locals to the node just
            // opened, and returns the setter that CompositeHashes.apply receives below.
            val columnSetter = NodeApplier.applyColumn(composer, columnPolicy, composer, columnLocals)
            // CompositeHashes.apply runs when the node is new or when the remembered value no
            // longer equals this position's hash. If the hash is unchanged on a reuse pass, the
            // call is skipped.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                CompositeHashes.apply(columnHash, composer, columnHash, columnSetter)
            }
            // Sets the materialized modifier on the node last, after policy and locals, so the
            // padding and scroll built above take effect on this node.
            NodeUpdater.set(composer, UiNodeOps.setModifier(), columnMaterialized)
            // Identity section header. Its title comes from a string resource read through the
            // composer.
            BotEditorScreen.sectionHeader(2, 0L, composer, StringResources.get(R.string.bot_section_identity, composer))
            val smallGap = 6f
            val emojiRowModifier = UiCalls.padding(base, 0.0f, smallGap, 0.0f, 0.0f, 13)
            val rowArrangement = Arrangements.spacedBy(gap)
            val topAlignment = Alignments.top
            // The emoji row uses the same 8-unit gap between chips as the column spacing.
            val emojiRowPolicy = RowLayout.measurePolicy(rowArrangement, topAlignment, composer, 6)
            val emojiRowHash = CompositionKeys.compositeKeyHash(composer).hashCode()
            val emojiRowLocals = composer.currentCompositionLocalMap
            val emojiRowMaterialized = UiUtils.materialize(composer, emojiRowModifier)
            val emojiRowFactory = UiNodeOps.nodeConstructor()
            // This row is opened as a reusable node before it is created or reused. The endNode at
            // the end of the loop's group closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(emojiRowFactory)
            } else {
                composer.useNode()
            }
            val emojiRowSetter = NodeApplier.applyRow(composer, emojiRowPolicy, composer, emojiRowLocals)
            if (composer.inserting || composer.rememberedValue() != emojiRowHash) {
                CompositeHashes.apply(emojiRowHash, composer, emojiRowHash, emojiRowSetter)
            }
            NodeUpdater.set(composer, UiNodeOps.setModifier(), emojiRowMaterialized)
            // A replace group wraps the loop, so the number of chips can change between passes
            // without shifting the slots that follow.
            composer.startReplaceGroup(1077411636)
            val empty = ComposerSentinels.empty
            // At most the first six emoji options are shown. With four options there are four
            // chips, and with ten options the last four are left out.
            for (emoji in BotEditorScreen.emojiOptions().take(6)) {
                val chipClip = UiUtils.clip(UiCalls.size(base, 40f), Shapes.rounded(13f))
                // The chip that matches avatarSelection gets the accent color at 0.18 alpha, and
                // every other chip gets the surface color. Each branch has its own replace group
                // because each one reads a composition local.
                val chipColor = if (emoji == avatarSelection.value) {
                    composer.startReplaceGroup(-814066417)
                    val selected = ColorOps.withAlpha((composer.consume(ColorLocal.current) as ColorScheme).accent(), 0.18f)
                    composer.endReplaceGroup()
                    selected
                } else {
                    composer.startReplaceGroup(-813920841)
                    val normal = (composer.consume(ColorLocal.current) as ColorScheme).surface()
                    composer.endReplaceGroup()
                    normal
                }
                val chipBackground = chipClip.background(chipColor)
                composer.startReplaceGroup(-2104458568)
                // The select action is rebuilt only when this emoji differs from the one
                // remembered at this position, or on first insertion. Otherwise the cached
                // instance is reused, so the clickable keeps the same callback object.
                val emojiChanged = composer.changed(emoji)
                var rememberedValue = composer.rememberedValue()
                // Comparing by identity with the composer's empty sentinel is how an uninitialized
                // slot is detected. A stored value that merely equals something else never
                // triggers a rebuild.
                if (emojiChanged || rememberedValue === empty) {
                    // SelectValueAction writes this emoji into avatarSelection when the chip is
                    // tapped. The next recomposition then moves the highlight and updates the
                    // avatar preview.
                    rememberedValue = SelectValueAction(emoji, avatarSelection, 1)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onSelect = rememberedValue as () -> Unit
                composer.endReplaceGroup()
                // The clip and background come before clickable, so the ripple and the tap area
                // match the 40-unit rounded chip.
                val chipModifier = UiCalls.clickable(chipBackground, false, null, onSelect, 15)
                // Each chip is a box that holds the emoji text at its top-start corner.
                val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val boxHash = CompositionKeys.compositeKeyHash(composer).hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = UiUtils.materialize(composer, chipModifier)
                val boxFactory = NodeApplier.nodeFactory(UiNodeFactories.constructorRef, composer)
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                val boxSetter = NodeApplier.applyBox(composer, boxPolicy, composer, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    CompositeHashes.apply(boxHash, composer, boxHash, boxSetter)
                }
                NodeUpdater.set(composer, UiNodeOps.setModifier(), boxMaterialized)
                // The emoji is drawn at 20 sp inside the 40-unit chip.
                Texts.text(emoji, null, 0L, TextUnits.sp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
                // Closes the chip box. The row itself is closed after the loop's replace group
                // ends.
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.endNode()
            val colorRowModifier = UiCalls.padding(base, 0.0f, gap, 0.0f, 0.0f, 13)
            val colorRowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(gap), topAlignment, composer, 6)
            val colorRowHash = CompositionKeys.compositeKeyHash(composer).hashCode()
            val colorRowLocals = composer.currentCompositionLocalMap
            val colorRowMaterialized = UiUtils.materialize(composer, colorRowModifier)
            val colorRowFactory = NodeApplier.nodeFactory(UiNodeFactories.constructorRef, composer)
            if (composer.inserting) {
                composer.createNode(colorRowFactory)
            } else {
                composer.useNode()
            }
            val colorRowSetter = NodeApplier.applyRow(composer, colorRowPolicy, composer, colorRowLocals)
            if (composer.inserting || composer.rememberedValue() != colorRowHash) {
                CompositeHashes.apply(colorRowHash, composer, colorRowHash, colorRowSetter)
            }
            NodeUpdater.set(composer, UiNodeOps.setModifier(), colorRowMaterialized)
            composer.startReplaceGroup(1077447512)
            // All color options are shown, unlike the emoji row, which is cut to six.
            for (color in BotEditorScreen.colorOptions()) {
                // "#RRGGBB" -> opaque ARGB
                val argb = color.removePrefix("#").toLong(16) or 0xff000000L
                // Worked example for the conversion above: "#3366CC" loses its prefix, parses to
                // 0x3366CC, and the OR gives 0xFF3366CC. A string with characters that are not hex
                // digits makes toLong throw NumberFormatException while composing.
                val swatch = UiUtils.clip(UiCalls.size(base, 24f), Shapes.rounded(999f)).background(ColorValues.fromLong(argb))
                composer.startReplaceGroup(-2104431661)
                val colorChanged = composer.changed(color)
                var rememberedColorAction = composer.rememberedValue()
                // As with the emoji chips, the action is rebuilt only when the color string at
                // this position changes or the slot is still empty.
                if (colorChanged || rememberedColorAction === empty) {
                    rememberedColorAction = SelectValueAction(color, colorSelection, 2)
                    composer.updateRememberedValue(rememberedColorAction)
                }
                val onColorSelect = rememberedColorAction as () -> Unit
                composer.endReplaceGroup()
                // The selected swatch differs only by an extra 2-unit padding modifier appended
                // after the clickable. There is no other marker for the selection.
                BoxLayout.box(UiCalls.clickable(swatch, false, null, onColorSelect, 15)
                    .then(if (color == colorSelection.value) UiCalls.padding(base, 2f) else base), composer, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()
            // The avatar row is wrapped in its own group, because it is emitted only when
            // botEntityState holds a bot.
            composer.startReplaceGroup(1488765832)
            val bot = BotEditorScreen.botValue(botEntityState)
            val centerAlignment = Alignments.centerVertically
            if (bot != null) {
                val botRowGap = 10f
                val botRowModifier = UiCalls.padding(base, 0.0f, botRowGap, 0.0f, 0.0f, 13)
                // The avatar, the status text and the links are vertically centered, with 10 units
                // between them.
                val botRowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(botRowGap), centerAlignment, composer, 54)
                val botRowHash = CompositionKeys.compositeKeyHash(composer).hashCode()
                val botRowLocals = composer.currentCompositionLocalMap
                val botRowMaterialized = UiUtils.materialize(composer, botRowModifier)
                val botRowFactory = NodeApplier.nodeFactory(UiNodeFactories.constructorRef, composer)
                if (composer.inserting) {
                    composer.createNode(botRowFactory)
                } else {
                    composer.useNode()
                }
                val botRowSetter = NodeApplier.applyRow(composer, botRowPolicy, composer, botRowLocals)
                if (composer.inserting || composer.rememberedValue() != botRowHash) {
                    CompositeHashes.apply(botRowHash, composer, botRowHash, botRowSetter)
                }
                NodeUpdater.set(composer, UiNodeOps.setModifier(), botRowMaterialized)
                // The state is read again here. Its non-null value was already checked just above
                // in the same pass.
                val current = BotEditorScreen.botValue(botEntityState)!!
                val selectedEmoji = avatarSelection.value
                val selectedColor = colorSelection.value
                // Builds a preview copy that carries the unsaved avatar emoji, image and color.
                // The entity stored in botEntityState is left as it is until something else writes
                // to it.
                val modifiedBot = current.copy(avatar = selectedEmoji, avatarImage = avatarImageState.value, avatarColor = selectedColor)
                // The avatar preview is 44 units with 14-unit rounded corners.
                BotAvatar.Avatar(modifiedBot, 44, null, Shapes.rounded(14f), composer, 48, 4)
                // The status line says either that an image is set or that the emoji is used,
                // depending only on whether avatarImageState is non-null.
                val avatarStatus = StringResources.get(if (avatarImageState.value != null) R.string.bot_avatar_image_set else R.string.bot_avatar_use_emoji, composer)
                val typographyLocal = TypographyLocal.current
                val captionStyle = (composer.consume(typographyLocal) as Typography).caption()
                val colorLocal = ColorLocal.current
                val statusColor = (composer.consume(colorLocal) as ColorScheme).secondaryText()
                // The weight is the constant 1.0, so this check always passes and coerceAtMost
                // leaves it at 1.0. The status text therefore takes all the width the links do not
                // use.
                if (!(1.0f > 0.0)) {
                    Preconditions.illegalArgument("invalid weight; must be greater than zero")
                }
                val statusWeight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                Texts.text(avatarStatus, LayoutWeightElement(statusWeight, true), statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65528)
                val uploadText = StringResources.get(R.string.bot_avatar_upload, composer)
                val linkStyle = (composer.consume(typographyLocal) as Typography).label()
                val linkColor = (composer.consume(colorLocal) as ColorScheme).accent()
                val uploadClip = UiUtils.clip(base, Shapes.rounded(gap))
                composer.startReplaceGroup(1077527755)
                val launcher = onUploadImage
                // The upload action is keyed on the identity of the launcher instance. Passing a
                // new UploadLauncher rebuilds it, while an equal but distinct launcher still
                // counts as changed.
                val launcherChanged = composer.changedInstance(launcher)
                var rememberedUpload = composer.rememberedValue()
                if (launcherChanged || rememberedUpload === empty) {
                    rememberedUpload = LauncherAction(launcher, 4)
                    composer.updateRememberedValue(rememberedUpload)
                }
                val onUpload = rememberedUpload as () -> Unit
                composer.endReplaceGroup()
                val uploadClickable = UiCalls.clickable(uploadClip, false, null, onUpload, 15)
                val linkPadding = 4f
                Texts.text(uploadText, UiCalls.padding(uploadClickable, smallGap, linkPadding), linkColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 0, 0, 65528)
                composer.startReplaceGroup(1077543964)
                // The remove link appears only while an image is set. Once the image is cleared,
                // the next pass drops this group's contents.
                if (avatarImageState.value != null) {
                    val removeText = StringResources.get(R.string.bot_avatar_remove_image, composer)
                    val removeStyle = (composer.consume(typographyLocal) as Typography).label()
                    val removeColor = (composer.consume(colorLocal) as ColorScheme).error()
                    val removeClip = UiUtils.clip(base, Shapes.rounded(gap))
                    composer.startReplaceGroup(1077558973)
                    var rememberedRemove = composer.rememberedValue()
                    // This action has no key. It is built once at this position and keeps the
                    // avatarImageState it captured first.
                    if (rememberedRemove === empty) {
                        rememberedRemove = StateActions(avatarImageState, 2)
                        composer.updateRememberedValue(rememberedRemove)
                    }
                    val onRemove = rememberedRemove as () -> Unit
                    composer.endReplaceGroup()
                    Texts.text(removeText, UiCalls.padding(UiCalls.clickable(removeClip, false, null, onRemove, 15), smallGap, linkPadding), removeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, removeStyle, composer, 0, 0, 65528)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            composer.endReplaceGroup()
            // A 12-unit gap separates the avatar controls from the name field.
            Spacers.spacer(composer, UiCalls.height(base, 12f))
            val name = BotEditorScreen.nameValue(nameState)
            val nameModifier = UiCalls.fillMaxWidth(base)
            composer.startReplaceGroup(1488861525)
            var rememberedName = composer.rememberedValue()
            // The name setter is remembered once and writes each edit straight into nameState. No
            // trimming or validation happens here.
            if (rememberedName === empty) {
                rememberedName = StateSetter(nameState, 24)
                composer.updateRememberedValue(rememberedName)
            }
            val onNameChange = rememberedName as (String) -> Unit
            composer.endReplaceGroup()
            // The name field fills the width and uses the name label slot.
            TextFields.outlined(name, onNameChange, nameModifier, false, false, null, BotEditorSlots.nameLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464)
            val wideGap = 10f
            Spacers.spacer(composer, UiCalls.height(base, wideGap))
            // The error text comes from roleState but is shown under the persona field. The field
            // is flagged as an error exactly when roleError is non-null.
            val roleError = BotEditorScreen.roleValue(roleState)
            val persona = BotEditorScreen.personaValue(personaState)
            val hasRoleError = roleError != null
            val personaModifier = UiCalls.fillMaxWidth(base)
            composer.startReplaceGroup(1488875607)
            var rememberedPersona = composer.rememberedValue()
            if (rememberedPersona === empty) {
                rememberedPersona = StateSetter(personaState, 25)
                composer.updateRememberedValue(rememberedPersona)
            }
            val onPersonaChange = rememberedPersona as (String) -> Unit
            composer.endReplaceGroup()
            // The persona field has a prefix slot and a supporting slot built from roleError. The
            // supporting content is remembered under a fixed key.
            TextFields.outlined(persona, onPersonaChange, personaModifier, false, false, null, BotEditorSlots.personaLabel, null, null, null, BotEditorSlots.personaPrefix, null, ComposableLambdas.remember(466377152, ErrorSupportContent(5, roleError), composer), hasRoleError, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12583302, 0, 8244152)
            BotEditorScreen.sectionHeader(2, 0L, composer, StringResources.get(R.string.bot_section_persona, composer))
            val description = BotEditorScreen.descriptionValue(descriptionState)
            val descriptionModifier = UiCalls.fillMaxWidth(base)
            composer.startReplaceGroup(1488908309)
            var rememberedDescription = composer.rememberedValue()
            if (rememberedDescription === empty) {
                rememberedDescription = StateSetter(descriptionState, 26)
                composer.updateRememberedValue(rememberedDescription)
            }
            val onDescriptionChange = rememberedDescription as (String) -> Unit
            composer.endReplaceGroup()
            // The description field uses a fixed supporting slot instead of an error. It never
            // marks itself as an error.
            TextFields.outlined(description, onDescriptionChange, descriptionModifier, false, false, null, BotEditorSlots.descriptionLabel, null, null, null, null, null, BotEditorSlots.descriptionSupport, false, null, null, null, false, 0, 3, null, null, null, composer, 1573296, 805306752, 0, 7860152)
            BotEditorScreen.sectionHeader(2, 0L, composer, StringResources.get(R.string.bot_section_skills, composer))
            // The hint is formatted with 5. This matches the five-tag limit in the add check
            // below, so the two have to change together.
            val skillsHint = StringResources.format(R.string.bot_skills_hint, arrayOf<Any>(5), composer)
            val typography = TypographyLocal.current
            val bodyStyle = (composer.consume(typography) as Typography).body()
            val palette = ColorLocal.current
            Texts.text(skillsHint, null, (composer.consume(palette) as ColorScheme).secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
            Spacers.spacer(composer, UiCalls.height(base, smallGap))
            val chipSpacing = Arrangements.spacedBy(gap)
            val tinyGap = 4f
            val chipRunSpacing = Arrangements.spacedBy(tinyGap)
            // The chip content reads both the tag list and the tag map. It is remembered under a
            // fixed key and placed into a flow layout that uses the 8-unit and 4-unit spacings.
            val skillChips = ComposableLambdas.remember(2100295687, SkillChipsContent(4, skillTagsState, skillTagMapState), composer)
            BotEditorParts.skillFlow(null, chipSpacing, chipRunSpacing, null, 0, 0, skillChips, composer, 1573296, 57)
            val skillRowModifier = UiCalls.padding(UiCalls.fillMaxWidth(base), 0.0f, smallGap, 0.0f, 0.0f, 13)
            // The skill input row is centered vertically and starts at the left. The input is
            // weighted, so the add link keeps its natural width at the end.
            val skillRowPolicy = RowLayout.measurePolicy(Arrangements.start, centerAlignment, composer, 48)
            val skillRowHash = CompositionKeys.compositeKeyHash(composer).hashCode()
            val skillRowLocals = composer.currentCompositionLocalMap
            val skillRowMaterialized = UiUtils.materialize(composer, skillRowModifier)
            val skillRowFactory = NodeApplier.nodeFactory(UiNodeFactories.constructorRef, composer)
            if (composer.inserting) {
                composer.createNode(skillRowFactory)
            } else {
                composer.useNode()
            }
            val skillRowSetter = NodeApplier.applyRow(composer, skillRowPolicy, composer, skillRowLocals)
            if (composer.inserting || composer.rememberedValue() != skillRowHash) {
                CompositeHashes.apply(skillRowHash, composer, skillRowHash, skillRowSetter)
            }
            NodeUpdater.set(composer, UiNodeOps.setModifier(), skillRowMaterialized)
            val skillInput = skillInputState.value
            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero")
            }
            // As above, the constant weight 1.0 passes the check, so the input field fills the
            // rest of the row.
            val skillWeight = 1.0f.coerceAtMost(Float.MAX_VALUE)
            val element = LayoutWeightElement(skillWeight, true)
            composer.startReplaceGroup(1077724200)
            var rememberedSkillInput = composer.rememberedValue()
            if (rememberedSkillInput === empty) {
                rememberedSkillInput = StateSetter(skillInputState, 27)
                composer.updateRememberedValue(rememberedSkillInput)
            }
            val onSkillInputChange = rememberedSkillInput as (String) -> Unit
            composer.endReplaceGroup()
            TextFields.outlined(skillInput, onSkillInputChange, element, false, false, null, BotEditorSlots.skillLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8257464)
            Spacers.spacer(composer, UiCalls.width(base, gap))
            // A tag can be added while the input is non-blank and fewer than 5 tags exist
            val canAddSkill: Boolean
            // Worked examples: input "  go " trims to "go" and 3 normalized tags leave 2 free
            // slots, so adding is allowed. With 5 tags there are 0 slots and with 7 tags there are
            // -2, clamped to 0, so adding is blocked. The count uses SkillTags.normalize, not the
            // raw list.
            if (skillInputState.value.trim().length > 0) {
                val remaining = 5 - SkillTags.normalize(skillTagsState.value).size
                canAddSkill = remaining.coerceAtLeast(0) > 0
            } else {
                canAddSkill = false
            }
            val addText = StringResources.get(R.string.bot_skills_add, composer)
            val buttonStyle = (composer.consume(typography) as Typography).button
            val addColor: Long
            // The add link color follows canAddSkill: accent when adding is possible, secondary
            // text otherwise.
            if (canAddSkill) {
                composer.startReplaceGroup(1077747886)
                addColor = (composer.consume(palette) as ColorScheme).accent()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1077750039)
                addColor = (composer.consume(palette) as ColorScheme).secondaryText()
                composer.endReplaceGroup()
            }
            val addModifier = UiCalls.padding(base, gap, tinyGap)
            composer.startReplaceGroup(1077756822)
            var rememberedAdd = composer.rememberedValue()
            if (rememberedAdd === empty) {
                // AddSkillAction is built once without a key. Whether it runs is controlled by the
                // enabled flag passed to clickable, so taps do nothing while canAddSkill is false.
                rememberedAdd = AddSkillAction(1, skillTagsState, skillInputState)
                composer.updateRememberedValue(rememberedAdd)
            }
            val onAdd = rememberedAdd as () -> Unit
            composer.endReplaceGroup()
            val addClickable = UiCalls.clickable(addModifier, canAddSkill, null, onAdd, 14)
            Texts.text(addText, addClickable, addColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 0, 0, 65528)
            composer.endNode()
            // Only tags that have an entry in the tag map produce auto hints. For example, tags
            // [a, b] with map {b: x} give the single pair (b, x).
            val knownTags = skillTagsState.value.filter { skillTagMapState.value.containsKey(it) }
            val autoHints = knownTags.map { it to (skillTagMapState.value[it] ?: "") }
            composer.startReplaceGroup(1489065159)
            // The hint block appears only when at least one tag has a mapped entry. Its group
            // keeps the slots after it aligned when the block is not shown.
            if (!autoHints.isEmpty()) {
                composer.startReplaceGroup(1489068809)
                var rememberedHintLabel = composer.rememberedValue()
                if (rememberedHintLabel === empty) {
                    rememberedHintLabel = LabelTransform(21)
                    composer.updateRememberedValue(rememberedHintLabel)
                }
                val hintLabel = rememberedHintLabel as (Pair<String, String>) -> CharSequence
                composer.endReplaceGroup()
                // Each pair becomes one line through the remembered transform, and the auto-hint
                // string is added as the final line.
                val autoHintText = "${autoHints.joinToString("\n", transform = hintLabel)}\n${StringResources.get(R.string.bot_skills_auto_hint, composer)}"
                val hintStyle = (composer.consume(TypographyLocal.current) as Typography).caption()
                val hintColor = (composer.consume(ColorLocal.current) as ColorScheme).hint
                Texts.text(autoHintText, UiCalls.padding(base, 0.0f, tinyGap, 0.0f, 0.0f, 13), hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 65528)
            }
            composer.endReplaceGroup()
            // With no tags the summary shows the unset string. Otherwise it joins the raw tag
            // list, not the normalized one, with single spaces through a remembered transform.
            val skillsSummary = if (skillTagsState.value.isEmpty()) {
                composer.startReplaceGroup(-1082917927)
                val unset = StringResources.get(R.string.bot_skills_unset, composer)
                composer.endReplaceGroup()
                unset
            } else {
                composer.startReplaceGroup(-1082815751)
                val tags = skillTagsState.value
                composer.startReplaceGroup(1489092978)
                var rememberedTagLabel = composer.rememberedValue()
                if (rememberedTagLabel === empty) {
                    rememberedTagLabel = LabelTransform(20)
                    composer.updateRememberedValue(rememberedTagLabel)
                }
                val tagLabel = rememberedTagLabel as (String) -> CharSequence
                composer.endReplaceGroup()
                val joined = tags.joinToString(" ", transform = tagLabel)
                composer.endReplaceGroup()
                joined
            }
            // The Theme helpers read the same typography and colors that are consumed directly
            // from the locals elsewhere.
            val summaryStyle = Theme.typography(composer).body()
            val summaryColor = Theme.colors(composer).secondaryText()
            Texts.text(skillsSummary, UiCalls.padding(base, 0.0f, tinyGap, 0.0f, 0.0f, 13), summaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 48, 0, 65528)
            BotEditorScreen.sectionHeader(2, 0L, composer, StringResources.get(R.string.bot_section_model, composer))
            val modelWidth = UiCalls.fillMaxWidth(base)
            val cardPadding = 14f
            // The model card fills the width, is clipped to 14-unit corners, and has the surface
            // background.
            val modelBackground = UiUtils.clip(modelWidth, Shapes.rounded(cardPadding)).background(Theme.colors(composer).surface())
            composer.startReplaceGroup(1489116129)
            var rememberedModel = composer.rememberedValue()
            // The model click action is remembered once without a key and acts on modelState.
            if (rememberedModel === empty) {
                rememberedModel = StateActions(modelState, 3)
                composer.updateRememberedValue(rememberedModel)
            }
            val onModelClick = rememberedModel as () -> Unit
            composer.endReplaceGroup()
            // The clickable comes before the 14-unit padding, so taps anywhere on the card,
            // padding included, trigger the model action.
            val modelCard = UiCalls.padding(UiCalls.clickable(modelBackground, false, null, onModelClick, 15), cardPadding)
            val rowStart = Arrangements.start
            val modelRowPolicy = RowLayout.measurePolicy(rowStart, centerAlignment, composer, 48)
            val modelRowHash = CompositionKeys.compositeKeyHash(composer).hashCode()
            val modelRowLocals = composer.currentCompositionLocalMap
            val modelRowMaterialized = UiUtils.materialize(composer, modelCard)
            val modelRowFactory = NodeApplier.nodeFactory(UiNodeFactories.constructorRef, composer)
            if (composer.inserting) {
                composer.createNode(modelRowFactory)
            } else {
                composer.useNode()
            }
            val modelRowSetter = NodeApplier.applyRow(composer, modelRowPolicy, composer, modelRowLocals)
            if (composer.inserting || composer.rememberedValue() != modelRowHash) {
                CompositeHashes.apply(modelRowHash, composer, modelRowHash, modelRowSetter)
            }
            NodeUpdater.set(composer, UiNodeOps.setModifier(), modelRowMaterialized)
            val rowScope = RowScopeRef.instance
            val labelWeight = RowScopeModifiers.weight(rowScope, base)
            val titleStyle = Theme.typography(composer).title()
            // The card shows modelLabel from the constructor, not modelState. A change to
            // modelState only changes the text when a new instance supplies a new label.
            Texts.text(modelLabel, labelWeight, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532)
            // The trailing single right angle quotation mark is drawn in the secondary text color
            // as a chevron.
            Texts.text("\u203a", null, Theme.colors(composer).secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            composer.endNode()
            BotEditorScreen.sectionHeader(2, 0L, composer, StringResources.get(R.string.bot_section_capability, composer))
            val toolsRowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(gap), topAlignment, composer, 6)
            val toolsRowHash = CompositionKeys.compositeKeyHash(composer).hashCode()
            val toolsRowLocals = composer.currentCompositionLocalMap
            val toolsRowMaterialized = UiUtils.materialize(composer, base)
            val toolsRowFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(toolsRowFactory)
            } else {
                composer.useNode()
            }
            val toolsRowSetter = NodeApplier.applyRow(composer, toolsRowPolicy, composer, toolsRowLocals)
            if (composer.inserting || composer.rememberedValue() != toolsRowHash) {
                CompositeHashes.apply(toolsRowHash, composer, toolsRowHash, toolsRowSetter)
            }
            NodeUpdater.set(composer, UiNodeOps.setModifier(), toolsRowMaterialized)
            val inheritText = StringResources.get(R.string.bot_tools_inherit, composer)
            // Each tool option is marked selected by an exact string match with toolsState. Any
            // value other than "inherit" or "none" leaves both options unselected.
            val inheritSelected = toolsState.value == "inherit"
            composer.startReplaceGroup(1077858544)
            var rememberedInherit = composer.rememberedValue()
            if (rememberedInherit === empty) {
                // The two tool options share toolsState but use separate cached actions, each
                // built once at its own position.
                rememberedInherit = StateActions(toolsState, 4)
                composer.updateRememberedValue(rememberedInherit)
            }
            val onInherit = rememberedInherit as () -> Unit
            composer.endReplaceGroup()
            BotEditorScreen.toolOption(inheritText, inheritSelected, onInherit, composer, 384)
            val noneText = StringResources.get(R.string.bot_tools_none, composer)
            val noneSelected = toolsState.value == "none"
            composer.startReplaceGroup(1077866669)
            var rememberedNone = composer.rememberedValue()
            if (rememberedNone === empty) {
                rememberedNone = StateActions(toolsState, 5)
                composer.updateRememberedValue(rememberedNone)
            }
            val onNone = rememberedNone as () -> Unit
            composer.endReplaceGroup()
            BotEditorScreen.toolOption(noneText, noneSelected, onNone, composer, 384)
            composer.endNode()
            Spacers.spacer(composer, UiCalls.height(base, wideGap))
            // The memory card uses the same surface, 14-unit rounding and padding as the model
            // card.
            val memoryCard = UiCalls.padding(UiUtils.clip(UiCalls.fillMaxWidth(base), Shapes.rounded(cardPadding)).background(Theme.colors(composer).surface()), cardPadding)
            val memoryRowPolicy = RowLayout.measurePolicy(rowStart, centerAlignment, composer, 48)
            val memoryRowHash = CompositionKeys.compositeKeyHash(composer).hashCode()
            val memoryRowLocals = composer.currentCompositionLocalMap
            val memoryRowMaterialized = UiUtils.materialize(composer, memoryCard)
            val memoryRowFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(memoryRowFactory)
            } else {
                composer.useNode()
            }
            val memoryRowSetter = NodeApplier.applyRow(composer, memoryRowPolicy, composer, memoryRowLocals)
            if (composer.inserting || composer.rememberedValue() != memoryRowHash) {
                CompositeHashes.apply(memoryRowHash, composer, memoryRowHash, memoryRowSetter)
            }
            NodeUpdater.set(composer, UiNodeOps.setModifier(), memoryRowMaterialized)
            // The text column is weighted within the row, so the memory toggle after it keeps its
            // own size at the end.
            val memoryTextWeight = RowScopeModifiers.weight(rowScope, base)
            val memoryColumnPolicy = ColumnLayout.measurePolicy(Arrangements.top, startAlignment, composer, 0)
            val memoryColumnHash = CompositionKeys.compositeKeyHash(composer).hashCode()
            val memoryColumnLocals = composer.currentCompositionLocalMap
            val memoryColumnMaterialized = UiUtils.materialize(composer, memoryTextWeight)
            val memoryColumnFactory = UiNodeOps.nodeConstructor()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(memoryColumnFactory)
            } else {
                composer.useNode()
            }
            val memoryColumnSetter = NodeApplier.applyColumn(composer, memoryColumnPolicy, composer, memoryColumnLocals)
            if (composer.inserting || composer.rememberedValue() != memoryColumnHash) {
                CompositeHashes.apply(memoryColumnHash, composer, memoryColumnHash, memoryColumnSetter)
            }
            NodeUpdater.set(composer, UiNodeOps.setModifier(), memoryColumnMaterialized)
            Texts.text(StringResources.get(R.string.bot_memory, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Theme.typography(composer).title(), composer, 0, 0, 65534)
            val memoryHint = StringResources.get(R.string.bot_memory_hint, composer)
            val memoryHintStyle = Theme.typography(composer).body()
            Texts.text(memoryHint, null, Theme.colors(composer).secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, memoryHintStyle, composer, 0, 0, 65530)
            // Closes the text column. The memory toggle that follows is still inside the card row.
            composer.endNode()
            val memoryEnabled = memoryEnabledState.value
            composer.startReplaceGroup(1077901366)
            var rememberedMemoryToggle = composer.rememberedValue()
            if (rememberedMemoryToggle === empty) {
                // The toggle setter writes the new flag directly into memoryEnabledState. The
                // memory editor below switches between its disabled message and its full content
                // on the next pass.
                rememberedMemoryToggle = StateSetter(memoryEnabledState, 28)
                composer.updateRememberedValue(rememberedMemoryToggle)
            }
            val onMemoryToggle = rememberedMemoryToggle as (Boolean) -> Unit
            composer.endReplaceGroup()
            androidx.compose.material3.a_2.a(memoryEnabled, onMemoryToggle, null, null, false, null, null, composer, 48, 124)
            // Closes the memory card row.
            composer.endNode()
            // The memory editor needs an existing bot and its actions
            composer.startReplaceGroup(1489216690)
            // If either the bot or actions is null, this group stays empty and nothing of the
            // memory editor is emitted.
            val editedBot = BotEditorScreen.botValue(botEntityState)
            if (editedBot != null) {
                val botActions = actions
                if (botActions != null) {
                    Spacers.spacer(composer, UiCalls.height(base, wideGap))
                    // While memory is off, only the disabled message is shown. The text field,
                    // status, history and reflections are all left out.
                    if (!memoryEnabledState.value) {
                        composer.startReplaceGroup(-1079357949)
                        val disabledText = StringResources.get(R.string.bot_memory_editor_disabled, composer)
                        val disabledStyle = Theme.typography(composer).body()
                        Texts.text(disabledText, null, Theme.colors(composer).secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, disabledStyle, composer, 0, 0, 65530)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1078449773)
                        // The hint is formatted with 4000, the same limit that the tooLong check
                        // on the next lines uses.
                        val editorHint = StringResources.format(R.string.bot_memory_editor_hint, arrayOf<Any>(4000), composer)
                        val editorHintStyle = Theme.typography(composer).body()
                        Texts.text(editorHint, null, Theme.colors(composer).secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, editorHintStyle, composer, 0, 0, 65530)
                        Spacers.spacer(composer, UiCalls.height(base, smallGap))
                        // Example: 4001 characters set tooLong, so the field is flagged and saving
                        // is blocked. At 4000 characters it is still allowed.
                        val tooLong = memoryTextState.value.length > 4000
                        val memoryValue = memoryTextState.value
                        // The field is also flagged as an error when nameValidState is false, even
                        // if the memory text is within the limit.
                        val memoryError = tooLong || !BotEditorScreen.nameValidValue(nameValidState)
                        val memoryModifier = UiCalls.fillMaxWidth(base)
                        composer.startReplaceGroup(1489242619)
                        var rememberedMemoryText = composer.rememberedValue()
                        if (rememberedMemoryText === empty) {
                            rememberedMemoryText = StateSetter(memoryTextState, 29)
                            composer.updateRememberedValue(rememberedMemoryText)
                        }
                        val onMemoryChange = rememberedMemoryText as (String) -> Unit
                        composer.endReplaceGroup()
                        // The trailing slot is built from the length flag, the scope, the actions
                        // and the save-related states. It is remembered under a fixed key.
                        TextFields.outlined(memoryValue, onMemoryChange, memoryModifier, false, false, null, null, null, null, null, null, null, ComposableLambdas.remember(1216753536, MemoryFieldTrailing(tooLong, scope, botActions, memoryTextState, savingState, savedStatusState, botEntityState, originalTextState, originalFlagState, 1), composer), memoryError, null, null, null, false, 0, 4, null, null, null, composer, 432, 805306752, 0, 7852024)
                        Spacers.spacer(composer, UiCalls.height(base, smallGap))
                        val statusRowModifier = UiCalls.fillMaxWidth(base)
                        // spaceBetween places the status message at the start and the Save link at
                        // the end of the row.
                        val statusRowPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerAlignment, composer, 54)
                        val statusRowHash = CompositionKeys.compositeKeyHash(composer).hashCode()
                        val statusRowLocals = composer.currentCompositionLocalMap
                        val statusRowMaterialized = UiUtils.materialize(composer, statusRowModifier)
                        val statusRowFactory = UiNodeOps.nodeConstructor()
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(statusRowFactory)
                        } else {
                            composer.useNode()
                        }
                        val statusRowSetter = NodeApplier.applyRow(composer, statusRowPolicy, composer, statusRowLocals)
                        if (composer.inserting || composer.rememberedValue() != statusRowHash) {
                            CompositeHashes.apply(statusRowHash, composer, statusRowHash, statusRowSetter)
                        }
                        NodeUpdater.set(composer, UiNodeOps.setModifier(), statusRowMaterialized)
                        // The status is checked in this order. "saved" shows the saved message and
                        // "clear" shows the cleared message. Any other non-null string is shown
                        // as-is in the error color. With no status, empty text shows the empty
                        // message. Otherwise a weighted spacer keeps Save at the end.
                        if (savedStatusState.value == "saved") {
                            composer.startReplaceGroup(-939044745)
                            val savedText = StringResources.get(R.string.bot_memory_editor_saved, composer)
                            val statusStyle = Theme.typography(composer).caption()
                            val statusColor = Theme.colors(composer).accent()
                            Texts.text(savedText, RowScopeModifiers.weight(rowScope, base), statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 65528)
                            composer.endReplaceGroup()
                        } else if (savedStatusState.value == "clear") {
                            composer.startReplaceGroup(-938561579)
                            val clearedText = StringResources.get(R.string.bot_memory_editor_cleared, composer)
                            val statusStyle = Theme.typography(composer).caption()
                            val statusColor = Theme.colors(composer).accent()
                            Texts.text(clearedText, RowScopeModifiers.weight(rowScope, base), statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 65528)
                            composer.endReplaceGroup()
                        } else if (savedStatusState.value != null) {
                            composer.startReplaceGroup(-938080645)
                            val message = savedStatusState.value!!
                            val statusStyle = Theme.typography(composer).caption()
                            val statusColor = Theme.colors(composer).error()
                            Texts.text(message, RowScopeModifiers.weight(rowScope, base), statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 65528)
                            composer.endReplaceGroup()
                        } else if (memoryTextState.value.length == 0) {
                            composer.startReplaceGroup(-937634834)
                            val emptyText = StringResources.get(R.string.bot_memory_editor_empty, composer)
                            val statusStyle = Theme.typography(composer).caption()
                            val statusColor = Theme.colors(composer).secondaryText()
                            Texts.text(emptyText, RowScopeModifiers.weight(rowScope, base), statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 65528)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-937182792)
                            // The spacer takes the weight that a status message would have used,
                            // so the Save link stays at the right edge.
                            Spacers.spacer(composer, RowScopeModifiers.weight(rowScope, base))
                            composer.endReplaceGroup()
                        }
                        val saveText = StringResources.get(R.string.bot_memory_editor_save, composer)
                        val saveStyle = Theme.typography(composer).label()
                        val saveColor: Long
                        // The Save color is accent only when the text differs from the last saved
                        // text and no save is in progress.
                        if (memoryTextState.value != originalTextState.value && !BotEditorScreen.savingValue(savingState)) {
                            composer.startReplaceGroup(-936777622)
                            saveColor = Theme.colors(composer).accent()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-936659295)
                            saveColor = Theme.colors(composer).secondaryText()
                            composer.endReplaceGroup()
                        }
                        // Example: original "a", current "ab", not saving, 2 characters, so Save
                        // is enabled. Reverting to "a" disables it again.
                        val canSave = memoryTextState.value != originalTextState.value && !BotEditorScreen.savingValue(savingState) && !tooLong
                        composer.startReplaceGroup(1078179563)
                        // The save action is rebuilt only when the scope or actions instance
                        // changes. The states it captures are fixed fields of this instance.
                        val saveInputsChanged = composer.changedInstance(scope) or composer.changedInstance(botActions)
                        var rememberedSave = composer.rememberedValue()
                        if (saveInputsChanged || rememberedSave === empty) {
                            // SaveMemoryAction receives the saving flag, the status, the bot, the
                            // current text and the original text and flag. These are the same
                            // states that drive the enabled check and the status row above.
                            rememberedSave = SaveMemoryAction(scope, savingState, savedStatusState, botActions, botEntityState, memoryTextState, originalTextState, originalFlagState, 0)
                            composer.updateRememberedValue(rememberedSave)
                        }
                        val onSave = rememberedSave as () -> Unit
                        composer.endReplaceGroup()
                        Texts.text(saveText, UiCalls.padding(UiCalls.clickable(base, canSave, null, onSave, 14), smallGap, tinyGap), saveColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saveStyle, composer, 0, 0, 65528)
                        composer.endNode()
                        // The history list shows the stored extra entries together with the
                        // original name and persona. It is told whether a save is running.
                        val history = BotEditorScreen.originalExtraValue(originalExtraState)
                        val isSaving = BotEditorScreen.savingValue(savingState)
                        val historyName = BotEditorScreen.originalNameValue(originalNameState)
                        val historyPersona = BotEditorScreen.originalPersonaValue(originalPersonaState)
                        composer.startReplaceGroup(1489539350)
                        // The history action is rebuilt when the actions or scope instance
                        // changes, or when sessionId changes by equality.
                        val historyInputsChanged = composer.changedInstance(botActions) or composer.changedInstance(scope) or composer.changed(sessionId)
                        var rememberedHistory = composer.rememberedValue()
                        if (historyInputsChanged || rememberedHistory === empty) {
                            rememberedHistory = MemoryHistoryAction(botActions, scope, savingState, botEntityState, originalPersonaState, sessionId, memoryTextState, originalTextState, originalNameState, originalFlagState)
                            composer.updateRememberedValue(rememberedHistory)
                        }
                        // History callbacks take two arguments. The cast matches the function type
                        // that BotEditorParts.memoryHistory receives.
                        val onHistoryAction = rememberedHistory as Function2<Any?, Any?, Unit>
                        composer.endReplaceGroup()
                        BotEditorParts.memoryHistory(history, isSaving, historyName, historyPersona, onHistoryAction, composer, 0)
                        Spacers.spacer(composer, UiCalls.height(base, wideGap))
                        val reflectRowModifier = UiCalls.fillMaxWidth(base)
                        val reflectRowPolicy = RowLayout.measurePolicy(rowStart, centerAlignment, composer, 48)
                        val reflectRowHash = CompositionKeys.compositeKeyHash(composer).hashCode()
                        val reflectRowLocals = composer.currentCompositionLocalMap
                        val reflectRowMaterialized = UiUtils.materialize(composer, reflectRowModifier)
                        val reflectRowFactory = UiNodeOps.nodeConstructor()
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(reflectRowFactory)
                        } else {
                            composer.useNode()
                        }
                        val reflectRowSetter = NodeApplier.applyRow(composer, reflectRowPolicy, composer, reflectRowLocals)
                        if (composer.inserting || composer.rememberedValue() != reflectRowHash) {
                            CompositeHashes.apply(reflectRowHash, composer, reflectRowHash, reflectRowSetter)
                        }
                        NodeUpdater.set(composer, UiNodeOps.setModifier(), reflectRowMaterialized)
                        val organizeText = StringResources.get(R.string.reflection_organize, composer)
                        val organizeStyle = Theme.typography(composer).button
                        val organizeColor: Long
                        // The organize link is accent only while reflectEnabledState is false and
                        // no save is running.
                        if (!reflectEnabledState.value && !BotEditorScreen.savingValue(savingState)) {
                            composer.startReplaceGroup(-931549782)
                            organizeColor = Theme.colors(composer).accent()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-931431455)
                            organizeColor = Theme.colors(composer).secondaryText()
                            composer.endReplaceGroup()
                        }
                        // Besides the color conditions, organizing also needs a bot. That check
                        // reads botEntityState again rather than using the earlier value.
                        val canOrganize = !reflectEnabledState.value && !BotEditorScreen.savingValue(savingState) && BotEditorScreen.botValue(botEntityState) != null
                        composer.startReplaceGroup(1078343130)
                        // The organize action is rebuilt when any of its inputs changes: filter or
                        // controller identity, query or session by equality, or scope identity.
                        val organizeInputsChanged = composer.changedInstance(memoryFilter) or composer.changed(memoryQuery) or composer.changedInstance(scope) or composer.changed(sessionId) or composer.changedInstance(memoryController)
                        var rememberedOrganize = composer.rememberedValue()
                        if (organizeInputsChanged || rememberedOrganize === empty) {
                            // OrganizeReflectionsAction captures the reflection flag, status, list
                            // and the memory text states. Its results flow back through those
                            // states into the reflection list and status line below.
                            rememberedOrganize = OrganizeReflectionsAction(memoryFilter, memoryQuery, scope, botEntityState, reflectEnabledState, reflectStateFlag, sessionId, memoryController, reflectionsList, memoryTextState, originalTextState, originalExtraState)
                            composer.updateRememberedValue(rememberedOrganize)
                        }
                        val onOrganize = rememberedOrganize as () -> Unit
                        composer.endReplaceGroup()
                        Texts.text(organizeText, UiCalls.padding(UiCalls.clickable(base, canOrganize, null, onOrganize, 14), 0.0f, tinyGap, 1), organizeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, organizeStyle, composer, 0, 0, 65528)
                        // A weighted spacer pushes the auto label and its toggle to the end of the
                        // reflection row.
                        Spacers.spacer(composer, RowScopeModifiers.weight(rowScope, base))
                        val autoText = StringResources.get(R.string.reflection_auto, composer)
                        val autoStyle = Theme.typography(composer).label()
                        Texts.text(autoText, null, Theme.colors(composer).secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, autoStyle, composer, 0, 0, 65530)
                        Spacers.spacer(composer, UiCalls.width(base, smallGap))
                        val autoReflect = BotEditorScreen.reflectingValue(reflectingState)
                        composer.startReplaceGroup(1078407243)
                        val context = appContext
                        val contextChanged = composer.changedInstance(context)
                        var rememberedAuto = composer.rememberedValue()
                        // The auto-reflect toggle action is keyed on the context instance and
                        // writes to reflectingState.
                        if (contextChanged || rememberedAuto === empty) {
                            rememberedAuto = AutoReflectToggle(context, reflectingState, 0)
                            composer.updateRememberedValue(rememberedAuto)
                        }
                        val onAutoToggle = rememberedAuto as (Boolean) -> Unit
                        composer.endReplaceGroup()
                        androidx.compose.material3.a_2.a(autoReflect, onAutoToggle, null, null, false, null, null, composer, 0, 124)
                        composer.endNode()
                        // A reflection status line is shown only while reflectStateFlag holds a
                        // value.
                        val reflectStatus = BotEditorScreen.reflectStateValue(reflectStateFlag)
                        composer.startReplaceGroup(1489709323)
                        if (reflectStatus != null) {
                            val statusStyle = Theme.typography(composer).caption()
                            Texts.text(reflectStatus, null, Theme.colors(composer).secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 65530)
                        }
                        composer.endReplaceGroup()
                        // With no reflections a placeholder is shown. Otherwise only the first
                        // five are listed, so eight reflections show five items.
                        if (reflectionsList.value.isEmpty()) {
                            composer.startReplaceGroup(-1063271243)
                            val noReflectionsText = StringResources.get(R.string.reflection_none, composer)
                            val noReflectionsStyle = Theme.typography(composer).caption()
                            Texts.text(noReflectionsText, null, Theme.colors(composer).secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noReflectionsStyle, composer, 0, 0, 65530)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1062853549)
                            for (entity in reflectionsList.value.take(5)) {
                                // Every iteration uses the same group keys. Items are matched to
                                // their remembered actions by position in the list, and an entity
                                // that changes at a position rebuilds both of its actions.
                                composer.startReplaceGroup(1078449971)
                                val entityChanged = composer.changed(entity)
                                var rememberedOpen = composer.rememberedValue()
                                if (entityChanged || rememberedOpen === empty) {
                                    // The open action receives this entity and errorState, so a
                                    // problem while opening can surface through the error dialog
                                    // below.
                                    rememberedOpen = EntityAction(entity, 15, errorState)
                                    composer.updateRememberedValue(rememberedOpen)
                                }
                                val onOpen = rememberedOpen as () -> Unit
                                composer.endReplaceGroup()
                                composer.startReplaceGroup(1078454759)
                                val reflectionInputsChanged = composer.changedInstance(memoryFilter) or composer.changedInstance(scope) or composer.changed(entity) or composer.changed(sessionId) or composer.changedInstance(memoryController)
                                var rememberedApply = composer.rememberedValue()
                                if (reflectionInputsChanged || rememberedApply === empty) {
                                    // The apply action updates the same reflection and memory
                                    // states as organize, and it is keyed on the same inputs plus
                                    // the entity.
                                    rememberedApply = ReflectionAction(memoryFilter, scope, reflectEnabledState, entity, sessionId, memoryController, reflectStateFlag, reflectionsList, memoryTextState, originalTextState, originalExtraState)
                                    composer.updateRememberedValue(rememberedApply)
                                }
                                val onApply = rememberedApply as () -> Unit
                                composer.endReplaceGroup()
                                BotEditorParts.reflectionItem(entity, onOpen, onApply, composer, 0)
                            }
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                }
            }
            composer.endReplaceGroup()
            // The error dialog is shown whenever errorState holds a message. It goes away once the
            // dismiss action or the dialog button changes that state.
            val errorMessage = BotEditorScreen.errorValue(errorState)
            composer.startReplaceGroup(1489807827)
            if (errorMessage != null) {
                composer.startReplaceGroup(1078520288)
                var rememberedDismiss = composer.rememberedValue()
                if (rememberedDismiss === empty) {
                    // The dismiss action is built once and bound to errorState.
                    rememberedDismiss = DismissAction(errorState, 29)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as () -> Unit
                composer.endReplaceGroup()
                // The dialog button and text are remembered composable slots. The message text is
                // taken from errorMessage as read in this pass.
                Dialogs.alert(onDismiss, ComposableLambdas.remember(258757612, DialogButton(errorState, 10), composer), null, null, null, BotEditorSlots.errorTitle, ComposableLambdas.remember(1609052273, DialogText(errorMessage, 2), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769526, 0, 16284)
            }
            composer.endReplaceGroup()
            // Only non-default bots can be archived or deleted
            composer.startReplaceGroup(1489847918)
            // The danger section needs a bot, and it is shown only when isDefault equals 0. Any
            // other value hides both actions.
            if (BotEditorScreen.botValue(botEntityState) != null) {
                val currentBot = BotEditorScreen.botValue(botEntityState)!!
                if (currentBot.isDefault == 0) {
                    val dangerTitle = StringResources.get(R.string.bot_section_danger, composer)
                    val dangerColors = ColorLocal.current
                    // The danger header takes the error color from the color scheme, unlike the
                    // other section headers, which pass 0L.
                    BotEditorScreen.sectionHeader(0, (composer.consume(dangerColors) as ColorScheme).error(), composer, dangerTitle)
                    val archiveIcon = ArchiveIcons.archive()
                    val archiveText = StringResources.get(R.string.bot_archive, composer)
                    val archiveHint = StringResources.get(R.string.bot_archive_hint, composer)
                    composer.startReplaceGroup(1489864190)
                    var rememberedArchive = composer.rememberedValue()
                    if (rememberedArchive === empty) {
                        // Archive only flips a confirmation state through a cached action. Any
                        // actual archiving is handled wherever archiveConfirmState is observed.
                        rememberedArchive = StateActions(archiveConfirmState, 0)
                        composer.updateRememberedValue(rememberedArchive)
                    }
                    val onArchive = rememberedArchive as () -> Unit
                    composer.endReplaceGroup()
                    // Archive passes 0L as its color, while delete below passes the explicit error
                    // color.
                    BotEditorScreen.dangerAction(archiveIcon, archiveText, archiveHint, onArchive, 0L, composer, 3072, 16)
                    Spacers.spacer(composer, UiCalls.height(base, gap))
                    val deleteIcon = DeleteIcons.delete()
                    val deleteText = StringResources.get(R.string.bot_delete, composer)
                    val deleteHint = StringResources.get(R.string.bot_delete_hint, composer)
                    val deleteColor = (composer.consume(dangerColors) as ColorScheme).error()
                    composer.startReplaceGroup(1489878621)
                    var rememberedDelete = composer.rememberedValue()
                    if (rememberedDelete === empty) {
                        // Like archive, delete only flips its confirmation state. The two actions
                        // are kept apart by their remembered positions.
                        rememberedDelete = StateActions(deleteConfirmState, 1)
                        composer.updateRememberedValue(rememberedDelete)
                    }
                    val onDelete = rememberedDelete as () -> Unit
                    composer.endReplaceGroup()
                    BotEditorScreen.dangerAction(deleteIcon, deleteText, deleteHint, onDelete, deleteColor, composer, 3072, 0)
                }
            }
            composer.endReplaceGroup()
            // A 24-unit bottom spacer keeps the last action clear of the scroll end.
            Spacers.spacer(composer, UiCalls.height(base, 24f))
            // Closes the root column opened at the start, which balances the first node in
            // Content.
            composer.endNode()
            return
        }
        // Runs only when the skip condition above holds. It leaves the previously emitted form
        // unchanged.
        composer.skipToGroupEnd()
    }
}
