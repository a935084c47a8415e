/*
 * Holds the content lambdas for two settings screens and runs the one picked by the constructor
 * that was used. Variant 0 lays out the root-filesystem page, and variant 1 adds storage sections
 * inside a SettingsScaffold. invoke receives the Compose scope, the Composer and an int of change
 * flags, and returns Unit. Variant 0 emits its scrolling column by hand through the Composer's
 * node calls. Its sections come from the RootfsManagementUiState held in expanded. Variant 1 adds
 * two settings sections and a spacer. The settings and confirm fields hold different types in each
 * variant, so invoke casts them where they are used.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RootfsScreen implements TripleFunction {
    /**
     * 0 or 1, set by the constructor; selects the branch in invoke.
     */
    public final int variant;
    public final long color;
    public final MutableState expanded;
    public final Context context;
    public final Thunk onBack;
    public final UnaryFunction onChoose;
    /**
     * A RootfsController in variant 0 and a MutableLongState in variant 1, so it is typed Object
     * and cast where used.
     */
    public final Object settings;
    public final MutableState busy;
    public final MutableState confirm;

    public RootfsScreen(long color, MutableState expanded, Context context, Thunk onBack, UnaryFunction onChoose, RootfsController settings, MutableState busy, MutableState confirm) {
        this.variant = 0;
        this.color = color;
        this.expanded = expanded;
        this.context = context;
        this.onBack = onBack;
        this.onChoose = onChoose;
        this.settings = settings;
        this.busy = busy;
        this.confirm = confirm;
    }

    public RootfsScreen(Context context, Thunk onBack, long color, MutableLongState confirmState, MutableLongState settingsState, MutableState expanded, MutableState busy, UnaryFunction onChoose) {
        this.variant = 1;
        this.context = context;
        this.onBack = onBack;
        this.color = color;
        this.confirm = confirmState;
        this.settings = settingsState;
        this.expanded = expanded;
        this.busy = busy;
        this.onChoose = onChoose;
    }

    @Override // app.core.TripleFunction
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                PaddingValues padding = (PaddingValues) p0;
                Composer composer = (Composer) p1;
                int i = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(padding, "padding");
                // If the caller passed no change info for padding (bits 2 and 4 both clear), the
                // Composer is asked. 4 is recorded if padding changed, 2 if not.
                if ((i & 6) == 0) {
                    i |= composer.changed(padding) ? 4 : 2;
                }
                // The body is skipped only when the masked flags equal 18 (padding unchanged, the
                // 16 bit set, the lowest bit clear) and the Composer is skipping. skipToGroupEnd
                // then keeps the previous output.
                if ((i & 19) != 18 || !composer.getSkipping()) {
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    Modifier paddedModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), padding);
                    RectShapeFactory shape = ActionParser.defaultShape;
                    // The padded, full-size area gets the background colour with the default
                    // shape, then vertical scrolling with a remembered scroll state.
                    Modifier scrollModifier = ScrollModifiers.scrollVertically(UiCalls.background(paddedModifier, this.color, shape), ScrollModifiers.rememberDefaultScrollState(composer));
                    MeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.top, Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, scrollModifier);
                    Function0 nodeConstructor = NodeSetters.nodeFactory;
                    // startNode must be paired with the endNode at the end of this branch. On
                    // first composition a node is created from nodeFactory; on recomposition the
                    // existing node is reused.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash and modifier are written
                    // into the node before any children are emitted.
                    Updaters.set(composer, NodeSetters.setMeasurePolicy, columnPolicy);
                    Updaters.set(composer, NodeSetters.setLocals, locals);
                    KeySetter keySetter = NodeSetters.setCompositeKey;
                    // The composite key hash is written only when inserting or when it differs
                    // from the remembered value.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        KeyUpdaters.apply(keyHash, composer, keyHash, keySetter);
                    }
                    Updaters.set(composer, NodeSetters.setModifier, materialized);
                    String status = StringBuilders.spacedString(emptyModifier, 8, composer, R.string.rootfs_status_section, composer);
                    MutableState expanded = this.expanded;
                    Context context = this.context;
                    AppUiHelpers.sectionHeader(status, null, ActionParser.rememberLambda(1577656762, new SettingsSectionContent2(expanded, context), composer), composer, 384);
                    // Each optional section sits in its own replace group with a fixed key, so
                    // showing or hiding it doesn't shift the groups that follow.
                    composer.startReplaceGroup(-1750531089);
                    // The browse and mirrors sections appear only while the rootfs is installed.
                    if (((RootfsManagementUiState) expanded.getValue()).isInstalled) {
                        AppUiHelpers.sectionHeader(AppUiHelpers.getStringRes(R.string.rootfs_browse_section, composer), null, ActionParser.rememberLambda(-34652331, new ComposeScreenContent(this.onBack, 6), composer), composer, 384);
                        AppUiHelpers.sectionHeader(AppUiHelpers.getStringRes(R.string.rootfs_mirrors_section, composer), null, ActionParser.rememberLambda(-1022154996, new ChooserContent(4, this.onChoose), composer), composer, 384);
                    }
                    composer.endReplaceGroup();
                    // The actions section needs the controller, so settings is cast back to
                    // RootfsController here.
                    AppUiHelpers.sectionHeader(AppUiHelpers.getStringRes(R.string.rootfs_actions_section, composer), null, ActionParser.rememberLambda(-1180569039, new SettingsLambda((RootfsController) this.settings, context, expanded, this.busy, this.confirm, 18), composer), composer, 384);
                    composer.startReplaceGroup(-1750379742);
                    // The progress section appears only while an operation is processing.
                    if (((RootfsManagementUiState) expanded.getValue()).isProcessing) {
                        AppUiHelpers.sectionHeader(AppUiHelpers.getStringRes(R.string.rootfs_progress_section, composer), null, ActionParser.rememberLambda(-126413556, new SettingsComposables(expanded, 2), composer), composer, 384);
                    }
                    composer.endReplaceGroup();
                    // resultMessage is read once, so the null check and the section it feeds use
                    // the same value.
                    String str = ((RootfsManagementUiState) expanded.getValue()).resultMessage;
                    composer.startReplaceGroup(-1750350314);
                    if (str != null) {
                        AppUiHelpers.sectionHeader(AppUiHelpers.getStringRes(R.string.rootfs_result_section, composer), null, ActionParser.rememberLambda(-525439278, new ResultContent(str, expanded, 2), composer), composer, 384);
                    }
                    composer.endReplaceGroup();
                    AppUiHelpers.sectionHeader(AppUiHelpers.getStringRes(R.string.rootfs_info_section, composer), null, FieldDescriptors.infoSectionContent, composer, 384);
                    // A 16-unit spacer closes the column before the node ends.
                    SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, 16));
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope scaffold = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int i = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(scaffold, "$this$SettingsScaffold");
                // Variant 1 has no value parameter to compare, so only the 16 bit and the lowest
                // bit decide whether the body may be skipped.
                if ((i & 17) != 16 || !composer.getSkipping()) {
                    // The overview section receives confirm and settings cast back to
                    // MutableLongState, since the variant 1 constructor stored them in those
                    // fields.
                    SettingsWidgets.settingsSection(
                            AppUiHelpers.getStringRes(R.string.storage_section_overview, composer),
                            null,
                            null,
                            null,
                            ActionParser.rememberLambda(-1111049270, new StorageSection(this.context, this.onBack, this.color, (MutableLongState) this.confirm, (MutableLongState) this.settings), composer),
                            composer,
                            24576,
                            14);
                    // The sessions section receives expanded, busy, context and onChoose, with the
                    // same flag arguments as the overview section.
                    SettingsWidgets.settingsSection(
                            AppUiHelpers.getStringRes(R.string.storage_section_sessions, composer),
                            null,
                            null,
                            null,
                            ActionParser.rememberLambda(-1995245247, new SettingsLambda4(this.expanded, this.busy, this.context, this.onChoose, 17), composer),
                            composer,
                            24576,
                            14);
                    // A 24-unit spacer closes the scaffold content.
                    SettingsWidgets.ColumnBox(composer, UiCalls.height(Modifier.Companion, 24));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
