/*
 * Renders six different composable bodies from one function object: a lazy list of voice options,
 * a panel list or its empty message, a model list section with a refresh item and per-model menus,
 * a provider overview with derived voice services, a restore browser, and a menu of action items.
 * Each constructor stores its arguments into the same eight untyped fields and fixes kind, and
 * invoke switches on kind to cast those fields back to the types that constructor took. Every body
 * first decides whether the composer may skip. It then builds remembered callbacks keyed on the
 * inputs they capture and emits layout nodes through the composer in matched start and end pairs.
 */
package app.chat;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;
import com.priviren.app.compose.UiCalls;

import app.core.EmptyMarker;
import kotlin.jvm.internal.Intrinsics;
import app.core.MenuContent;
import com.priviren.app.data.model.ModelEntry;
import app.core.ProviderInstance;
import app.core.TextStyleSpec;
import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

public final class SettingsContent implements ThreeArgFunction {
    /**
     * Selects which body invoke renders. Each constructor sets it to a fixed value from 0 to 5,
     * and the value 5 is handled by the default branch of the switch.
     */
    public final int kind;
    /**
     * The eight Object fields hold different things per kind. For example, target is a
     * CoroutineScope for kind 2 but a LinkedHashMap of provider groups for kind 3, so every read
     * must cast to the type the matching constructor stored.
     */
    public final Object target;
    public final Object owner;
    public final Object subject;
    public final Object detail;
    /**
     * primaryState is a State in every kind, but its value type varies: a Boolean refreshing flag
     * in kind 2 and a List in kinds 1 and 4.
     */
    public final State primaryState;
    public final Object handler;
    public final State secondaryState;
    public final Object extra;

    /**
     * Kind 2 constructor. The scope, repository and provider are captured by the refresh action,
     * detail is the model list, and handler is wrapped by each row's long press action.
     */
    public SettingsContent(CoroutineScope target, ModelRepository owner, ProviderInstance subject, List detail, State primaryState, Function1 handler, State secondaryState, State extra) {
        kind = 2;
        this.target = target;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.primaryState = primaryState;
        this.handler = handler;
        this.secondaryState = secondaryState;
        this.extra = extra;
    }

