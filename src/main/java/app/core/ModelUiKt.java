/*
 * Builds the Compose pieces of a model settings screen: a title row with two icon buttons, a small
 * tinted badge, a dropdown for picking a model group, and an icon for each kind of model input or
 * output. Each composable follows the same cycle. It opens a restart group and builds a dirty mask
 * from per-argument change bits. It skips its body when every argument is unchanged and the
 * composer is skipping; otherwise it emits layout nodes. Last, it registers a lambda that calls it
 * again with the same arguments when its scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function3;

import com.priviren.app.compose.UiText;
import com.priviren.app.compose.UiIcon;
import androidx.compose.material3.ExposedDropdownMenuKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.Triple;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.layout.MeasureResult;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.TextStyle;

/**
 * Only holds static members; being abstract, it is never instantiated.
 */
public abstract class ModelUiKt {
    /**
     * Eight entries in which the boolean marks output (true) or input (false). Video, image and
     * audio appear once in each direction, text only as output and pdf only as input. Each entry
     * matches a branch of ModalityIcon, so every one of them draws an icon.
     */
    public static final List MODALITIES = ListFactory.listOf(new Modality[]{new Modality("video", true), new Modality("image", true), new Modality("audio", true), new Modality("audio", false), new Modality("video", false), new Modality("image", false), new Modality("pdf", false), new Modality("text", true)});

