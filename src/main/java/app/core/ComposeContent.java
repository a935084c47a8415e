/*
 * Renders one of two Compose blocks, chosen by variant, when invoked with a ColumnScope receiver,
 * a Composer and a changed-bits int. Variant 0 fills a settings section. It shows a centred
 * spinner while loading, an empty-state text when there are no entries, or one row per managed
 * connector, matched by id against the server or connector list. Variant 1 fills a modal bottom
 * sheet with a title, an optional tab row and either a marketplace or a server form. Each
 * startReplaceGroup is paired with endReplaceGroup and each startNode with endNode, which the
 * composer needs to keep its slots aligned.
 */
package app.core;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.Typography;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;

/**
 * Composable content blocks; {@code variant} selects which block {@link #invoke} renders.
 */
public final class ComposeContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 for the settings section, 1 for the bottom sheet; any other
     * value throws only when invoke runs.
     */
    public final int variant;
    /**
     * Variant 0: the list of ManagedConnector entries to show; variant 1: the McpEditorState
     * shared by the marketplace and the server form.
     */
    public final Object first;
    /**
     * Variant 0: McpServer list searched for entries whose kind ordinal is 0; variant 1: the
     * McpPreset passed to the server form.
     */
    public final Object second;
    /**
     * Variant 0: ConnectorEntity list searched for entries whose kind ordinal is 1; variant 1: the
     * McpServer passed to the server form.
     */
    public final Object third;
    /**
     * Variant 0: the Function1 reached through a remembered click wrapper on server rows; variant
     * 1: the dismiss Function0 given to both forms.
     */
    public final Object fourth;
    /**
     * Variant 0: true while loading, which replaces the list with a spinner; variant 1: true when
     * editing, which hides the tab row and forces the edit title and the server form.
     */
    public final boolean flag;
    /**
     * Variant 0: the connector click Function1; variant 1: the extra Function0 handed to the
     * server form.
     */
    public final Object fifth;
    /**
     * Variant 0: the server toggle Function2, wrapped per server into a Function1; variant 1: the
     * TabState holding the selected tab.
     */
    public final Object sixth;


    /**
     * Builds the settings-section variant, and the lists and callbacks land in slots that differ
     * from the argument order (servers in second, connectors in third, toggle in sixth), so the
     * casts in invoke depend on this exact mapping.
     */
    public ComposeContent(boolean loading, List entries, List servers, Function1 onServerClick,
            Function2 onServerToggle, List connectors, Function1 onConnectorClick) {
        variant = 0;
        this.flag = loading;
        this.first = entries;
        this.second = servers;
        this.fourth = onServerClick;
        this.sixth = onServerToggle;
        this.third = connectors;
        this.fifth = onConnectorClick;
    }

    /**
     * Stores each argument in the field of the same name and keeps variant as given, so a bad
     * variant surfaces only when invoke runs.
     */
    public ComposeContent(boolean flag, Object first, Object second, Object third, Function0 fourth, Function0 fifth,
            Object sixth, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                {
                    // Casts the three untyped Function3 arguments; a null scope makes
                    // checkNotNullParameter throw.
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$SettingsSection");
                    // Skips when bit 0 of changed is clear, bit 4 is set and the composer allows
                    // skipping: changed = 16 gives 16 and may skip, while changed = 17 gives 17
                    // and recomposes.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion base = Modifier.Companion;
                        boolean loading = this.flag;
                        // Position in entries, advanced by hand so the last entry can be told
                        // apart when deciding on a divider.
                        int index = 0;
                        // Loading, empty and list each open their own replace group, so switching
                        // between them never reuses another path's slots.
                        if (loading) {
                            composer.startReplaceGroup(-368582776);
                            // The spinner sits in a full-width column padded by 24, and the same
                            // 24 is reused below as the spinner's size.
                            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
                            float spacing = 24;
                            Modifier padded = UiCalls.padding(fillWidth, spacing);
                            Alignment.Horizontal center = Alignments.centerHorizontally;
                            MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(Arrangements.top, center,
                                    composer, 48);
                            // Key hash, composition locals and the materialized modifier are read
                            // before startNode, so they describe this call site rather than the
                            // node being built.
                            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
                            Function0 factory = UiNodeSetters.constructor;
                            // Creates the layout node on first composition and reuses the existing
                            // one afterwards; this startNode must be matched by the endNode below.
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, UiNodeSetters.setMeasurePolicy, policy);
                            Updater.set(composer, UiNodeSetters.setCompositionLocals, locals);
                            Function2 keyHashSetter = UiNodeSetters.setCompositeKeyHash;
                            // The key hash is written only on insert or when it differs from the
                            // remembered value, which avoids redundant node updates.
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposeSupport.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                            }
                            Updater.set(composer, UiNodeSetters.setModifier, materialized);
                            // The spinner is the only child emitted between startNode and endNode.
                            ProgressIndicators.circular(UiCalls.size(base, spacing), 0L, 2, 0L, 0, composer, 390, 26);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            List entries = (List) this.first;
                            // An empty list shows one small body text in the on-surface-variant
                            // colour instead of any rows.
                            if (entries.isEmpty()) {
                                composer.startReplaceGroup(1459124816);
                                String emptyText = AppUiHelpers.stringResource(R.string.connectors_managed_empty,
                                        composer);
                                TextStyle style = ((Typography) composer.consume(TypographyLocal.LocalTypography)).getBodySmall();
                                long color = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.LocalColorScheme));
                                TextComposables.text(emptyText, UiCalls.padding(base, 14), color, 0L, null, null,
                                        null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1459450843);
                                for (Object item : entries) {
                                    int nextIndex = index + 1;
                                    // Reset to null for each entry, so a match from the previous
                                    // entry never carries into the next lookup.
                                    Object match = null;
                                    // index only goes negative after an int overflow, which aborts
                                    // the loop with an exception.
                                    if (index < 0) {
                                        CollectionUtils.throwIndexOverflow();
                                        throw null;
                                    }
                                    ManagedConnector connector = (ManagedConnector) item;
                                    boolean showDivider;
                                    // Every entry but the last gets a divider: with three entries,
                                    // indices 0 and 1 show one, and index 2, which equals
                                    // lastIndex 2, does not.
                                    if (index < CollectionUtils.lastIndex(entries)) {
                                        showDivider = true;
                                    } else {
                                        showDivider = false;
                                    }
                                    // Kind ordinal 0 is looked up among servers and ordinal 1
                                    // among connectors; any other ordinal throws.
                                    int ordinal = connector.kind.ordinal();
                                    Object empty = Composers.EMPTY;
                                    String id = connector.id;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            throw ComposeSupport.noWhenBranch(1891545131, composer, false);
                                        }
                                        composer.startReplaceGroup(-1490978627);
                                        // Linear scan for the first connector whose id equals the
                                        // entry id; with no match the entry renders nothing, but
                                        // its group is still closed.
                                        Iterator iterator = ((List) this.third).iterator();
                                        while (iterator.hasNext()) {
                                            Object candidate = iterator.next();
                                            if (Intrinsics.areEqual(((ConnectorEntity) candidate).getId(), id)) {
                                                match = candidate;
                                                break;
                                            }
                                        }
                                        ConnectorEntity entity = (ConnectorEntity) match;
                                        if (entity != null) {
                                            composer.startReplaceGroup(1891578111);
                                            Function1 onConnectorClick = (Function1) this.fifth;
                                            // The click wrapper is rebuilt only when the callback
                                            // or the entity changed, or when nothing was
                                            // remembered yet, so the row otherwise receives the
                                            // same Function0 across recompositions.
                                            boolean invalid = composer.changed(onConnectorClick)
                                                    | composer.changed(entity);
                                            Object remembered = composer.rememberedValue();
                                            if (invalid || remembered == empty) {
                                                // The wrapper captures the callback and the entity
                                                // and serves as the row's no-argument click handler.
                                                remembered = new LambdaDispatcher2(onConnectorClick, 26, entity);
                                                composer.updateRememberedValue(remembered);
                                            }
                                            Function0 onClick = (Function0) remembered;
                                            composer.endReplaceGroup();
                                            ListFactory2.connectorRow(entity, connector.status, showDivider, onClick,
                                                    composer, 0);
                                        }
                                        composer.endReplaceGroup();
                                    } else {
                                        composer.startReplaceGroup(-1491596550);
                                        // Same first-match id scan, this time over the server
                                        // list.
                                        Iterator iterator = ((List) this.second).iterator();
                                        while (iterator.hasNext()) {
                                            Object candidate = iterator.next();
                                            if (Intrinsics.areEqual(((McpServer) candidate).id, id)) {
                                                match = candidate;
                                                break;
                                            }
                                        }
                                        McpServer server = (McpServer) match;
                                        if (server != null) {
                                            composer.startReplaceGroup(1891558398);
                                            Function1 onServerClick = (Function1) this.fourth;
                                            boolean invalid = composer.changed(onServerClick)
                                                    | composer.changedInstance(server);
                                            Object remembered = composer.rememberedValue();
                                            if (invalid || remembered == empty) {
                                                remembered = new LambdaDispatcher2(onServerClick, 25, server);
                                                composer.updateRememberedValue(remembered);
                                            }
                                            Function0 onClick = (Function0) remembered;
                                            composer.endReplaceGroup();
                                            // The toggle wrapper has its own remembered slot, so
                                            // click and toggle are cached independently; a change
                                            // to the server instance invalidates both.
                                            composer.startReplaceGroup(1891560596);
                                            Function2 onServerToggle = (Function2) this.sixth;
                                            boolean invalidToggle = composer.changed(onServerToggle)
                                                    | composer.changedInstance(server);
                                            Object rememberedToggle = composer.rememberedValue();
                                            if (invalidToggle || rememberedToggle == empty) {
                                                // Binds the server to the two-argument toggle, so
                                                // the row receives a Function1.
                                                rememberedToggle = new PartialLambda(onServerToggle, 23, server);
                                                composer.updateRememberedValue(rememberedToggle);
                                            }
                                            Function1 onToggle = (Function1) rememberedToggle;
                                            composer.endReplaceGroup();
                                            ListFactory2.mcpServerRow(server, connector.status, showDivider, onClick,
                                                    onToggle, composer, 0);
                                        }
                                        composer.endReplaceGroup();
                                    }
                                    index = nextIndex;
                                }
                                composer.endReplaceGroup();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheet");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The modifier is built inside-out: full width, then vertical scroll with
                        // a remembered scroll state, then two padding calls (the second adds 32),
                        // then navigation-bar and IME padding on the outside.
                        Modifier modifier = WindowInsetsPadding.imePadding(WindowInsetsPadding.navigationBarsPadding(
                                UiCalls.padding(UiCalls.padding(AppUtils.verticalScroll(
                                        SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                                        androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1)), 16, 8), 0.0F, 0.0F, 0.0F, 32, 7)));
                        // Children are stacked from the start edge with 12 between each pair.
                        MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(12),
                                Alignments.start, composer, 6);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        Function0 factory = UiNodeSetters.constructor;
                        // Same node set-up as the loading spinner; everything emitted before the
                        // endNode below becomes a child of this column.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, UiNodeSetters.setMeasurePolicy, policy);
                        Updater.set(composer, UiNodeSetters.setCompositionLocals, locals);
                        Function2 keyHashSetter = UiNodeSetters.setCompositeKeyHash;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeSupport.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        Updater.set(composer, UiNodeSetters.setModifier, materialized);
                        boolean editing = this.flag;
                        // The title switches between the edit and add strings based on the editing
                        // flag.
                        TextComposables.text(AppUiHelpers.stringResource(editing ? R.string.mcp_edit : R.string.mcp_add,
                                composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((Typography) composer.consume(TypographyLocal.LocalTypography)).getTitleLarge(), composer,
                                0, 0, 65534);
                        // This group opens even when editing emits no tab row, so the group
                        // structure stays the same in both modes.
                        composer.startReplaceGroup(1598576956);
                        TabState tabState = (TabState) this.sixth;
                        if (!editing) {
                            TabRows.tabRow(tabState.getSelectedIndex(), null, 0L, 0L, null, null,
                                    ActionParser.rememberLambda(-1813500581, new TabsContentLambda(20, tabState),
                                            composer),
                                    composer, 1572864, 62);
                        }
                        composer.endReplaceGroup();
                        McpEditorState editorState = (McpEditorState) this.first;
                        Function0 onDismiss = (Function0) this.fourth;
                        // Editing, or tab 0, shows the server form, and any other tab while adding
                        // shows the marketplace; for example, editing with tab 1 selected still
                        // gets the form.
                        if (!editing && tabState.getSelectedIndex() != 0) {
                            composer.startReplaceGroup(-1982852488);
                            McpForms.marketplace(editorState, onDismiss, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1983158334);
                            McpForms.serverForm(editorState, (McpPreset) this.second, (McpServer) this.third, onDismiss,
                                    (Function0) this.fifth, composer, 0);
                            composer.endReplaceGroup();
                        }
                        // Closes the column node opened above and must come after all of its
                        // children.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Any variant other than 0 or 1 fails here.
                throw new IllegalStateException("ComposeContent kind " + this.variant);
        }
    }

}