    /**
     * Body for kind 4. It rebuilds the restore action only when its inputs change and hands it to
     * the restore list. It then lays out a scrolling column holding a section, an optional error
     * line and a bottom spacer. The column node opened here must be closed by endNode before
     * returning, or the composer's node stack would be unbalanced.
     */
    private final Object renderBrowseScaffold(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$SettingsScaffold");
        // The bits masked by 6 say whether the caller already knows if scope changed; if not,
        // composer.changed adds 4 for changed or 2 for unchanged. Skipping needs the value masked
        // with 0x13 to equal 18. With changed 16 and an unchanged scope that gives 16|2 = 18, so
        // the body is skipped while the composer is skipping. A changed scope gives 20, which
        // masks to 16, and the body renders.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RestoreTarget restoreTarget = (RestoreTarget) this.owner;
            // Replace groups wrap each remember so slot positions stay aligned between
            // compositions. The matching endReplaceGroup follows as soon as the cached value has
            // been read.
            composer.startReplaceGroup(1264032969);
            String providerKey = (String) this.detail;
            boolean changedKey = composer.changed(providerKey);
            List entries = (List) this.subject;
            boolean changedEntries = changedKey | composer.changedInstance(entries);
            BackupViewModel viewModel = (BackupViewModel) this.handler;
            // The checks are joined with the non-short-circuit |, so every composer.changed and
            // changedInstance call runs and records its current value for the next comparison.
            boolean invalid = changedEntries | composer.changedInstance(viewModel) | composer.changedInstance(restoreTarget);
            Object remembered = composer.rememberedValue();
            // The slot holds the empty marker on first composition, so the action is built then
            // and again whenever any key changed. Otherwise the earlier instance is reused, and
            // the restore list sees a stable callback.
            if (invalid || remembered == ComposerDefaults.empty) {
                BackupActions actions = new BackupActions(providerKey, entries, viewModel, restoreTarget, 16);
                composer.updateRememberedValue(actions);
                remembered = actions;
            }
            Function1 onSelect = (Function1) remembered;
            composer.endReplaceGroup();
            // The restore list is emitted before the column node. It gets the target's model plus
            // the same entries that serve as a key above.
            ChannelUtils.restoreList(restoreTarget.model, entries, onSelect, composer, 0);
            Modifier.Companion baseModifier = Modifier.Companion;
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            // A full-width column that scrolls vertically. Its scroll state is remembered by the
            // composer, so the position survives recomposition.
            Modifier columnModifier = ScrollSupport.verticalScroll(scope.weighted(fillWidth, false), ScrollSupport.rememberScrollState(composer));
            MeasurePolicy policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.columnStart, composer, 0);
            // The layout node sequence is as follows. Read the composite key hash and the current
            // locals, and materialize the modifier. Then either create a node when inserting or
            // reuse the existing one. Finally, apply the policy, locals, key hash and modifier
            // through the node updater before emitting children.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierSupport.materialize(composer, columnModifier);
            UiNode.Companion.getClass();
            Function0 factory = UiNodeCompanion.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
            NodeUpdater.set(composer, UiNodeCompanion.setLocals, locals);
            Function2 keyHashSetter = UiNodeCompanion.setKeyHash;
            // The key hash is written only when inserting or when the stored value differs, so an
            // unchanged node skips that update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeUpdater.set(composer, UiNodeCompanion.setModifier, materialized);
            String header = ChannelUtils.stringResource(R.string.restore_browse_header, composer);
            State backupsState = this.primaryState;
            // The footer text depends on the list in primaryState: an empty list picks the
            // empty-footer string, and any other list picks the normal footer. Row content is
            // remembered with secondaryState, primaryState, the view model, the restore target and
            // extra.
            SettingsComponents.section(header, ChannelUtils.stringResource(((List) backupsState.getValue()).isEmpty() ? R.string.restore_browse_footer_empty
                    : R.string.restore_browse_footer, composer), null,
                    ComposeFactory.remember(-1861884464, new RowContent(secondaryState, backupsState, (BackupViewModel) this.handler, restoreTarget, (State) extra), composer), composer, 3072, 4);
            // target holds a nullable String state, and when it is null no error text is emitted.
            // The replace group around it still opens and closes, so the slot layout is the same
            // either way.
            String error = (String) ((State) target).getValue();
            composer.startReplaceGroup(-961473866);
            if (error != null) {
                TextStyleSpec style = ((Typography) composer.consume(TypeScaleLocals.current)).bodyStyle;
                long color = ((ColorPalette) composer.consume(ColorPaletteLocals.current)).errorColor;
                // The error line uses the body text style and the palette's error color, on the
                // full-width modifier padded with 16 and 8.
                TextComponents.text(error, UiCalls.padding(fillWidth, 16, 8), color, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
            }
            composer.endReplaceGroup();
            // A fixed spacer of height 24 ends the column just before endNode closes it.
            Spacers.spacer(composer, UiCalls.height(baseModifier, 24));
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Fields are copied into locals once, and each branch casts only the ones it uses to the
        // types its constructor stored.
        State primaryState = this.primaryState;
        State secondaryState = this.secondaryState;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object handler = this.handler;
        Object owner = this.owner;
        EmptyMarker emptyMarker = ComposerDefaults.empty;
        Object target = this.target;
        Object subject = this.subject;
        Object detail = this.detail;
        switch (this.kind) {
            // Kind 0: a full-size lazy list inside the given padding. Its row content is a
            // remembered VoiceListContent.
            case 0:
                {
                    Insets padding = (Insets) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // Uses the same skip test as the browse scaffold, applied to padding. For
                    // example, changed 16 with unchanged padding gives 18, which skips while the
                    // composer is skipping.
                    if ((0x13 & ((6 & changed) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed)) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The system label is read before the remember block because it is both a
                        // key and a constructor argument. A different string, such as after a
                        // configuration change, rebuilds the content.
                        String systemLabel = ChannelUtils.stringResource(R.string.voice_provider_system, composer);
                        Modifier listModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                        composer.startReplaceGroup(638744615);
                        State selectedState = this.primaryState;
                        boolean changedSelected = composer.changed(selectedState);
                        ArrayList options = (ArrayList) subject;
                        // The keys are primaryState, the options list, secondaryState, the voice
                        // options, the services set and the label. extra, target and owner go into
                        // the content but are not keys, so a new reference in one of them alone
                        // reuses the old content.
                        boolean invalid = changedSelected | composer.changedInstance(options) | composer.changed(secondaryState) | composer.changed((VoiceOptions) detail);
                        Set services = (Set) handler;
                        boolean invalidAll = invalid | composer.changedInstance(services) | composer.changed(systemLabel);
                        Object remembered = composer.rememberedValue();
                        // Built on first composition or when any key changed. The remembered
                        // Function1 then becomes the list content.
                        if (invalidAll || remembered == emptyMarker) {
                            State extraState = (State) extra;
                            State secondary = this.secondaryState;
                            VoiceOptions voiceOptions = (VoiceOptions) detail;
                            State targetState = (State) target;
                            State ownerState = (State) owner;
                            remembered = new VoiceListContent(options, extraState, secondary, voiceOptions, services, systemLabel, selectedState, targetState, ownerState);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 content = (Function1) remembered;
                        composer.endReplaceGroup();
                        // The padded fill-size modifier and the content lambda are the only
                        // arguments given; every other list parameter is passed as null, false or
                        // its default.
                        LazyLists.column(listModifier, null, null, false, null, null, null, false, null, content, composer, 0, 510);
                    }
                    return unit;
                }
            // Kind 1: shows a centered message when the panel list is empty, and otherwise a
            // padded lazy list of panels with spacing between items.
            case 1:
                {
                    Insets padding = (Insets) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    if ((0x13 & ((6 & changed) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed)) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        List panels = (List) subject;
                        // The two branches use different replace group keys. Switching between the
                        // empty message and the list therefore discards the other branch's slots
                        // instead of reusing them.
                        if (panels.isEmpty()) {
                            composer.startReplaceGroup(-1518264885);
                            Modifier boxModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F),
                                    padding);
                            // A box with centered alignment that fills the padded area and holds
                            // the message text.
                            MeasurePolicy policy = BoxLayout.measurePolicy(Alignments.boxCenter, false);
                            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ModifierSupport.materialize(composer, boxModifier);
                            UiNode.Companion.getClass();
                            Function0 factory = UiNodeCompanion.constructor;
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
                            NodeUpdater.set(composer, UiNodeCompanion.setLocals, locals);
                            Function2 keyHashSetter = UiNodeCompanion.setKeyHash;
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                            }
                            NodeUpdater.set(composer, UiNodeCompanion.setModifier, materialized);
                            // The message depends on primaryState, not on panels. When that list
                            // is also empty, the nothing-there text shows. A non-empty
                            // primaryState list together with an empty panels list gives the
                            // no-matches text instead, for example three stored entries that all
                            // fail a filter.
                            TextComponents.text(((List) primaryState.getValue()).isEmpty()
                                    ? StringGroups.groupString(composer, -240814940, R.string.gui_panel_empty, composer, false)
                                    : StringGroups.groupString(composer, -240721537, R.string.gui_panel_no_matches, composer, false), null,
                                    ((ColorPalette) composer.consume(ColorPaletteLocals.current)).mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 0, 0, 131066);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // The list branch opens its own group and closes it after the lazy
                            // column is emitted.
                            composer.startReplaceGroup(-1517661160);
                            Modifier listModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F),
                                    padding);
                            // Content padding is 16 on all four sides, with an 8 gap between
                            // items.
                            float spacing = 16;
                            PaddingValues contentPadding = UiCalls.paddingValues(spacing, spacing, spacing, spacing);
                            Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(8);
                            composer.startReplaceGroup(1752165595);
                            // Only the controller and the panel list are keys. The five states are
                            // captured at build time and reused until one of those two keys
                            // changes.
                            boolean changedController = composer.changedInstance((PanelController) detail);
                            boolean invalid = composer.changedInstance(panels) | changedController;
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == emptyMarker) {
                                State secondary = this.secondaryState;
                                State extraState = (State) extra;
                                State targetState = (State) target;
                                PanelController controller = (PanelController) detail;
                                List panelList = (List) subject;
                                State ownerState = (State) owner;
                                State handlerState = (State) handler;
                                remembered = new PanelListContent(controller, panelList, secondary, extraState, targetState, ownerState, handlerState);
                                composer.updateRememberedValue(remembered);
                            }
                            Function1 content = (Function1) remembered;
                            composer.endReplaceGroup();
                            // The lazy column gets the padded modifier, the content padding, the
                            // spaced arrangement and the remembered content.
                            LazyLists.column(listModifier, null, contentPadding, false, arrangement, null, null, false, null, content, composer, 24960, 490);
                            composer.endReplaceGroup();
                        }
                    }
                    return unit;
                }
            // Kind 2: a settings section with a refresh item, followed by one clickable box per
            // model. Each box holds an item with capability badges and a dropdown menu.
            case 2:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$SettingsSection");
                    // Only the bits 16 and 1 of changed are examined. changed 16 means the scope
                    // is known unchanged, so nothing renders while the composer is skipping. 17,
                    // or any value without 16, renders.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Set inputs = ModelCapabilities.specialInputs;
                        // While the Boolean in primaryState is true, the item reads as refreshing
                        // and gets no action.
                        String refreshLabel = ((Boolean) primaryState.getValue()).booleanValue() ? "Refreshing\u2026" : "Refresh model list";
                        composer.startReplaceGroup(857189130);
                        boolean refreshing = (Boolean) primaryState.getValue();
                        ModelRepository repository = (ModelRepository) owner;
                        Function0 onRefresh;
                        // When refreshing, onRefresh stays null and the inner remember group is
                        // never opened. The outer group surrounds both shapes so the slots stay
                        // consistent.
                        if (refreshing) {
                            onRefresh = null;
                        } else {
                            composer.startReplaceGroup(857191902);
                            CoroutineScope taskScope = (CoroutineScope) target;
                            boolean changedScope = composer.changedInstance(taskScope) | composer.changedInstance(repository);
                            ProviderInstance provider = (ProviderInstance) subject;
                            boolean invalid = changedScope | composer.changedInstance(provider);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == emptyMarker) {
                                // Rebuilt when the scope, repository or provider instance changes.
                                // It also captures primaryState, the same state that drives the
                                // label.
                                remembered = new RefreshModelsAction(taskScope, primaryState, repository, provider);
                                composer.updateRememberedValue(remembered);
                            }
                            onRefresh = (Function0) remembered;
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        List models = (List) detail;
                        models.isEmpty();
                        // The refresh item comes first, with its divider flag set and the shared
                        // refresh icon.
                        SettingsComponents.item(refreshLabel, null, null, 0L, onRefresh, false, true, 0L, SettingsIcons.refresh, 0.0F, composer, 100859904, 654);
                        Iterator iterator = models.iterator();
                        // index tracks the row position for the divider decision and is advanced
                        // only at the end of each pass.
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // A negative index means the counter wrapped past Integer.MAX_VALUE.
                            // That is reported as an index overflow instead of drawing a row.
                            if (index < 0) {
                                CollectionsUtil.throwIndexOverflow();
                                throw null;
                            }
                            ModelEntry entry = (ModelEntry) next;
                            Modifier rowBase = Modifier.Companion;
                            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                            // Hidden models are drawn at 45 percent opacity, while visible ones
                            // keep full opacity.
                            if (entry.hidden) {
                                rowBase = ModifierEffects.alpha(rowBase, 0.45F);
                            }
                            // Full width is applied first and the optional alpha after it.
                            Modifier rowModifier = fillWidth.then(rowBase);
                            composer.startReplaceGroup(-510177968);
                            // Keyed on the entry alone. It captures secondaryState, the state
                            // compared against each row's uniqueKey further down.
                            boolean changedEntry = composer.changedInstance(entry);
                            Object clickValue = composer.rememberedValue();
                            if (changedEntry || clickValue == emptyMarker) {
                                clickValue = new SelectModelAction(entry, secondaryState, 3);
                                composer.updateRememberedValue(clickValue);
                            }
                            Function0 onClick = (Function0) clickValue;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-510230955);
                            Function1 onLongPress = (Function1) handler;
                            // Rebuilt when either the handler function or the entry changes. The
                            // handler is compared with changed, the entry with changedInstance.
                            boolean invalidLongPress = composer.changed(onLongPress) | composer.changedInstance(entry);
                            Object longPressValue = composer.rememberedValue();
                            if (invalidLongPress || longPressValue == emptyMarker) {
                                longPressValue = new ModelLongPressAction(onLongPress, entry, 5);
                                composer.updateRememberedValue(longPressValue);
                            }
                            Function0 longPressAction = (Function0) longPressValue;
                            composer.endReplaceGroup();
                            Modifier clickableModifier = androidx.compose.foundation.a_2.g(rowModifier, onClick, longPressAction);
                            // Each row is a box aligned to its start. The item and the dropdown
                            // are both children of this one node.
                            MeasurePolicy policy = BoxLayout.measurePolicy(Alignments.boxStart, false);
                            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ModifierSupport.materialize(composer, clickableModifier);
                            UiNode.Companion.getClass();
                            Function0 factory = UiNodeCompanion.constructor;
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
                            NodeUpdater.set(composer, UiNodeCompanion.setLocals, locals);
                            Function2 keyHashSetter = UiNodeCompanion.setKeyHash;
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                            }
                            NodeUpdater.set(composer, UiNodeCompanion.setModifier, materialized);
                            // Null modality lists are replaced by the shared empty list, so the
                            // searches below never see null. The output default reuses that same
                            // empty list object.
                            List inputModalities = entry.config().inputModalities;
                            List outputModalities = EmptyCollections.LIST;
                            if (inputModalities == null) {
                                inputModalities = outputModalities;
                            }
                            List declaredOutputs = entry.config().outputModalities;
                            if (declaredOutputs != null) {
                                outputModalities = declaredOutputs;
                            }
                            // True when any input or output modality belongs to the special capability sets
                            boolean hasSpecialModality;
                            // The labeled blocks allow an early exit. Inputs are searched against
                            // specialInputs first, and a hit jumps past the output search. For
                            // inputs [a, b] with only b in specialInputs, the loop reads a,
                            // continues, reads b, stops and sets the flag without looking at
                            // outputs. With no hit in either list, the flag ends false.
                            found: {
                                checkInputs: {
                                    if (!inputModalities.isEmpty()) {
                                        Iterator modalityIterator = inputModalities.iterator();
                                        String modality;
                                        do {
                                            if (!modalityIterator.hasNext()) {
                                                break checkInputs;
                                            }
                                            modality = (String) modalityIterator.next();
                                        } while (!ModelCapabilities.specialInputs.contains(modality));
                                        hasSpecialModality = true;
                                        break found;
                                    }
                                }
                                // Reached only when the inputs are empty or had no match. Outputs
                                // are checked against the separate specialOutputs set.
                                checkOutputs: {
                                    if (!outputModalities.isEmpty()) {
                                        Iterator modalityIterator = outputModalities.iterator();
                                        String modality;
                                        do {
                                            if (!modalityIterator.hasNext()) {
                                                break checkOutputs;
                                            }
                                            modality = (String) modalityIterator.next();
                                        } while (!ModelCapabilities.specialOutputs.contains(modality));
                                        hasSpecialModality = true;
                                        break found;
                                    }
                                }
                                hasSpecialModality = false;
                            }
                            // The title is the display name. The subtitle is the config id, with a
                            // bullet and Hidden appended for hidden entries.
                            String name = entry.config().displayName;
                            StringBuilder builder = new StringBuilder();
                            builder.append(entry.config().id);
                            if (entry.hidden) {
                                builder.append(" \u2022 Hidden");
                            }
                            String subtitle = builder.toString();
                            // Every row but the last shows a divider. With three models lastIndex
                            // is 2, so rows 0 and 1 get one and row 2 does not.
                            boolean showDivider = index != CollectionsUtil.lastIndex(models);
                            float rowHeight = 72;
                            // The item gets height 72, a null click action, and badge content
                            // remembered with the flag and both modality lists.
                            SettingsComponents.item(name, subtitle, null, 0L, null, true, showDivider, 0L, ComposeFactory.remember(-2064061849, new ModelCapabilityBadges(hasSpecialModality, inputModalities, outputModalities, 3), composer),
                                    rowHeight, composer, 906190848, 140);
                            // The menu is open only for the row whose uniqueKey equals the string
                            // currently in secondaryState.
                            boolean menuOpen = Intrinsics.areEqual((String) secondaryState.getValue(), entry.uniqueKey);
                            composer.startReplaceGroup(1249145259);
                            Object dismissValue = composer.rememberedValue();
                            // Has no keys, so it is built once for this slot and reused while the
                            // slot lives.
                            if (dismissValue == emptyMarker) {
                                dismissValue = new ClearSelectionAction(secondaryState, 29);
                                composer.updateRememberedValue(dismissValue);
                            }
                            Function0 onDismiss = (Function0) dismissValue;
                            composer.endReplaceGroup();
                            State extraState = (State) extra;
                            // The menu content is remembered with the repository, the entry,
                            // secondaryState and extra.
                            MenuComponents.dropdown(menuOpen, onDismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                                    ComposeFactory.remember(-1430373786, new RowContent(repository, entry, secondaryState, extraState), composer), composer, 48, 48);
                            // endNode closes this row's box before the next iteration opens
                            // another, which keeps the node stack balanced per model.
                            composer.endNode();
                            index = nextIndex;
                        }
                    }
                    return unit;
                }
            // Kind 3: shows either an empty-state card or one section per provider type. A voice
            // services section derived from the repository state follows, then a bottom spacer.
            case 3:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$SettingsScaffold");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // extra is the provider list. When it is empty the card shows and the
                        // grouped map in target is not read.
                        boolean noProviders = ((List) extra).isEmpty();
                        ModelRepository repository = (ModelRepository) owner;
                        Modifier.Companion baseModifier = Modifier.Companion;
                        if (noProviders) {
                            composer.startReplaceGroup(294854036);
                            // The padded full-width modifier is clipped to a rounded shape of
                            // radius 14 before the container background is drawn, so the
                            // background follows the rounded corners.
                            Modifier cardShape = ModifierSupport.clip(UiCalls.padding(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                                    0.0F, 20, 0.0F, 0.0F, 13), 16, 0.0F, 2), CornerShapes.rounded(14));
                            ProvidableCompositionLocal paletteKey = ColorPaletteLocals.current;
                            Modifier cardModifier = UiCalls.padding(UiCalls.background(cardShape,
                                    ((ColorPalette) composer.consume(paletteKey)).containerColor, ComposeFactory.rectangle), 0.0F, 32, 1);
                            Alignment.Horizontal align = Alignments.columnCenter;
                            // Children are centered horizontally and spaced 8 apart.
                            MeasurePolicy policy = ColumnLayout.measurePolicy(Arrangements.spacedBy(8), align, composer, 54);
                            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ModifierSupport.materialize(composer, cardModifier);
                            UiNode.Companion.getClass();
                            Function0 factory = UiNodeCompanion.constructor;
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
                            NodeUpdater.set(composer, UiNodeCompanion.setLocals, locals);
                            Function2 keyHashSetter = UiNodeCompanion.setKeyHash;
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                            }
                            NodeUpdater.set(composer, UiNodeCompanion.setModifier, materialized);
                            // The icon vector is cached in a static field. The first composition
                            // that finds it null builds it from the path commands below and stores
                            // it, and later ones reuse the stored instance.
                            ImageVector icon = IconCache.vpnKey;
                            if (icon == null) {
                                // The vector has a 24 by 24 size and viewport and is filled with a
                                // solid black brush.
                                ImageVector.Builder iconBuilder = UiCalls.imageVectorBuilder("Outlined.VpnKey", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = PathDefaults.fillType;
                                long black = ColorMath.BLACK;
                                SolidColor brush = UiCalls.solidColor(black);
                                PathOps path = new PathOps(2);
                                path.moveTo(22.0F, 19.0F);
                                path.horizontalRel(-6.0F);
                                path.verticalRel(-4.0F);
                                path.horizontalRel(-2.68F);
                                path.curveRel(-1.14F, 2.42F, -3.6F, 4.0F, -6.32F, 4.0F);
                                path.curveRel(-3.86F, 0.0F, -7.0F, -3.14F, -7.0F, -7.0F);
                                path.smoothCurveRel(3.14F, -7.0F, 7.0F, -7.0F);
                                path.curveRel(2.72F, 0.0F, 5.17F, 1.58F, 6.32F, 4.0F);
                                ComposeHelpers.lineSegments(path, 24.0F, 9.0F, 6.0F, -2.0F);
                                path.verticalRel(4.0F);
                                path.close();
                                path.moveTo(18.0F, 17.0F);
                                path.horizontalRel(2.0F);
                                path.verticalRel(-4.0F);
                                path.horizontalRel(2.0F);
                                path.verticalRel(-2.0F);
                                path.lineTo(11.94F, 11.0F);
                                path.lineRel(-0.23F, -0.67F);
                                path.curveTo(11.01F, 8.34F, 9.11F, 7.0F, 7.0F, 7.0F);
                                path.curveRel(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                                path.smoothCurveRel(2.24F, 5.0F, 5.0F, 5.0F);
                                path.curveRel(2.11F, 0.0F, 4.01F, -1.34F, 4.71F, -3.33F);
                                path.lineRel(0.23F, -0.67F);
                                ComposeHelpers.closeSegments(path, 18.0F, 13.0F, 4.0F);
                                path.moveTo(7.0F, 15.0F);
                                path.curveRel(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                                path.smoothCurveRel(1.35F, -3.0F, 3.0F, -3.0F);
                                path.smoothCurveRel(3.0F, 1.35F, 3.0F, 3.0F);
                                path.smoothCurveRel(-1.35F, 3.0F, -3.0F, 3.0F);
                                path.close();
                                path.moveTo(7.0F, 11.0F);
                                path.curveRel(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                                path.smoothCurveRel(0.45F, 1.0F, 1.0F, 1.0F);
                                path.smoothCurveRel(1.0F, -0.45F, 1.0F, -1.0F);
                                path.smoothCurveRel(-0.45F, -1.0F, -1.0F, -1.0F);
                                path.close();
                                // The finished path is added to the builder with that brush before
                                // build produces the vector that gets cached.
                                UiCalls.addPath(iconBuilder, path.nodes, 0, "", brush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                                icon = iconBuilder.build();
                                IconCache.vpnKey = icon;
                            }
                            // The icon has size 36 and is tinted with the muted color at 30
                            // percent alpha.
                            IconComponents.icon(icon, null, UiCalls.size(baseModifier, 36),
                                    ColorMath.withAlpha(0.3F, ((ColorPalette) composer.consume(paletteKey)).mutedColor), composer, 432, 0);
                            // The title uses the title style in the muted color. The hint below
                            // uses the body style at 60 percent of that color.
                            String title = ChannelUtils.stringResource(R.string.provider_list_no_providers_configured, composer);
                            ProvidableCompositionLocal typeScaleKey = TypeScaleLocals.current;
                            TextStyleSpec titleStyle = ((Typography) composer.consume(typeScaleKey)).titleStyle;
                            TextComponents.text(title, null, ((ColorPalette) composer.consume(paletteKey)).mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, titleStyle, composer, 0, 0, 65530);
                            String hint = ChannelUtils.stringResource(R.string.provider_list_add_a_provider_to_get_started, composer);
                            TextStyleSpec hintStyle = ((Typography) composer.consume(typeScaleKey)).bodyStyle;
                            TextComponents.text(hint, null, ColorMath.withAlpha(0.6F, ((ColorPalette) composer.consume(paletteKey)).mutedColor), 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, hintStyle, composer, 0, 0, 65530);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(296428836);
                            // Sections follow the map's insertion order. Each gets the type's
                            // display name and remembered content built from that group's
                            // providers, the repository, the context, the open callback in detail,
                            // and primaryState.
                            for (Map.Entry group : (Set<Map.Entry>) ((LinkedHashMap) target).entrySet()) {
                                ProviderType providerType = (ProviderType) group.getKey();
                                List providers = (List) group.getValue();
                                String groupTitle = providerType.displayName;
                                Context context = (Context) subject;
                                Function1 onOpen = (Function1) detail;
                                State state = this.primaryState;
                                SettingsComponents.section(groupTitle, null, null, ComposeFactory.remember(2121993896, new ProviderGroupContent(providers, repository, context, onOpen, state, 15), composer), composer,
                                        3072, 6);
                            }
                            composer.endReplaceGroup();
                        }
                        // The voice service list is recomputed only when the ModelState value in
                        // secondaryState differs from the last one seen, or on first composition.
                        // Otherwise the cached sorted list is reused.
                        ModelState modelState = (ModelState) secondaryState.getValue();
                        composer.startReplaceGroup(1672378595);
                        boolean changedState = composer.changed(modelState);
                        Object remembered = composer.rememberedValue();
                        MutableState stateHolder = (MutableState) repository.state;
                        if (changedState || remembered == emptyMarker) {
                            // refresh runs inside this remember block, so it happens only on first
                            // composition and on each state change. The state is then read back
                            // from the repository's own holder, not from secondaryState.
                            repository.refresh();
                            ModelState current = (ModelState) stateHolder.getValue();
                            Iterable allProviders = CollectionOps.toList(current.providers);
                            ArrayList usable = new ArrayList<>();
                            // A provider is usable only if it is enabled, available, not excluded,
                            // and has an endpoint resolved from its config. Failing any one test
                            // drops it.
                            for (Object item : allProviders) {
                                ProviderInstance provider = (ProviderInstance) item;
                                if (provider.enabled) {
                                    String providerId = provider.id;
                                    if (repository.isAvailable(providerId) && !repository.isExcluded(providerId) && ChannelUtils.resolveEndpoint(provider, repository.configFor(providerId)) != null) {
                                        usable.add(item);
                                    }
                                }
                            }
                            // Group key: normalized base URL, or the provider id when there is none
                            LinkedHashMap byEndpoint = new LinkedHashMap<>();
                            for (Object item : usable) {
                                ProviderInstance provider = (ProviderInstance) item;
                                String baseUrl = provider.baseUrl;
                                String trimmed;
                                String endpoint;
                                // The base URL is normalized in order: trim, lower-case with the
                                // root locale, strip trailing slashes, drop one trailing /v1, then
                                // strip slashes again. For " Host/V1// " this gives host/v1//,
                                // then host/v1, then host.
                                if (baseUrl != null && (trimmed = TextOps.trim(baseUrl).toString()) != null) {
                                    endpoint = trimmed.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(endpoint, "toLowerCase(...)");
                                    // Slashes are stripped before the /v1 test so that a value
                                    // ending in /v1/ still loses its suffix.
                                    for (; TextMatch.endsWith(endpoint, "/", false); endpoint = TextOps.dropLast(1, endpoint)) {}
                                    if (TextMatch.endsWith(endpoint, "/v1", false)) {
                                        endpoint = TextOps.dropLast(3, endpoint);
                                    }
                                    // A second strip covers values like host//v1, which leave a
                                    // slash behind after /v1 is removed and end as host.
                                    for (; TextMatch.endsWith(endpoint, "/", false); endpoint = TextOps.dropLast(1, endpoint)) {}
                                } else {
                                    endpoint = "";
                                }
                                // An empty result falls back to id: plus the provider id, so such
                                // providers group by their own id. This comes from a null or blank
                                // base URL, one made only of slashes, or one that is just /v1.
                                if (endpoint.length() == 0) {
                                    endpoint = "id:" + provider.id;
                                }
                                // The LinkedHashMap keeps groups in first-seen order, and each
                                // provider is appended to its endpoint's list. A group is created
                                // only when a provider is added, so no group is empty.
                                Object bucket = byEndpoint.get(endpoint);
                                if (bucket == null) {
                                    bucket = new ArrayList<>();
                                    byEndpoint.put(endpoint, bucket);
                                }
                                ((List) bucket).add(item);
                            }
                            Iterable groups = (Iterable) byEndpoint.values();
                            int capacity = SizeHints.sizeOrDefault(groups, 10);
                            ArrayList services = new ArrayList<>(capacity);
                            // Each endpoint group yields one VoiceService. It is backed by the
                            // first provider after sorting the group with comparators built around
                            // a ranking that reads the current state; the other providers in the
                            // group contribute nothing.
                            for (List group : (Iterable<List>) groups) {
                                SortKeys sortKeys = new SortKeys(18);
                                ProviderRanking ranking = new ProviderRanking(sortKeys, current, 1);
                                ComparatorAdapter rankingComparator = new ComparatorAdapter(11, ranking);
                                ProviderInstance chosen = (ProviderInstance) CollectionOps.first(CollectionOps.sortedWith(group, new ComparatorAdapter(12, rankingComparator)));
                                ArrayList providerModels = new ArrayList<>();
                                // Models are matched to the chosen provider by providerId and then
                                // split by two independent predicates. A model can therefore land
                                // in both the input and output lists, or in neither.
                                for (Object item : current.models) {
                                    if (Intrinsics.areEqual(((ModelEntry) item).providerId, chosen.id)) {
                                        providerModels.add(item);
                                    }
                                }
                                String providerId = chosen.id;
                                ArrayList inputModels = new ArrayList<>();
                                for (Object item : providerModels) {
                                    if (SettingsComponents.isInputModel(((ModelEntry) item).config())) {
                                        inputModels.add(item);
                                    }
                                }
                                ArrayList outputModels = new ArrayList<>();
                                for (Object item : providerModels) {
                                    if (SettingsComponents.isOutputModel(((ModelEntry) item).config())) {
                                        outputModels.add(item);
                                    }
                                }
                                String providerName = chosen.name;
                                // A service is added even when both of its model lists are empty.
                                services.add(new VoiceService(providerId, providerName, inputModels, outputModels));
                            }
                            // Services are sorted with a comparator combining two ServiceOrder
                            // instances. The sorted list is stored as the remembered value.
                            remembered = CollectionOps.sortedWith(services, Comparisons.chain(new ServiceOrder(7), new ServiceOrder(6)));
                            composer.updateRememberedValue(remembered);
                        }
                        List serviceList = (List) remembered;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1672381945);
                        // When no usable endpoint group exists, nothing is emitted for voice
                        // services, though the replace group still opens and closes.
                        if (!serviceList.isEmpty()) {
                            String sectionTitle = ChannelUtils.stringResource(R.string.voice_services_section, composer);
                            composer.startReplaceGroup(1672385993);
                            // The duplicate scan reads the providers again and checks only that
                            // each is enabled and available. It skips the excluded and endpoint
                            // tests used for grouping.
                            Set seenEndpoints = new LinkedHashSet<>();
                            Iterator iterator = CollectionOps.toList(((ModelState) stateHolder.getValue()).providers).iterator();
                            String duplicateHint;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    duplicateHint = null;
                                    break;
                                }
                                ProviderInstance provider = (ProviderInstance) iterator.next();
                                if (!provider.enabled || !repository.isAvailable(provider.id)) {
                                    continue;
                                }
                                String baseUrl = provider.baseUrl;
                                String trimmed;
                                String endpoint;
                                // Uses the same normalization as the grouping loop, but with no id
                                // fallback. An empty endpoint is simply skipped, so providers
                                // without a base URL never count as duplicates.
                                if (baseUrl != null && (trimmed = TextOps.trim(baseUrl).toString()) != null) {
                                    endpoint = trimmed.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(endpoint, "toLowerCase(...)");
                                    for (; TextMatch.endsWith(endpoint, "/", false); endpoint = TextOps.dropLast(1, endpoint)) {}
                                    if (TextMatch.endsWith(endpoint, "/v1", false)) {
                                        endpoint = TextOps.dropLast(3, endpoint);
                                    }
                                    for (; TextMatch.endsWith(endpoint, "/", false); endpoint = TextOps.dropLast(1, endpoint)) {}
                                } else {
                                    endpoint = "";
                                }
                                // Set.add returns false for a value already present. Take two
                                // providers given as Host/v1 and host/: both normalize to host.
                                // The second one trips the test, the hint text is loaded, and the
                                // scan stops at that first repeat.
                                if (endpoint.length() != 0 && !seenEndpoints.add(endpoint)) {
                                    duplicateHint = ChannelUtils.stringResource(R.string.voice_services_duplicate_hint, composer);
                                    break;
                                }
                            }
                            composer.endReplaceGroup();
                            Function1 onOpen = (Function1) handler;
                            // The hint is null when no repeat was found. It is passed in the
                            // second position of section, the same position the browse scaffold
                            // uses for its footer text.
                            SettingsComponents.section(sectionTitle, duplicateHint, null, ComposeFactory.remember(1653718709, new VoiceServicesContent(serviceList, onOpen, 1), composer), composer, 3072, 4);
                        }
                        composer.endReplaceGroup();
                        // A spacer of height 80 ends the scaffold content.
                        Spacers.spacer(composer, UiCalls.height(baseModifier, 80));
                    }
                    return unit;
                }
            // Kind 4 is rendered by renderBrowseScaffold.
            case 4:
                return renderBrowseScaffold(scopeArg, composerArg, changedArg);
            // Kind 5: a menu of four or five items with dividers. The first item appears only when
            // the target list is non-empty.
            default:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$AetherMenu");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1768716503);
                        // The target item and its divider appear only for a non-empty list. The
                        // surrounding replace group keeps slots aligned when the list switches
                        // between empty and not.
                        if (!((List) target).isEmpty()) {
                            MenuContent targetText = MenuContents.targetItemText;
                            composer.startReplaceGroup(-1768709334);
                            MenuTarget menuTarget = (MenuTarget) owner;
                            boolean changedTarget = composer.changedInstance(menuTarget);
                            Object remembered = composer.rememberedValue();
                            // Rebuilt only when the menu target instance changes. It also captures
                            // primaryState.
                            if (changedTarget || remembered == emptyMarker) {
                                remembered = new MenuListAction(menuTarget, primaryState, 2);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 targetAction = (Function0) remembered;
                            composer.endReplaceGroup();
                            MenuComponents.item(targetText, targetAction, null, MenuContents.targetItemIcon, null, false, null, null, null, composer, 3078, 500);
                            Dividers.divider(null, composer, 0);
                        }
                        composer.endReplaceGroup();
                        MenuContent subjectText = MenuContents.subjectItemText;
                        composer.startReplaceGroup(-1768686099);
                        // The subject and detail callbacks are each wrapped together with
                        // primaryState. They are compared with composer.changed, which uses
                        // equality, unlike the identity checks that changedInstance makes for the
                        // target and the viewport controller.
                        Function0 subjectCallback = (Function0) subject;
                        boolean changedSubject = composer.changed(subjectCallback);
                        Object subjectValue = composer.rememberedValue();
                        if (changedSubject || subjectValue == emptyMarker) {
                            subjectValue = new MenuDismissAction(subjectCallback, primaryState, 25);
                            composer.updateRememberedValue(subjectValue);
                        }
                        Function0 subjectAction = (Function0) subjectValue;
                        composer.endReplaceGroup();
                        MenuComponents.item(subjectText, subjectAction, null, MenuContents.subjectItemIcon, null, false, null, null, null, composer, 3078, 500);
                        MenuContent detailText = MenuContents.detailItemText;
                        composer.startReplaceGroup(-1768667189);
                        Function0 detailCallback = (Function0) detail;
                        boolean changedDetail = composer.changed(detailCallback);
                        Object detailValue = composer.rememberedValue();
                        if (changedDetail || detailValue == emptyMarker) {
                            // The detail callback gets its own wrapper, keyed only on that
                            // callback.
                            detailValue = new MenuDismissAction(detailCallback, primaryState, 26);
                            composer.updateRememberedValue(detailValue);
                        }
                        Function0 detailAction = (Function0) detailValue;
                        composer.endReplaceGroup();
                        MenuComponents.item(detailText, detailAction, null, MenuContents.detailItemIcon, null, false, null, null, null, composer, 3078, 500);
                        Dividers.divider(null, composer, 0);
                        MenuContent viewportText = MenuContents.viewportItemText;
                        composer.startReplaceGroup(-1768646757);
                        ViewportController viewportController = (ViewportController) handler;
                        boolean changedViewport = composer.changedInstance(viewportController);
                        Object viewportValue = composer.rememberedValue();
                        if (changedViewport || viewportValue == emptyMarker) {
                            // Captures the controller and both states, but is keyed only on the
                            // controller.
                            viewportValue = new MenuStateAction((Object) viewportController, (Object) primaryState, (Object) secondaryState, 19);
                            composer.updateRememberedValue(viewportValue);
                        }
                        Function0 viewportAction = (Function0) viewportValue;
                        composer.endReplaceGroup();
                        MenuComponents.item(viewportText, viewportAction, null, MenuContents.viewportItemIcon, null, false, null, null, null, composer, 3078, 500);
                        MenuContent stateText = MenuContents.stateItemText;
                        composer.startReplaceGroup(-1768625450);
                        Object stateValue = composer.rememberedValue();
                        // Has no keys, so the action is created on first composition of this slot
                        // and reused afterwards. It keeps the primaryState and extra it saw then.
                        if (stateValue == emptyMarker) {
                            State extraState = (State) extra;
                            stateValue = new MenuSelectAction(primaryState, extraState, 19);
                            composer.updateRememberedValue(stateValue);
                        }
                        Function0 stateAction = (Function0) stateValue;
                        composer.endReplaceGroup();
                        MenuComponents.item(stateText, stateAction, null, MenuContents.stateItemIcon, null, false, null, null, null, composer, 3126, 500);
                    }
                    return unit;
                }
        }
    }

    /**
     * Kind 0 constructor. primaryState and subject are keys of the remembered list content, while
     * extra, target and owner are states passed through to that content.
     */
    public SettingsContent(State primaryState, ArrayList subject, State secondaryState, VoiceOptions detail, Set handler, State extra, State target, State owner) {
        kind = 0;
        this.primaryState = primaryState;
        this.subject = subject;
        this.secondaryState = secondaryState;
        this.detail = detail;
        this.handler = handler;
        this.extra = extra;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Kind 4 constructor. detail is the String key for the restore action, subject its entries,
     * handler the view model, and target the nullable error state.
     */
    public SettingsContent(RestoreTarget owner, List subject, String detail, BackupViewModel handler, State primaryState, State secondaryState, State extra, State target) {
        kind = 4;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.handler = handler;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Kind 1 constructor. subject is the panel list that decides between the message and the list,
     * detail the controller, and primaryState the list that picks which message shows.
     */
    public SettingsContent(List subject, PanelController detail, State primaryState, State secondaryState, State extra, State target, State owner, State handler) {
        kind = 1;
        this.subject = subject;
        this.detail = detail;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.extra = extra;
        this.target = target;
        this.owner = owner;
        this.handler = handler;
    }

    /**
     * Kind 5 constructor. target is the list that gates the first item, owner the menu target,
     * subject and detail the callbacks to wrap, and handler the viewport controller.
     */
    public SettingsContent(List target, MenuTarget owner, Function0 subject, Function0 detail, ViewportController handler, State primaryState, State secondaryState, State extra) {
        kind = 5;
        this.target = target;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.handler = handler;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.extra = extra;
    }

    /**
     * Kind 3 constructor. extra is the provider list that selects the empty card, and target the
     * map from provider type to providers. secondaryState holds the ModelState that keys the
     * service computation, and handler is passed to the voice services content.
     */
    public SettingsContent(List extra, LinkedHashMap target, ModelRepository owner, Context subject, Function1 detail, State primaryState, State secondaryState, Function1 handler) {
        kind = 3;
        this.extra = extra;
        this.target = target;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.handler = handler;
    }
}
