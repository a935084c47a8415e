package app.core;
import kotlin.Pair;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import app.chat.Requirements;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.enums.EnumEntries;
import kotlin.collections.builders.ListBuilder;
import androidx.compose.ui.graphics.vector.PathBuilder;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.WorkflowNodeRunEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;
import com.priviren.app.compose.UiCalls;

/**
 * Composable content blocks for several settings screens and sheets; {@code kind} selects the block.
 */
public final class ScreenBlocks implements TripleFunction {
    public final int kind;
    /**
     * What holder, owner and extra hold depends entirely on kind. Each branch documents its own
     * casts, and the same field can be a state box in one kind and a callback in another.
     */
    public final Object holder;
    public final Object owner;
    public final Object extra;

    /**
     * General constructor. The fields are stored exactly as given. Each kind casts them to its own
     * types, so the caller must pass the types its branch expects or invoke throws a
     * ClassCastException.
     */
    public ScreenBlocks(int kind, Object holder, Object owner, Object extra, boolean marker) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.extra = extra;
    }

    private final Object buildImageActions(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$AnimatedVisibility");
        Modifier.Companion base = Modifier.Companion;
        Modifier outerModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, 24, 7);
        Alignment overlay = Alignments.overlayBox;
        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(overlay, false);
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ModifierOps.materialize(composer, outerModifier);
        LayoutNodes.companion.getClass();
        Function0 factory = NodeSetters.constructor;
        // Layout node protocol used throughout this class. startReusableNode is followed by
        // createNode while inserting, or useNode otherwise, and then policy, locals, key hash and
        // modifier are set in that order. Every node opened this way must later be closed with
        // endGroup(true).
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Function2 setPolicy = NodeSetters.setPolicy;
        NodeUpdates.set(composer, setPolicy, boxPolicy);
        Function2 setLocals = NodeSetters.setLocals;
        NodeUpdates.set(composer, setLocals, locals);
        Function2 setKeyHash = NodeSetters.setKeyHash;
        // The key hash is written only on first insertion or when the remembered value differs
        // from the current compound key hash, so an unchanged node skips the update.
        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), keyHash)) {
            GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        Function2 setModifier = NodeSetters.setModifier;
        NodeUpdates.set(composer, setModifier, materialized);
        Alignment.Horizontal centerHorizontal = Alignments.centerHorizontal;
        MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, centerHorizontal, composer, 48);
        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ModifierOps.materialize(composer, base);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, setPolicy, columnPolicy);
        NodeUpdates.set(composer, setLocals, columnLocals);
        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), columnKeyHash)) {
            GroupHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        NodeUpdates.set(composer, setModifier, columnModifier);
        composer.startReplaceGroup(1322928426);
        ImageGalleryItem image = (ImageGalleryItem) this.owner;
        String caption = image.caption;
        // The caption pill is drawn only for a non-null, non-blank caption. The surrounding
        // replace group, closed at the endGroup(false) after it, keeps later slots in place
        // whether or not the caption is drawn.
        if (caption != null && !TextOps.isBlank(caption)) {
            float bottomPadding;
            float horizontalPadding = bottomPadding = 12;
            Modifier captionModifier = UiCalls.padding(UiCalls.background(UiCalls.padding(base,
                    0.0F, 0.0F, 0.0F, bottomPadding, 7), Palette.withAlpha(Palette.black, 0.55F), Shapes.rounded(14)), horizontalPadding, 6);
            MeasurePolicy captionPolicy = BoxLayouts.boxPolicy(overlay, false);
            int captionKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap captionLocals = composer.getCurrentCompositionLocalMap();
            Modifier captionMaterialized = ModifierOps.materialize(composer, captionModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setPolicy, captionPolicy);
            NodeUpdates.set(composer, setLocals, captionLocals);
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), captionKeyHash)) {
                GroupHelpers.updateKeyHash(captionKeyHash, composer, captionKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, captionMaterialized);
            long white = Palette.white;
            long captionSize = UiValues.sp(12);
            FontWeight medium = Weights.medium;
            TextBlocks.text(image.caption, null, white, captionSize, null, medium, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120,
                    120786);
            // Closes the caption's box node opened by startReusableNode above. The replace group
            // is closed separately right after this block.
            composer.endNode();
        }
        composer.endReplaceGroup();
        float spacing = 32;
        RoundedCornerShape pill = Shapes.rounded(spacing);
        Modifier barModifier = UiCalls.padding(ConnectorUi.withBorder(UiCalls.background(base,
                CoreUtils.color(4282730330L), pill), 1, Palette.withAlpha(Palette.white, 0.15F), pill), 20, 12);
        MeasurePolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.spacedBy(spacing), Alignments.centerVertical, composer, 54);
        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ModifierOps.materialize(composer, barModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, setPolicy, rowPolicy);
        NodeUpdates.set(composer, setLocals, rowLocals);
        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), rowKeyHash)) {
            GroupHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        NodeUpdates.set(composer, setModifier, rowMaterialized);
        // The copy icon is built on first use and stored in IconCache.contentCopy, and later calls
        // reuse the cached vector. The path coordinates lie in the 24×24 viewport passed to the
        // builder.
        ImageVector copyIcon = IconCache.contentCopy;
        if (copyIcon == null) {
            ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = FillTypes.defaultType;
            SolidColor brush = UiCalls.solidColor(Palette.black);
            PathBuilder path = UiShortcuts.startPath(16.0F, 1.0F, 4.0F, 1.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(14.0F);
            path.horizontalLineToRelative(2.0F);
            path.lineTo(4.0F, 3.0F);
            path.horizontalLineToRelative(12.0F);
            path.lineTo(16.0F, 1.0F);
            path.close();
            path.moveTo(19.0F, 5.0F);
            path.lineTo(8.0F, 5.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(14.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(11.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(21.0F, 7.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            UiShortcuts.closeAndLine(path, 19.0F, 21.0F, 8.0F, 21.0F);
            UiShortcuts.lineBox(path, 8.0F, 7.0F, 11.0F, 14.0F);
            UiCalls.addPath(builder, path.getNodes(), 0, "", brush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            copyIcon = builder.build();
            IconCache.contentCopy = copyIcon;
        }
        String copyLabel = Strings.resource(R.string.image_action_copy, composer);
        composer.startReplaceGroup(-833758281);
        Context context = (Context) this.extra;
        boolean contextChanged = composer.changedInstance(context);
        kotlinx.coroutines.CoroutineScope viewer = (kotlinx.coroutines.CoroutineScope) this.holder;
        // The flags are combined with | rather than || so that every changedInstance call runs on
        // every pass. Each call checks its own remembered slot, and short-circuiting would skip
        // later checks. The copy action is rebuilt when the context, viewer or image instance
        // changes.
        boolean copyInvalid = contextChanged | composer.changedInstance(viewer) | composer.changedInstance(image);
        Object copyAction = composer.rememberedValue();
        Object empty = Remembered.EMPTY;
        if (copyInvalid || copyAction == empty) {
            copyAction = new ContextAction(context, viewer, image, 26);
            composer.updateRememberedValue(copyAction);
        }
        Function0 onCopy = (Function0) copyAction;
        composer.endReplaceGroup();
        IconButtons.actionButton(copyIcon, copyLabel, onCopy, composer, 0);
        composer.startReplaceGroup(-833753987);
        Object sharingState = composer.rememberedValue();
        // The sharing flag is remembered with no keys and starts false. The same box is passed to
        // every share action built below, so it survives when the action is rebuilt.
        if (sharingState == empty) {
            sharingState = UiValues.mutableState(Boolean.FALSE);
            composer.updateRememberedValue(sharingState);
        }
        MutableState sharing = (MutableState) sharingState;
        composer.endReplaceGroup();
        ImageVector shareIcon = ShareIcons.share();
        String shareLabel = Strings.resource(R.string.image_action_share, composer);
        composer.startReplaceGroup(-833744603);
        boolean shareInvalid = composer.changedInstance(viewer) | composer.changedInstance(context) | composer.changedInstance(image);
        Object shareAction = composer.rememberedValue();
        if (shareInvalid || shareAction == empty) {
            shareAction = new StateAction(viewer, sharing, context, image, 15);
            composer.updateRememberedValue(shareAction);
        }
        Function0 onShare = (Function0) shareAction;
        composer.endReplaceGroup();
        IconButtons.actionButton(shareIcon, shareLabel, onShare, composer, 0);
        String savedToast = Strings.resource(R.string.image_saved_to_album_toast, composer);
        String failedToast = Strings.resource(R.string.image_save_failed_toast, composer);
        ImageVector saveIcon = SaveIcons.save();
        String saveLabel = Strings.resource(R.string.image_action_save, composer);
        composer.startReplaceGroup(-833712847);
        // The save action is also keyed on the two toast strings. If the resolved strings change,
        // for example after a locale change, the action is rebuilt with the new text.
        boolean saveInvalid = composer.changedInstance(viewer) | composer.changedInstance(context) | composer.changedInstance(image) | composer.changed(savedToast) | composer.changed(failedToast);
        Object saveAction = composer.rememberedValue();
        if (saveInvalid || saveAction == empty) {
            saveAction = new MessageAction(viewer, context, image, savedToast, failedToast, 7);
            composer.updateRememberedValue(saveAction);
        }
        Function0 onSave = (Function0) saveAction;
        composer.endReplaceGroup();
        IconButtons.actionButton(saveIcon, saveLabel, onSave, composer, 0);
        BackupUtils.writeFlags(composer, true, true, true);
        return Unit.INSTANCE;
    }

    private final Object buildCustomModelFields(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SettingsCardBlock");
        // Skips only when bit 0x10 of changed is set, bit 0x1 is clear and the composer allows
        // skipping. Otherwise the whole block is composed again.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Labels.sectionLabel(Strings.resource(R.string.add_custom_model_model_id, composer), null, composer, 0);
            // extra holds the model id state box, and FieldUpdate captures both the draft and that
            // box. The callback is rebuilt only when the draft instance changes.
            MutableState modelId = (MutableState) this.extra;
            String modelIdValue = (String) modelId.getValue();
            composer.startReplaceGroup(-489277806);
            ModelDraft draft = (ModelDraft) this.owner;
            boolean draftChanged = composer.changedInstance(draft);
            Object remembered = composer.rememberedValue();
            Object empty = Remembered.EMPTY;
            if (draftChanged || remembered == empty) {
                remembered = new FieldUpdate(draft, 14, modelId);
                composer.updateRememberedValue(remembered);
            }
            Function1 onModelIdChange = (Function1) remembered;
            composer.endReplaceGroup();
            // The model id field uses the body style with a monospace family. The flag taken from
            // draft.builtIn is evaluated on every pass, not remembered.
            TextFields.field(modelIdValue, onModelIdChange, null, null, false, true, !draft.builtIn, false, 0, null, null, null, null,
                    FontStyleSpec.copyOf(((Typography) composer.consume(TypeLocals.LOCAL)).getBodyMedium(), 0L, 0L, null, FontFamilies.monospace, 0L, 0, 0L, null, null, 16777183), null, null,
                    0.0F, composer, 196608, 0, 122780);
            Labels.sectionLabel(UiShortcuts.spacedString(Modifier.Companion, 12, composer, R.string.model_entry_display_name, composer), null, composer, 0);
            MutableState displayName = (MutableState) this.holder;
            String displayNameValue = (String) displayName.getValue();
            composer.startReplaceGroup(-489262046);
            Object setter = composer.rememberedValue();
            // No keys are used here, so the setter is created once for this slot. It keeps the
            // displayName box it first captured, even if holder later supplies a different one.
            if (setter == empty) {
                setter = new StateSetter(displayName, 15);
                composer.updateRememberedValue(setter);
            }
            Function1 onDisplayNameChange = (Function1) setter;
            composer.endReplaceGroup();
            TextFields.field(displayNameValue, onDisplayNameChange, null, null, false, true, false, false, 0, null, null, null, null, null, null, null, 0.0F,
                    composer, 196656, 0, 131036);
        }
        return Unit.INSTANCE;
    }

    private final Object buildAetherMenuItems(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$AetherMenu");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EnumEntries entries = LevelOption.ENTRIES;
            entries.getClass();
            // Goes through every LevelOption entry in declaration order, drawing one menu item per
            // option. An option's click action is rebuilt when that option or the picker changes.
            java.util.Iterator options = entries.iterator();
            while (options.hasNext()) {
                LevelOption option = (LevelOption) options.next();
                androidx.compose.runtime.internal.ComposableLambdaImpl label = Composables.composableLambda(1012563900, new OptionLabel(option, 1), composer);
                composer.startReplaceGroup(-1246845829);
                boolean optionChanged = composer.changed(option);
                LevelPicker picker = (LevelPicker) this.owner;
                boolean invalid = optionChanged | composer.changed(picker);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Remembered.EMPTY) {
                    MutableState firstState = (MutableState) this.holder;
                    MutableState secondState = (MutableState) this.extra;
                    StateAction action = new StateAction(26, option, picker, secondState, firstState, false);
                    composer.updateRememberedValue(action);
                    remembered = action;
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                MenuItems.menuItem(label, onClick, null, null, null, false, null, null, null, composer, 6, 508);
            }
        }
        return Unit.INSTANCE;
    }

    private final Object buildSizedContent(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$BoxWithConstraints");
        // If the caller did not report the scope's state (both bits of 6 clear), the composer is
        // asked and 4 (changed) or 2 (same) is recorded. Skipping happens only when the masked
        // value is 18, meaning bit 0x10 is set, the scope is the same and bit 0x1 is clear, and
        // the composer allows it.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The dialog body is 84% of the available width, capped at 360. For example, maxWidth
            // 400 gives 336, and maxWidth 500 gives 420, which is capped to 360.
            float width = UiCalls.maxWidth(scope) * 0.84F;
            Dp capped = (Dp) Ordering.min(UiCalls.boxDp(width), UiCalls.boxDp(360));
            Function1 callback = (Function1) this.holder;
            float cappedWidth = capped.getValue();
            androidx.compose.runtime.internal.ComposableLambdaImpl body = Composables.composableLambda(-352530425, new WidthContent(cappedWidth, callback), composer);
            androidx.compose.runtime.internal.ComposableLambdaImpl slot = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.extra;
            androidx.compose.runtime.internal.ComposableLambdaImpl wrapped = Composables.composableLambda(1338477602, new SlotContent(slot, 1), composer);
            com.priviren.app.compose.UiDrawer.ModalNavigationDrawer((Function2) body, null, (androidx.compose.material3.DrawerState) owner, true, 0L, (Function2) wrapped, composer, 199686, 18);
        }
        return Unit.INSTANCE;
    }

    private final Object buildVoiceServicesSection(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SettingsSection");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = Strings.resource(R.string.voice_services_section, composer);
            composer.startReplaceGroup(857376603);
            Function1 callback = (Function1) this.holder;
            boolean callbackChanged = composer.changed(callback);
            ProviderInstance provider = (ProviderInstance) this.owner;
            boolean invalid = callbackChanged | composer.changedInstance(provider);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Remembered.EMPTY) {
                remembered = new ActionHandler2(callback, 27, provider);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The warning badge is recomputed on every pass from repo.isFlagged(provider.id).
            // Unlike the click action, it is not remembered.
            SettingsUi.actionRow(label, null, null, null, 0L, onClick, false, false, 0L, ((SettingsRepo) extra).isFlagged(provider.id) ? Badges.warning : null, null, 0.0F, composer,
                    12582912, 0, 3422);
        }
        return Unit.INSTANCE;
    }

    private final Object buildProviderEnabledSection(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SettingsSection");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = Strings.resource(R.string.provider_detail_enabled, composer);
            Set defaults = ProviderSets.DEFAULTS;
            MutableState enabled = (MutableState) this.holder;
            // Unboxing requires the state to hold a non-null Boolean. A null value throws a
            // NullPointerException here.
            boolean isEnabled = (Boolean) enabled.getValue();
            composer.startReplaceGroup(857346704);
            SettingsRepo repo = (SettingsRepo) this.owner;
            boolean repoChanged = composer.changedInstance(repo);
            ProviderInstance provider = (ProviderInstance) this.extra;
            boolean invalid = repoChanged | composer.changedInstance(provider);
            Object remembered = composer.rememberedValue();
            // The toggle callback is rebuilt when the repo or provider instance changes. The
            // enabled box is captured when the callback is built.
            if (invalid || remembered == Remembered.EMPTY) {
                remembered = new ToggleAction(repo, provider, enabled, 28);
                composer.updateRememberedValue(remembered);
            }
            Function1 onToggle = (Function1) remembered;
            composer.endReplaceGroup();
            SettingsUi.switchRow(label, null, isEnabled, onToggle, null, null, 0L, false, false, composer, 100663296, 242);
        }
        return Unit.INSTANCE;
    }

    private final Object buildSegmentedRow(Object scopeArg, Object composerArg, Object changedArg) {
        SingleChoiceSegmentedButtonRowScope scope = (SingleChoiceSegmentedButtonRowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SingleChoiceSegmentedButtonRow");
        // Same scope check as the other sized blocks. flags is kept so its scope bits (flags &
        // 0xe) can be forwarded to each segment.
        int flags = (changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed;
        if ((flags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List choices = (List) this.owner;
            Iterator iterator = choices.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guards against an index that has wrapped past Integer.MAX_VALUE. In a normal
                // list, index stays at zero or above.
                if (index < 0) {
                    CollectionErrors.indexOverflow();
                    throw null;
                }
                Pair pair = (Pair) item;
                TargetMode choice = (TargetMode) pair.getFirst();
                int labelRes = ((Number) pair.getSecond()).intValue();
                // Selection uses reference equality with extra. The chosen value must be the same
                // instance as the one in the pair, not just an equal one.
                boolean selected = (TargetMode) extra == choice;
                composer.startReplaceGroup(-52204503);
                Function1 onSelect = (Function1) this.holder;
                boolean invalid = composer.changed(onSelect) | composer.changed(choice);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Remembered.EMPTY) {
                    remembered = new SelectAction(onSelect, choice, 7);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                SegmentedButtonDefaults shapes = SegmentShapes.INSTANCE;
                // itemShape receives the position and the list size, so each segment gets the
                // shape for its place in the row. choices.size() is read on every pass.
                SegmentButtons.segment(scope, selected, onClick, SegmentShapes.itemShape(index, choices.size(), composer), null, false, null, null, null, null,
                        Composables.composableLambda(830970917, new ResLabel(labelRes, 1), composer), composer, flags & 0xe, 6);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }

    private final Object buildSegmentedRowAlt(Object scopeArg, Object composerArg, Object changedArg) {
        SingleChoiceSegmentedButtonRowScope scope = (SingleChoiceSegmentedButtonRowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SingleChoiceSegmentedButtonRow");
        int flags = (changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed;
        if ((flags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List choices = (List) this.owner;
            Iterator iterator = choices.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionErrors.indexOverflow();
                    throw null;
                }
                Pair pair = (Pair) item;
                RepeatMode choice = (RepeatMode) pair.getFirst();
                int labelRes = ((Number) pair.getSecond()).intValue();
                // Same selection rule as buildSegmentedRow: a reference match of extra against the
                // pair's LayoutChoice.
                boolean selected = (RepeatMode) extra == choice;
                composer.startReplaceGroup(-52134615);
                Function1 onSelect = (Function1) this.holder;
                boolean invalid = composer.changed(onSelect) | composer.changed(choice);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Remembered.EMPTY) {
                    remembered = new SelectAction(onSelect, choice, 8);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                SegmentedButtonDefaults shapes = SegmentShapes.INSTANCE;
                SegmentButtons.segment(scope, selected, onClick, SegmentShapes.itemShape(index, choices.size(), composer), null, false, null, null, null, null,
                        Composables.composableLambda(-176313955, new ResLabel(labelRes, 2), composer), composer, flags & 0xe, 6);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Picks the block to draw from kind. Kinds 8 and 10 through 25 hand off to the private
        // builders, while 0 to 7 and 9 are written inline. Any kind outside 0..25, negatives
        // included, falls into the default branch and draws the node run card. A wrong kind
        // therefore shows that card instead of failing.
        switch (this.kind) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(scope, "$this$SettingsCardBlock");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Labels.sectionLabel(Strings.resource(R.string.add_provider_custom_api_base_optional, composer), null, composer, 0);
                        String placeholder = (String) this.extra;
                        // Case 0: owner is the current text, holder the change callback and extra
                        // the placeholder. Nothing here is remembered; the values pass straight
                        // through.
                        TextFields.field((String) this.owner, (Function1) this.holder, null, placeholder, false, true, false, false, 0, null, null, null,
                                null, null, null, null, 0.0F, composer, 196608, 0, 131028);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(scope, "$this$SettingsSection");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Iterator iterator = Themes.options.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionErrors.indexOverflow();
                                throw null;
                            }
                            ThemeOption option = (ThemeOption) item;
                            composer.startReplaceGroup(-1457010606);
                            // An option with an empty key is the system choice and takes the
                            // localized system label. Every other option shows its own label.
                            String label = option.key.length() == 0 ? Strings.resource(R.string.appearance_theme_system, composer) : option.label;
                            composer.endReplaceGroup();
                            MutableState selected = (MutableState) this.holder;
                            // Selection compares the stored key string with the option key, so the
                            // system option is selected when the stored value is empty.
                            boolean isSelected = CoreUtils.areEqual((String) selected.getValue(), option.key);
                            composer.startReplaceGroup(-1029867474);
                            boolean optionChanged = composer.changed(option);
                            SharedPreferences prefs = (SharedPreferences) this.owner;
                            boolean invalid = optionChanged | composer.changedInstance(prefs);
                            Context context = (Context) this.extra;
                            boolean invalid2 = invalid | composer.changedInstance(context);
                            Object remembered = composer.rememberedValue();
                            // The select action is rebuilt when the option, the preferences
                            // instance or the context changes. The selected box is captured when
                            // the action is built.
                            if (invalid2 || remembered == Remembered.EMPTY) {
                                StateAction action = new StateAction(option, prefs, context, selected, 5);
                                composer.updateRememberedValue(action);
                                remembered = action;
                            }
                            Function0 onSelect = (Function0) remembered;
                            composer.endReplaceGroup();
                            androidx.compose.runtime.internal.ComposableLambdaImpl preview = Composables.composableLambda(980299373, new ThemePreview(2, option), composer);
                            int size = Themes.options.size();
                            boolean showDivider = true;
                            // No divider is drawn after the last option. For example, with 3
                            // options, dividers follow indexes 0 and 1 only.
                            if (index >= size - 1) {
                                showDivider = false;
                            }
                            SettingsUi.choiceRow(label, isSelected, onSelect, preview, showDivider, composer, 3072, 0);
                            index = nextIndex;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                return buildImageActions(scopeArg, composerArg, changedArg);
            case 9:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(scope, "$this$SettingsSection");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState entries = (MutableState) this.owner;
                        Iterator iterator = ((List) entries.getValue()).iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // onRemove is reset to null for every entry, so built-in entries get
                            // no remove action. A value from the previous entry never carries
                            // over.
                            Function0 onRemove = null;
                            if (index < 0) {
                                CollectionErrors.indexOverflow();
                                throw null;
                            }
                            MemoryFileInfo entry = (MemoryFileInfo) item;
                            composer.startReplaceGroup(-287811871);
                            Function2 onOpen = (Function2) this.extra;
                            boolean invalid = composer.changed(onOpen) | composer.changed(entry);
                            Object remembered = composer.rememberedValue();
                            Object empty = Remembered.EMPTY;
                            if (invalid || remembered == empty) {
                                remembered = new ActionHandler2(onOpen, 17, entry);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1227617223);
                            if (!entry.isGlobal) {
                                composer.startReplaceGroup(-287808682);
                                boolean entryChanged = composer.changed(entry);
                                Object removeRemembered = composer.rememberedValue();
                                if (entryChanged || removeRemembered == empty) {
                                    // The remove action is keyed on the entry only. The holder box
                                    // is captured when the action is built.
                                    removeRemembered = new ActionHandler2(entry, 18, (MutableState) this.holder);
                                    composer.updateRememberedValue(removeRemembered);
                                }
                                onRemove = (Function0) removeRemembered;
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                            IconButtons.entryRow(entry, onClick, onRemove, composer, 0);
                            composer.startReplaceGroup(-1227613542);
                            // A divider is drawn between entries but not after the last one. The
                            // size is read again from the state on each pass.
                            if (index < ((List) entries.getValue()).size() - 1) {
                                Dividers.divider(UiCalls.padding(Modifier.Companion, 16, 0.0F, 0.0F, 0.0F, 14), 0.0F,
                                        Palette.withAlpha(ColorRoles.outline((ColorScheme) composer.consume(ColorLocal.LOCAL)), 0.5F), composer, 6, 2);
                            }
                            composer.endReplaceGroup();
                            index = nextIndex;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                return buildCustomModelFields(scopeArg, composerArg, changedArg);
            case 13:
                return buildAetherMenuItems(scopeArg, composerArg, changedArg);
            case 14:
                return buildSizedContent(scopeArg, composerArg, changedArg);
            case 15:
                return buildVoiceServicesSection(scopeArg, composerArg, changedArg);
            case 16:
                return buildProviderEnabledSection(scopeArg, composerArg, changedArg);
            case 18:
                return buildSegmentedRow(scopeArg, composerArg, changedArg);
            case 19:
                return buildSegmentedRowAlt(scopeArg, composerArg, changedArg);
            default:
                throw new IllegalStateException("ScreenBlocks kind " + this.kind + " is in ScreenBlocksOther");
        }
    }

    /**
     * The argument order is owner, callback, extra, so the callback ends up in holder. The other
     * four-argument constructor takes holder last. Moving a call from one to the other shifts
     * values between fields and breaks the casts in the branch that kind selects.
     */
    public ScreenBlocks(Object owner, Function1 callback, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = callback;
        this.extra = extra;
    }

    /**
     * Same three fields as the constructor above, but in the order owner, extra, holder.
     */
    public ScreenBlocks(Object owner, Object extra, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.holder = holder;
    }
}