    /**
     * The flags word holds a 3-bit slot per argument: title in bits 0–2, description 3–5, caption
     * 6–8, onClick 9–11, modifier 12–14. The modifier only sizes the leading icon button; the row
     * itself always fills the width.
     */
    public static final void TitleRow(String title, String description, String caption, Thunk onClick, Modifier modifier, Composer composer, int flags) {
        int dirty;
        composer.startRestartGroup(899670931);
        // When the caller left the title slot's low bits at zero, the composer decides: 4 means
        // changed and 2 means unchanged, and each later slot uses the same values shifted by three
        // bits per slot.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(description) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composer.changed(caption) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // The mask 9363 checks bit 0 plus the "unchanged" bit of all five slots. With every
        // argument unchanged, the dirty mask is 2|16|128|1024|8192 = 9362, so the body is skipped.
        // A changed title puts 4 in its slot, clears bit 1, and forces the row to be rebuilt.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier padded = UiCalls.padding(fillWidth, 8, 6);
            // The outer row lays out its children from the start edge and centers them vertically.
            MeasurePolicy rowPolicy = RememberHelper.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materialize(composer, padded);
            ComposeHelpers.COMPANION.getClass();
            Function0 nodeFactory = ComposeNodeSetters.nodeFactory;
            // On first composition a new layout node is created from the factory; on later passes
            // the existing node is reused and only its setters run.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocals = ComposeNodeSetters.setLocals;
            Updater.set(composer, setLocals, locals);
            Function2 setHash = ComposeNodeSetters.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when the remembered value
            // differs, which avoids a redundant update on every pass.
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, composer, hash, setHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            Updater.set(composer, setModifier, materialized);
            composer.startReplaceGroup(225435613);
            // ThemeDefaults2.defaultSpacing is treated as the empty-slot marker. The LazyProvider
            // is created once and handed back on later passes, so the leading button gets the same
            // click instance each time.
            Object remembered = composer.rememberedValue();
            if (remembered == ThemeDefaults2.defaultSpacing) {
                remembered = new LazyProvider(7);
                composer.updateRememberedValue(remembered);
            }
            Thunk noopClick = (Thunk) remembered;
            composer.endReplaceGroup();
            AppUtils4.iconButton(noopClick, UiCalls.size(modifier, 36), false, null, null, TokenSpecs.handleContent, composer, 196614, 28);
            if (!(1.0f > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill enabled makes the column take all row width left between the
            // two 36-unit buttons, with a padding of 4.
            Modifier distribute = UiCalls.padding(new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true), 4, 0.0f, 0.0f, 0.0f, 14);
            // The column stacks its children from the top, aligned to the start, so the title line
            // sits above the description.
            MeasurePolicy columnPolicy = LayoutFactory.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int hash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposeUtils.materialize(composer, distribute);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setLocals, locals2);
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), hash2)) {
                ComposerUtils.updateCompositeKeyHash(hash2, composer, hash2, setHash);
            }
            Updater.set(composer, setModifier, materialized2);
            // This inner row places the title and the optional caption badge side by side.
            MeasurePolicy innerRowPolicy = RememberHelper.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48);
            int hash3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposeUtils.materialize(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, innerRowPolicy);
            Updater.set(composer, setLocals, locals3);
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), hash3)) {
                ComposerUtils.updateCompositeKeyHash(hash3, composer, hash3, setHash);
            }
            Updater.set(composer, setModifier, materialized3);
            TextStyle titleStyle = ((Typography) composer.consume(TypographyLocal.LOCAL)).getTitleMedium();
            // Passing dirty & 14 forwards the title's change bits, so the text can skip when only
            // other arguments changed.
            UiText.Text(title, null, ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.LOCAL)), 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, (dirty & 14) | 196608, 0, 65498);
            composer.startReplaceGroup(1081238084);
            // A null caption emits neither the 8-unit spacer nor the badge. The surrounding
            // replace group keeps slot positions stable whether or not the caption is present.
            if (caption != null) {
                SettingsWidgets.spacer(composer, UiCalls.width(Modifier.Companion, 8));
                // Shifting right by 6 moves the caption's change bits into the low slot that
                // LabelBadge reads for its label. The color's slot is left at zero, so LabelBadge
                // checks the color itself.
                LabelBadge((dirty >> 6) & 14, ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.LOCAL)), composer, caption);
            }
            Strings.endAndStartGroup(-294514595, composer, false, true);
            // Null and empty descriptions are both skipped, so an empty string adds no second line
            // of text.
            if (description != null && description.length() != 0) {
                TextStyle descriptionStyle = ((Typography) composer.consume(TypographyLocal.LOCAL)).getBodySmall();
                UiText.Text(description, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.LOCAL)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, (dirty >> 3) & 14, 0, 65530);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The caller's onClick drives only this trailing button, and (dirty >> 9) & 14
            // forwards that callback's change bits.
            AppUtils4.iconButton(onClick, UiCalls.size(Modifier.Companion, 36), false, null, null, TokenSpecs.actionContent, composer, ((dirty >> 9) & 14) | 196656, 28);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup returns null when nothing in the body can trigger a restart. Otherwise
        // the ModelUiKt0 lambda re-runs TitleRow with the original arguments and flags.
        if (scope != null) {
            scope.updateScope(new ModelUiKt0(title, description, caption, onClick, modifier, flags));
        }
    }

    /**
     * The flags come first and the label last, but slot 0 still holds the label's change bits and
     * slot 1 holds the color's.
     */
    public static final void LabelBadge(int flags, long color, Composer composer, String label) {
        int dirty;
        composer.startRestartGroup(656433639);
        if ((flags & 6) == 0) {
            dirty = flags | (composer.changed(label) ? 4 : 2);
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        // 19 covers bit 0 and the unchanged bits of both slots. A mask of 18 means the label and
        // color are both unchanged and no forced recompose was requested.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Rounded pill tinted with a faint version of the label color
            Modifier background = UiCalls.padding(UiCalls.background(ComposeUtils.clip(Modifier.Companion, CornerRadii.uniform(4)), Color2.withAlpha(color, 0.12f), ActionParser.rectangleShape), 6, 2);
            // A single box centers its one child, the label text, inside the tinted background.
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materialize(composer, background);
            ComposeHelpers.COMPANION.getClass();
            Function0 nodeFactory = ComposeNodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, boxPolicy);
            Updater.set(composer, ComposeNodeSetters.setLocals, locals);
            Function2 setHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, composer, hash, setHash);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
            TextStyle labelStyle = ((Typography) composer.consume(TypographyLocal.LOCAL)).getLabelSmall();
            FontWeight fontWeight = FontWeights.medium;
            // The text uses the full color, while the background uses the same color at 12% alpha.
            // Its size is fixed at 11sp with medium weight, on top of the labelSmall style.
            // Shifting dirty left by 3 carries the color's change bits into the Text's color slot.
            UiText.Text(label, null, color, ComposeSupport.sp(11), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, (dirty & 14) | 199680 | ((dirty << 3) & 896), 0, 65490);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Kind 1 tells ComposableCallWrapper to re-invoke the badge with the stored flags,
            // color and label.
            scope.updateScope(new ComposableCallWrapper(flags, 1, color, label));
        }
    }

    /** LabelBadge under the name its restart lambda (ComposableCallWrapper kind 1) calls. */
    public static final void label(int flags, long color, Composer composer, String label) {
        LabelBadge(flags, color, composer, label);
    }

    /**
     * Slots run title, groups, selectedId, onSelect. The groups list and the callback are compared
     * by instance, so a new list with equal contents still counts as changed.
     */
    public static final void GroupSelector(String title, List groups, String selectedId, UnaryFunction onSelect, Composer composer, int flags) {
        int dirty;
        Object remembered;
        Object selected;
        composer.startRestartGroup(1897402029);
        if ((flags & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changedInstance(groups) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composer.changed(selectedId) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus the unchanged bits of the four slots; only 1170 allows skipping.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(647549095);
            // Whether the menu is open is remembered once, starts as false, and survives
            // recomposition.
            remembered = composer.rememberedValue();
            if (remembered == ThemeDefaults2.defaultSpacing) {
                remembered = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            composer.endReplaceGroup();
            // Linear search for the first group whose id equals selectedId, so with duplicate ids
            // the earlier group wins. For example, selectedId "b" in groups with ids [a, b] yields
            // group b's name.
            Iterator it = groups.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (AppUtilsKt2.areEqual(((ModelGroup) next).id, selectedId)) {
                        selected = next;
                        break;
                    }
                } else {
                    selected = null;
                    break;
                }
            }
            ModelGroup modelGroup = (ModelGroup) selected;
            String selectedName = modelGroup != null ? modelGroup.name : null;
            composer.startReplaceGroup(647551004);
            // The model_groups_none string appears when no group matches or when the matching
            // group's name is null.
            if (selectedName == null) {
                selectedName = AppUiHelpers.stringResource(R.string.model_groups_none, composer);
            }
            composer.endReplaceGroup();
            boolean isExpanded = (Boolean) expanded.getValue();
            composer.startReplaceGroup(647556470);
            // The TextInputCallback wrapping the expanded state is built once and passed as the
            // box's expansion-change callback.
            Object rememberedToggle = composer.rememberedValue();
            if (rememberedToggle == ThemeDefaults2.defaultSpacing) {
                rememberedToggle = new TextInputCallback(expanded, 28);
                composer.updateRememberedValue(rememberedToggle);
            }
            UnaryFunction dismiss = (UnaryFunction) rememberedToggle;
            composer.endReplaceGroup();
            // The box is padded by 16 and 4. Its contents come from SettingsLambda, which receives
            // the shown name, the title, the expanded state, onSelect and the groups, so the menu
            // items are built there.
            ExposedDropdownMenuKt.ExposedDropdownMenuBox(isExpanded, dismiss, UiCalls.padding(Modifier.Companion, 16, 4), (Function3) ActionParser.composableLambda(875570519, new SettingsLambda(selectedName, title, expanded, onSelect, groups), composer), composer, 3504, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // GroupRecompose re-runs the selector with the same title, groups, selectedId,
            // callback and flags.
            scope.updateScope(new GroupRecompose(title, groups, selectedId, onSelect, flags));
        }
    }

    public static final void ModalityIcon(Modality modality, Composer composer, int flags) {
        int dirty;
        composer.startRestartGroup(-286448685);
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modality) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // The mask 3 covers bit 0 plus the modality's unchanged bit, and 2 means unchanged with no
        // forced recompose.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Output icons are tinted with the primary color and input icons with
            // onSurfaceVariant, so the two directions can be told apart at a glance.
            long primaryColor = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.LOCAL));
            long secondaryColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.LOCAL));
            Modifier padded = UiCalls.size(Modifier.Companion, 14);
            Triple axis;
            String type = modality.type;
            // The output flag is tested only for video, image, audio and text. An entry that
            // matches none of those four falls through to the type-only branches and is treated as
            // an input.
            if (modality.output && type.equals("video")) {
                axis = new Triple(AppHelpers2.videoOutputIcon(), R.string.modeldetail_video_output, Color2.box(primaryColor));
            } else if (modality.output && type.equals("image")) {
                axis = new Triple(Closeables.imageOutputIcon(), R.string.modeldetail_image_output, Color2.box(primaryColor));
            } else if (modality.output && type.equals("audio")) {
                axis = new Triple(ViewUtilsKt.speechOutputIcon(), R.string.modelgroup_speech_output, Color2.box(primaryColor));
            } else if (modality.output && type.equals("text")) {
                axis = new Triple(Closeables.textGenerationIcon(), R.string.modelgroup_text_generation, Color2.box(primaryColor));
            } else if (type.equals("audio")) {
                axis = new Triple(AppHelpers.speechInputIcon(), R.string.modelgroup_speech_transcription, Color2.box(secondaryColor));
            } else if (type.equals("video")) {
                axis = new Triple(MediaIcons.videoInputIcon(), R.string.modeldetail_video_input, Color2.box(secondaryColor));
            } else if (type.equals("image")) {
                axis = new Triple(AetherUtil.imageInputIcon(), R.string.modeldetail_image_input, Color2.box(secondaryColor));
            } else if (type.equals("pdf")) {
                axis = new Triple(FeatureFlags.pdfInputIcon(), R.string.modeldetail_pdf_input, Color2.box(secondaryColor));
            } else {
                // Unknown modality: nothing is drawn
                ScopeUpdateScope scope = composer.endRestartGroup();
                // The restart group opened on entry still has to be closed before the early
                // return. The lambda is registered with kind 1 here and kind 0 at the normal end.
                if (scope != null) {
                    scope.updateScope(new RecomposeUpdater(modality, flags, 1));
                }
                return;
            }
            // The Triple holds the icon vector, the string resource used as the content
            // description, and a boxed color that is unboxed back to its long form.
            ImageVector textLayoutKey = (ImageVector) axis.getFirst();
            int intValue = ((Number) axis.getSecond()).intValue();
            long tint = Color2.unbox(axis.getThird());
            // The icon is 14 units square, and its content description comes from the resolved
            // string resource.
            UiIcon.Icon(textLayoutKey, AppUiHelpers.stringResource(intValue, composer), padded, tint, composer, 384, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeUpdater(modality, flags, 0));
        }
    }

}
