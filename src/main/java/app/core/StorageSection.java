package app.core;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Two layouts share one set of fields, and the constructor chooses which. Mode 0 draws a card of
 * selectable entries; mode 1 draws three storage-size rows. The Object fields change type with the
 * mode, so each branch casts them to what its constructor stored.
 */
public final class StorageSection implements TripleFunction {
    public final int mode;
    public final Object context;
    public final Object selection;
    public final long totalSize;
    public final Object onClick;
    public final Object onDelete;

    /**
     * In mode 1, selection holds the shell row's click action, onClick the shell size, onDelete
     * the database size, and totalSize the sessions size in bytes.
     */
    public StorageSection(Context context, Thunk uiPanel, long j, LongParcel widget, LongParcel itemCount) {
        this.mode = 1;
        this.context = context;
        this.selection = uiPanel;
        this.totalSize = j;
        this.onClick = widget;
        this.onDelete = itemCount;
    }

    /**
     * In mode 0, context holds the entries, selection the set of selected ids, onClick the row
     * handler and onDelete an optional delete handler. totalSize is not a size here: it is passed
     * in the same slot that takes the card colour below.
     */
    public StorageSection(List list, Set reason, UnaryFunction callState, long mediaIds, UnaryFunction availableUpdate) {
        this.mode = 0;
        this.context = list;
        this.selection = reason;
        this.onClick = callState;
        this.totalSize = mediaIds;
        this.onDelete = availableUpdate;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.a;
        long j = this.totalSize;
        Object deleteRef = this.onDelete;
        Object selectionRef = this.selection;
        Object contextRef = this.context;
        Object clickRef = this.onClick;
        // Mode 0 comes from the list constructor. Every other mode value takes the default branch,
        // and the constructors only ever set 0 or 1.
        switch (this.mode) {
            case 0:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                AppUtilsKt2.requireParameterNonNull(itemScope, "$this$item");
                // The body runs unless (changed & 17) equals 16 (bit 0 clear and bit 4 set) and
                // the composer also allows skipping.
                if ((changed & 17) != 16 || !composer.D()) {
                    UiModifier base = EmptyModifier.INSTANCE;
                    UiModifier padded = androidx.compose.foundation.layout.a_2.p(base, 16, 0.0f, 2);
                    ColorScheme2 colorScheme2 = (ColorScheme2) composer.j(ColorLocal.key);
                    UiModifier cardModifier = androidx.compose.foundation.a_2.b(padded, colorScheme2.cardContainer, CornerRadii.uniform(12));
                    ColumnPolicy columnPolicy = LayoutFactory.columnMeasurePolicy(AlignmentValues.columnTop, LayoutTokens.columnAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    ComposerNode localMap = composer.l();
                    UiModifier cardMaterialized = ComposeUtils.rememberModifierScoped(composer, cardModifier);
                    ComposeHelpers.companion.getClass();
                    CompositionLocalDefaults compositionLocalDefaults = ComposeNodeSetters.constructor;
                    composer.e0();
                    if (composer.S) {
                        composer.k(compositionLocalDefaults);
                    } else {
                        composer.o0();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
                    NodeSetter nodeSetter = ComposeNodeSetters.setKeyHash;
                    if (composer.S || !AppUtilsKt2.objectsEqual(composer.O(), keyHash)) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, nodeSetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, cardMaterialized);
                    composer.a0(-88769639);
                    // An empty list still draws the padded card, just with no rows.
                    Iterator it = ((List) contextRef).iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // i turns negative only after more than Integer.MAX_VALUE entries wrap the
                        // counter. That case aborts the loop instead of using a bad index.
                        if (i < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        ModelEntry3 entry = (ModelEntry3) next;
                        // Selection is looked up by entry id, so two entries with the same id
                        // share one selected state.
                        boolean selected = ((Set) selectionRef).contains(entry.id);
                        // Only the outer corners of the first and last rows are rounded
                        CornerShape rowShape = ((List) contextRef).size() == 1 ? CornerRadii.uniform(12) : i == 0 ? CornerRadii.of(12, 12, 0.0f, 0.0f, 12) : i == ((List) contextRef).size() - 1 ? CornerRadii.of(0.0f, 0.0f, 12, 12, 3) : CornerRadii.uniform(0);
                        // For three entries this gives top-rounded, square and bottom-rounded
                        // rows. A single entry is rounded on all four corners.
                        UiModifier clipped = ComposeUtils.clip(androidx.compose.foundation.layout.c.e(base, 1.0f), rowShape);
                        composer.a0(1577603116);
                        // The click action is rebuilt when the handler or the entry changes;
                        // otherwise the remembered one is reused.
                        boolean invalid = composer.f((UnaryFunction) clickRef) | composer.h(entry);
                        Object remembered = composer.O();
                        if (invalid || remembered == ThemeDefaults2.defaultSpacing) {
                            UnaryFunction onEntryClick = (UnaryFunction) clickRef;
                            remembered = new EntryAction(onEntryClick, entry, 2);
                            composer.l0(remembered);
                        }
                        Thunk onRowClick = (Thunk) remembered;
                        composer.p(false);
                        UiModifier rowModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.e(clipped, false, null, onRowClick, 15), 16, 13);
                        VerticalAlign verticalAlignment = LayoutTokens.rowAlignment;
                        RowPolicy rowPolicy = RememberHelper.rememberCachedValue3(AlignmentValues.rowStart, verticalAlignment, composer, 48);
                        int keyHash2 = Long.hashCode(composer.T);
                        ComposerNode localMap2 = composer.l();
                        UiModifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                        ComposeHelpers.companion.getClass();
                        CompositionLocalDefaults rowNodeFactory = ComposeNodeSetters.constructor;
                        composer.e0();
                        if (composer.S) {
                            composer.k(rowNodeFactory);
                        } else {
                            composer.o0();
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap2);
                        if (composer.S || !AppUtilsKt2.objectsEqual(composer.O(), keyHash2)) {
                            ComposerUtils.applyKeyHash(keyHash2, composer, keyHash2, ComposeNodeSetters.setKeyHash);
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setModifier, rowMaterialized);
                        AppHelpers3.StatusIcon(0, composer, selected);
                        SettingsWidgets.ColumnBox(composer, androidx.compose.foundation.layout.c.s(base, 10));
                        Boxes.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c.o(base, 6), j, CornerRadii.DEFAULT), composer, 0);
                        SettingsWidgets.ColumnBox(composer, androidx.compose.foundation.layout.c.s(base, 10));
                        if (!(1.0f > 0.0)) {
                            Checks.illegalArgument("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement weight = new LayoutWeightElement(UiMath.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                        ColumnPolicy textColumnPolicy = LayoutFactory.columnMeasurePolicy(AlignmentValues.columnTop, LayoutTokens.columnAlignment, composer, 0);
                        int keyHash3 = Long.hashCode(composer.T);
                        ComposerNode localMap3 = composer.l();
                        UiModifier textColumnMaterialized = ComposeUtils.rememberModifierScoped(composer, weight);
                        composer.e0();
                        if (composer.S) {
                            composer.k(rowNodeFactory);
                        } else {
                            composer.o0();
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, textColumnPolicy);
                        NodeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap3);
                        if (composer.S || !AppUtilsKt2.objectsEqual(composer.O(), keyHash3)) {
                            ComposerUtils.applyKeyHash(keyHash3, composer, keyHash3, ComposeNodeSetters.setKeyHash);
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setModifier, textColumnMaterialized);
                        ComposeUtils2.textField(entry.details().title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer.j(TypographyLocal.key)).body, composer, 0, 0, 65534);
                        ComposableSpacer.SlotContainer(null, AlignmentValues.spacedBy(4), null, verticalAlignment, 0, 0, ComposableLambdas.rememberLambda(-609177103, new FlowRowItemContent(entry, 0), composer), composer, 1575984, 53);
                        composer.p(true);
                        composer.a0(-1838288158);
                        UnaryFunction onEntryDelete = (UnaryFunction) deleteRef;
                        // A null onDelete leaves every row without a delete button.
                        if (onEntryDelete != null) {
                            ModelEntry3 systemEngine = SpeechEngines.SYSTEM_ASR_ONLINE;
                            String entryId = entry.id;
                            // A null id fails here, before the built-in prefix test.
                            AppUtilsKt2.requireParameterNonNull(entryId, "id");
                            // Built-in system speech entries cannot be deleted
                            if (!StringUtils2.startsWith(entryId, "__builtin_system_speech__", false)) {
                                composer.a0(-1838283582);
                                boolean deleteInvalid = composer.f(onEntryDelete) | composer.h(entry);
                                Object rememberedDelete = composer.O();
                                if (deleteInvalid || rememberedDelete == ThemeDefaults2.defaultSpacing) {
                                    rememberedDelete = new EntryAction(onEntryDelete, entry, 3);
                                    composer.l0(rememberedDelete);
                                }
                                Thunk onDeleteClick = (Thunk) rememberedDelete;
                                composer.p(false);
                                AppUtils4.ClickableBox(onDeleteClick, androidx.compose.foundation.layout.c.o(base, 32), false, null, null, SheetStyles.iconContent, composer, 196656, 28);
                            }
                        }
                        composer.p(false);
                        composer.p(true);
                        composer.a0(-88620334);
                        // Dividers go between rows only, so n entries give n - 1 dividers and none
                        // follows the last row.
                        if (i < ((List) contextRef).size() - 1) {
                            Dividers.horizontal(androidx.compose.foundation.layout.a_2.r(base, 52, 0.0f, 16, 0.0f, 10), 0.0f, Color2.withAlpha(((ColorScheme2) composer.j(ColorLocal.key)).outline, 0.3f), composer, 6, 2);
                        }
                        composer.p(false);
                        i = i2;
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            default:
                SectionScope sectionScope = (SectionScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                AppUtilsKt2.requireParameterNonNull(sectionScope, "$this$SettingsSection");
                if ((changed2 & 17) != 16 || !composer2.D()) {
                    // Row colours are 32-bit literals passed through shiftToHighBits to form the
                    // packed colour long.
                    long shellColor = AppUtilsKt2.shiftToHighBits(4287401889L);
                    String shellLabel = AppUiHelpers.getStringRes(R.string.storage_overview_shell, composer2);
                    long shellSize = ((LongParcel) clickRef).getLongValue();
                    Context ctx = (Context) contextRef;
                    // formatFileSize uses the Context's locale and rounds, so the row shows a
                    // readable size rather than raw bytes.
                    String shellText = Formatter.formatFileSize(ctx, shellSize);
                    AppUtilsKt2.requireNonNullNamed(shellText, "formatFileSize(...)");
                    // Only the shell row gets a click action; the database and sessions rows pass
                    // null.
                    SettingsWidgets.StorageRow(shellColor, shellLabel, shellText, (Thunk) selectionRef, true, composer2, 24582, 0);
                    long databaseColor = AppUtilsKt2.shiftToHighBits(4280182517L);
                    String databaseLabel = AppUiHelpers.getStringRes(R.string.storage_overview_database, composer2);
                    String databaseText = Formatter.formatFileSize(ctx, ((LongParcel) deleteRef).getLongValue());
                    AppUtilsKt2.requireNonNullNamed(databaseText, "formatFileSize(...)");
                    SettingsWidgets.StorageRow(databaseColor, databaseLabel, databaseText, null, true, composer2, 24582, 8);
                    long sessionsColor = AppUtilsKt2.shiftToHighBits(4285695997L);
                    String sessionsLabel = AppUiHelpers.getStringRes(R.string.storage_overview_sessions, composer2);
                    // In this mode the sessions size comes from the totalSize field.
                    String sessionsText = Formatter.formatFileSize(ctx, j);
                    AppUtilsKt2.requireNonNullNamed(sessionsText, "formatFileSize(...)");
                    SettingsWidgets.StorageRow(sessionsColor, sessionsLabel, sessionsText, null, false, composer2, 24582, 8);
                } else {
                    composer2.U();
                }
                return unit;
        }
    }
}
