/*
 * Draws a horizontally scrolling row of text-selection actions inside a rounded, tinted, 40-high
 * background. It first builds a list of menu entries, each with a resource label and either a
 * remembered action or child entries. It always adds a copy entry and a "copy full text" group of
 * three formats. It adds read-aloud entries, an add-to-chat-input entry and two table-copy entries
 * only when the selection or the cached node supplies them. The list is then split with a count of
 * 3: one part is drawn inline as buttons or submenu openers separated by dividers, and a non-empty
 * remainder sits behind a "⋯" button that opens a popup.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.geometry.Offset;
import com.priviren.app.compose.UiCalls;

import android.content.Context;

import com.priviren.app.R;

import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionMenu implements Function2 {
    /**
     * Background color of the row, applied together with the shared rectangle shape.
     */
    public final long backgroundColor;
    /**
     * Source of the current single node id and of the node cache; it is a key for almost every
     * remembered action.
     */
    public final ListController chatState;
    public final ClipboardHelper clipboardHelper;
    public final IntValueListener shareHandler;
    public final Context context;
    /**
     * May be null; its readAloud, readFromStart and addToChatInput fields decide which optional
     * entries appear.
     */
    public final SelectionPlacement selection;

    public SelectionMenu(long j, ListController listController, ClipboardHelper clipboardHelper, IntValueListener intValueListener, Context context, SelectionPlacement selectionPlacement) {
        this.backgroundColor = j;
        this.chatState = listController;
        this.clipboardHelper = clipboardHelper;
        this.shareHandler = intValueListener;
        this.context = context;
        this.selection = selectionPlacement;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        // The whole body is skipped only when the low two bits equal 2 and the composer allows
        // skipping; e.g. a mask of 3 always composes.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
            ScrollState rememberDefaultScrollState = AppUtils.rememberDefaultScrollState(composer2);
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier backgroundModifier = UiCalls.background(ComposeUtils.withTint(emptyModifier, CornerRadii.uniform(10)), this.backgroundColor, ActionParser.rectShape);
            // The 40-high constraint is applied before horizontal scrolling, so entries that
            // overflow scroll sideways instead of wrapping.
            Modifier then = AppUtils.scrollHorizontal(UiCalls.height(backgroundModifier, 40), rememberDefaultScrollState);
            // Start-aligned row with vertically centered children; the remembered policy comes
            // back from RememberHelper.
            MeasurePolicy measurePolicy = RememberHelper.rowMeasurePolicy(AlignmentValues.Start, LayoutTokens.CenterVertically, composer2, 48);
            int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
            ContextChain2 currentCompositionLocalScope = composer2.getCurrentCompositionLocalMap();
            Modifier materialize = ComposeUtils.rememberModifierScoped(composer2, then);
            ComposeHelpers.INSTANCE.getClass();
            Function0 intValueListener = ComposeNodeSetters.nodeConstructor;
            // As with any emitted layout node, a node is created on insertion or reused on
            // recomposition, then its policy, locals, hash and modifier are set in that order.
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(intValueListener);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, ComposeNodeSetters.measurePolicySetter, measurePolicy);
            NodeUpdater.set(composer2, ComposeNodeSetters.localScopeSetter, currentCompositionLocalScope);
            Function2 intValueListener2 = ComposeNodeSetters.compositeKeyHashSetter;
            if (composer2.getInserting() || !AppUtilsKt2.objectsEqual(composer2.rememberedValue(), Integer.valueOf(hashCode))) {
                ComposerUtils.setCompositeKeyHash(hashCode, composer2, hashCode, intValueListener2);
            }
            NodeUpdater.set(composer2, ComposeNodeSetters.modifierSetter, materialize);
            // All labels and toast strings are resolved on every composition, so a locale or
            // resource change shows on the next pass.
            String stringRes13 = AppUiHelpers.getStringRes(R.string.selection_copy, composer2);
            String stringRes14 = AppUiHelpers.getStringRes(R.string.selection_add_to_chat_input, composer2);
            String stringRes15 = AppUiHelpers.getStringRes(R.string.selection_copy_full_text, composer2);
            String stringRes16 = AppUiHelpers.getStringRes(R.string.selection_copy_as_markdown, composer2);
            String stringRes17 = AppUiHelpers.getStringRes(R.string.selection_copy_as_rich_text, composer2);
            String stringRes18 = AppUiHelpers.getStringRes(R.string.selection_copy_as_plain_text, composer2);
            String stringRes19 = AppUiHelpers.getStringRes(R.string.selection_copied_as_plain_text_toast, composer2);
            String stringRes20 = AppUiHelpers.getStringRes(R.string.selection_read_aloud, composer2);
            String stringRes21 = AppUiHelpers.getStringRes(R.string.selection_read_from_start, composer2);
            String stringRes22 = AppUiHelpers.getStringRes(R.string.read_aloud_group, composer2);
            String stringRes23 = AppUiHelpers.getStringRes(R.string.selection_copied_as_markdown_toast, composer2);
            String stringRes24 = AppUiHelpers.getStringRes(R.string.selection_copied_as_rich_text_toast, composer2);
            ListController chatState = this.chatState;
            String singleNodeId = chatState.getSingleNodeId();
            // Table entries only appear when there is a single node id whose cache entry exists;
            // the cast assumes any cached value for that id is a TableNode.
            TableNode tableNode = singleNodeId == null ? null : (TableNode) chatState.nodeCache.get(singleNodeId);
            String stringRes25 = AppUiHelpers.getStringRes(R.string.markdown_table_copy_table, composer2);
            String stringRes26 = AppUiHelpers.getStringRes(R.string.markdown_table_copy_table_image, composer2);
            composer2.startReplaceableGroup(1141160957);
            // Top-level entries, in the order they are added here, which is the order they are
            // drawn and split in.
            MutableTaskList mutableListOf = ListFactory2.mutableTaskList();
            composer2.startReplaceableGroup(-2133895877);
            // Keyed on the list controller and on the clipboard, share handler and context
            // instances; the plain copy action does not use the selection.
            boolean changed = composer2.changed(chatState);
            ClipboardHelper density = this.clipboardHelper;
            boolean changedInstance = changed | composer2.changedInstance(density);
            IntValueListener intValueListener3 = this.shareHandler;
            boolean changedInstance2 = changedInstance | composer2.changedInstance(intValueListener3);
            Context context = this.context;
            boolean changedInstance3 = changedInstance2 | composer2.changedInstance(context);
            Object rememberedValue = composer2.rememberedValue();
            Object appServices3 = ThemeDefaults2.defaultSpacing;
            if (changedInstance3 || rememberedValue == appServices3) {
                rememberedValue = new ActionLambda5(chatState, density, intValueListener3, context, 1);
                composer2.updateRememberedValue(rememberedValue);
            }
            Thunk thunk = (Thunk) rememberedValue;
            composer2.endReplaceGroup();
            // The plain copy entry is always first and has no children.
            mutableListOf.add(new SelectionMenuEntry(stringRes13, null, thunk, 2));
            composer2.startReplaceableGroup(-2133819526);
            SelectionPlacement selectionPlacement = this.selection;
            // Each copy-format action is keyed on its own toast string, so a locale change
            // rebuilds it with the new message.
            boolean changed2 = composer2.changed(selectionPlacement) | composer2.changed(chatState) | composer2.changedInstance(context) | composer2.changed(stringRes23);
            Object rememberedValue2 = composer2.rememberedValue();
            if (changed2 || rememberedValue2 == appServices3) {
                rememberedValue2 = new CopyFormatAction(selectionPlacement, chatState, context, stringRes23, 0);
                composer2.updateRememberedValue(rememberedValue2);
            }
            Thunk thunk2 = (Thunk) rememberedValue2;
            composer2.endReplaceGroup();
            SelectionMenuEntry markdownEntry = new SelectionMenuEntry(stringRes16, null, thunk2, 2);
            composer2.startReplaceableGroup(-2133800486);
            boolean changed3 = composer2.changed(selectionPlacement) | composer2.changed(chatState) | composer2.changedInstance(context) | composer2.changed(stringRes24);
            Object rememberedValue3 = composer2.rememberedValue();
            if (changed3 || rememberedValue3 == appServices3) {
                rememberedValue3 = new CopyFormatAction(selectionPlacement, chatState, context, stringRes24, 1);
                composer2.updateRememberedValue(rememberedValue3);
            }
            Thunk thunk3 = (Thunk) rememberedValue3;
            composer2.endReplaceGroup();
            SelectionMenuEntry richTextEntry = new SelectionMenuEntry(stringRes17, null, thunk3, 2);
            composer2.startReplaceableGroup(-2133763592);
            boolean changed4 = composer2.changed(selectionPlacement) | composer2.changed(chatState) | composer2.changedInstance(context) | composer2.changed(stringRes19);
            Object rememberedValue4 = composer2.rememberedValue();
            if (changed4 || rememberedValue4 == appServices3) {
                rememberedValue4 = new CopyFormatAction(selectionPlacement, chatState, context, stringRes19, 2);
                composer2.updateRememberedValue(rememberedValue4);
            }
            Thunk thunk4 = (Thunk) rememberedValue4;
            composer2.endReplaceGroup();
            // The three format entries become children of the "copy full text" entry, in the order
            // markdown, rich text, plain text.
            List listOf = ListFactory.asList(markdownEntry, richTextEntry, new SelectionMenuEntry(stringRes18, null, thunk4, 2));
            // A group entry carries children and a null action; clicking it opens a submenu
            // instead of running anything.
            mutableListOf.add(new SelectionMenuEntry(stringRes15, listOf, null, 4));
            composer2.startReplaceableGroup(1141346023);
            composer2.startReplaceableGroup(1141347184);
            // Read-aloud entries are collected in a separate list so that their count decides how
            // they are shown.
            MutableTaskList mutableListOf2 = ListFactory2.mutableTaskList();
            composer2.startReplaceableGroup(1141347335);
            // Null-safe on the selection: with no selection, neither read-aloud entry is added.
            if ((selectionPlacement != null ? selectionPlacement.readAloud : null) != null) {
                composer2.startReplaceableGroup(666937337);
                boolean changed5 = composer2.changed(chatState) | composer2.changed(selectionPlacement);
                Object rememberedValue5 = composer2.rememberedValue();
                if (changed5 || rememberedValue5 == appServices3) {
                    rememberedValue5 = new TextCommitAction(chatState, selectionPlacement, 2);
                    composer2.updateRememberedValue(rememberedValue5);
                }
                Thunk thunk5 = (Thunk) rememberedValue5;
                composer2.endReplaceGroup();
                mutableListOf2.add(new SelectionMenuEntry(stringRes20, null, thunk5, 2));
            }
            composer2.endReplaceGroup();
            composer2.startReplaceableGroup(1141361945);
            if ((selectionPlacement != null ? selectionPlacement.readFromStart : null) != null) {
                composer2.startReplaceableGroup(666952071);
                boolean changed6 = composer2.changed(selectionPlacement) | composer2.changed(chatState);
                Object rememberedValue6 = composer2.rememberedValue();
                if (changed6 || rememberedValue6 == appServices3) {
                    rememberedValue6 = new TextCommitAction(selectionPlacement, chatState);
                    composer2.updateRememberedValue(rememberedValue6);
                }
                Thunk thunk6 = (Thunk) rememberedValue6;
                composer2.endReplaceGroup();
                mutableListOf2.add(new SelectionMenuEntry(stringRes21, null, thunk6, 2));
            }
            composer2.endReplaceGroup();
            ObjectList2 objectList = ListFactory2.toObjectList(mutableListOf2);
            composer2.endReplaceGroup();
            // With 0 entries nothing is added; with 1 it is added flat via single; with 2 or more
            // they are wrapped under the read-aloud group label. For example, only readAloud
            // present adds one flat entry.
            int computeSize = objectList.computeSize();
            if (computeSize != 0) {
                if (computeSize != 1) {
                    mutableListOf.add(new SelectionMenuEntry(stringRes22, objectList, null, 4));
                } else {
                    mutableListOf.add(CollectionUtils.single(objectList));
                }
            }
            composer2.endReplaceGroup();
            composer2.startReplaceableGroup(1141423862);
            // Add-to-chat-input only shows when the selection provides it, and it comes after the
            // copy and read-aloud entries.
            if ((selectionPlacement != null ? selectionPlacement.addToChatInput : null) != null) {
                composer2.startReplaceableGroup(-2133623236);
                boolean changed7 = composer2.changed(chatState) | composer2.changed(selectionPlacement);
                Object rememberedValue7 = composer2.rememberedValue();
                if (changed7 || rememberedValue7 == appServices3) {
                    rememberedValue7 = new TextCommitAction(chatState, selectionPlacement, 1);
                    composer2.updateRememberedValue(rememberedValue7);
                }
                Thunk thunk7 = (Thunk) rememberedValue7;
                composer2.endReplaceGroup();
                mutableListOf.add(new SelectionMenuEntry(stringRes14, null, thunk7, 2));
            }
            composer2.endReplaceGroup();
            composer2.startReplaceableGroup(1141436126);
            // A table adds two entries, each with its own TableCopyAction keyed on the table node
            // and the controller.
            if (tableNode != null) {
                composer2.startReplaceableGroup(-2133611490);
                boolean changed8 = composer2.changed(tableNode) | composer2.changed(chatState);
                Object rememberedValue8 = composer2.rememberedValue();
                if (changed8 || rememberedValue8 == appServices3) {
                    rememberedValue8 = new TableCopyAction(tableNode, chatState, 0);
                    composer2.updateRememberedValue(rememberedValue8);
                }
                Thunk thunk8 = (Thunk) rememberedValue8;
                composer2.endReplaceGroup();
                mutableListOf.add(new SelectionMenuEntry(stringRes25, null, thunk8, 2));
                composer2.startReplaceableGroup(-2133604741);
                boolean changed9 = composer2.changed(tableNode) | composer2.changed(chatState);
                Object rememberedValue9 = composer2.rememberedValue();
                if (changed9 || rememberedValue9 == appServices3) {
                    rememberedValue9 = new TableCopyAction(tableNode, chatState, 1);
                    composer2.updateRememberedValue(rememberedValue9);
                }
                Thunk thunk9 = (Thunk) rememberedValue9;
                composer2.endReplaceGroup();
                mutableListOf.add(new SelectionMenuEntry(stringRes26, null, thunk9, 2));
            }
            composer2.endReplaceGroup();
            // The finished entry list is frozen into an ObjectList before it is split, so the
            // split and the size keys below see the same contents.
            ObjectList2 objectList2 = ListFactory2.toObjectList(mutableListOf);
            composer2.endReplaceGroup();
            // Both parts come from the same list with a count of 3; the first part is iterated
            // inline and the second feeds the overflow popup.
            Iterable visibleEntries = CollectionUtils.chunkedIterable(objectList2, 3);
            List overflowEntries = CollectionUtils.chunkedList(objectList2, 3);
            composer2.startReplaceableGroup(1141517338);
            int index = 0;
            for (Object item : visibleEntries) {
                int nextIndex = index + 1;
                // The index can only go negative through int overflow, which is reported as an
                // index overflow instead of drawing with a bad index.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                SelectionMenuEntry entry = (SelectionMenuEntry) item;
                composer2.startReplaceableGroup(1141514900);
                // A divider goes before every inline entry except the first, so n entries get n −
                // 1 dividers.
                if (index > 0) {
                    SelectionMenuItems.divider(0, composer2);
                }
                composer2.endReplaceGroup();
                // Entries with no children are drawn as plain buttons that run their action
                // directly.
                if (entry.children.isEmpty()) {
                    composer2.startReplaceableGroup(-1714993563);
                    Thunk action = entry.action;
                    SelectionMenuItems.menuButton(entry.label, null, action, composer2, 0, 2);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceableGroup(-1714761125);
                    int size = objectList2.computeSize();
                    composer2.startReplaceableGroup(-2133512068);
                    // Open state is keyed on the list size and the label, so it resets to closed
                    // when either changes; e.g. a table appearing grows the list from 3 to 5 and
                    // closes any open submenu.
                    boolean sizeChanged = composer2.changed(size);
                    String label = entry.label;
                    boolean expandedKeyChanged = sizeChanged | composer2.changed(label);
                    Object expandedValue = composer2.rememberedValue();
                    if (expandedKeyChanged || expandedValue == appServices3) {
                        expandedValue = StateFactory.createState(Boolean.FALSE);
                        composer2.updateRememberedValue(expandedValue);
                    }
                    MutableState expandedState = (MutableState) expandedValue;
                    Object offsetValue = GroupHelpers.nextGroupRememberedValue(-2133507210, composer2, false);
                    if (offsetValue == appServices3) {
                        // The anchor offset state has no keys, so the last captured position
                        // survives recompositions.
                        offsetValue = StateFactory.createState(new PackedOffset(0L));
                        composer2.updateRememberedValue(offsetValue);
                    }
                    MutableState offsetState = (MutableState) offsetValue;
                    composer2.endReplaceGroup();
                    // The submenu opener shows its label followed by two spaces and "›".
                    String submenuLabel = label + "  \u203a";
                    composer2.startReplaceableGroup(-2133500169);
                    Object positionValue = composer2.rememberedValue();
                    if (positionValue == appServices3) {
                        // Created once without keys; it writes the button's global position into
                        // offsetState, which is later used to place the popup.
                        positionValue = new OffsetCapture(offsetState, 14);
                        composer2.updateRememberedValue(positionValue);
                    }
                    UnaryFunction onPositioned = (UnaryFunction) positionValue;
                    composer2.endReplaceGroup();
                    Modifier anchorModifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(emptyModifier, onPositioned);
                    composer2.startReplaceableGroup(-2133489054);
                    boolean openChanged = composer2.changed(expandedState);
                    Object openValue = composer2.rememberedValue();
                    if (openChanged || openValue == appServices3) {
                        openValue = new BooleanStateToggle(expandedState, 8);
                        composer2.updateRememberedValue(openValue);
                    }
                    Thunk openAction = (Thunk) openValue;
                    composer2.endReplaceGroup();
                    // The anchor modifier goes on the opener button, so the captured offset is
                    // that button's position.
                    SelectionMenuItems.menuButton(submenuLabel, anchorModifier, openAction, composer2, 48, 0);
                    // The popup is composed only while the open state is true; it disappears when
                    // the state goes back to false.
                    if ((Boolean) expandedState.getValue()) {
                        long offset = ((Offset) offsetState.getValue()).getPackedValue();
                        composer2.startReplaceableGroup(-2133485407);
                        // The position provider is rebuilt only when the packed offset changes, so
                        // the popup follows the anchor if it moves.
                        boolean offsetChanged = composer2.changed(offset);
                        Object providerValue = composer2.rememberedValue();
                        if (offsetChanged || providerValue == appServices3) {
                            providerValue = new OffsetPositionProvider(((Offset) offsetState.getValue()).getPackedValue());
                            composer2.updateRememberedValue(providerValue);
                        }
                        OffsetPositionProvider positionProvider = (OffsetPositionProvider) providerValue;
                        composer2.endReplaceGroup();
                        composer2.startReplaceableGroup(-2133475773);
                        boolean dismissChanged = composer2.changed(expandedState);
                        Object dismissValue = composer2.rememberedValue();
                        if (dismissChanged || dismissValue == appServices3) {
                            dismissValue = new BooleanStateToggle(expandedState, 9);
                            composer2.updateRememberedValue(dismissValue);
                        }
                        Thunk dismissAction = (Thunk) dismissValue;
                        composer2.endReplaceGroup();
                        // The submenu content gets the entry and the open state, so its own
                        // actions can close it.
                        PopupHost.show(positionProvider, dismissAction, new PopupOptions(14, false, false, false), ActionParser.composableLambda(-144650091, new SubmenuContent(entry, expandedState, 1), composer2), composer2, 3456, 0);
                    }
                    composer2.endReplaceGroup();
                }
                index = nextIndex;
            }
            composer2.endReplaceGroup();
            composer2.startReplaceableGroup(1141655987);
            // The overflow button and its popup exist only when the second part of the split is
            // non-empty, and a divider separates them from the inline entries.
            if (!overflowEntries.isEmpty()) {
                SelectionMenuItems.divider(0, composer2);
                int size = objectList2.computeSize();
                composer2.startReplaceableGroup(1141649981);
                boolean sizeChanged = composer2.changed(size);
                Object expandedValue = composer2.rememberedValue();
                // Keyed on the list size alone, unlike the submenus, so the overflow popup closes
                // whenever entries are added or removed.
                if (sizeChanged || expandedValue == appServices3) {
                    expandedValue = StateFactory.createState(Boolean.FALSE);
                    composer2.updateRememberedValue(expandedValue);
                }
                MutableState expandedState = (MutableState) expandedValue;
                Object offsetValue = GroupHelpers.nextGroupRememberedValue(1141707127, composer2, false);
                if (offsetValue == appServices3) {
                    offsetValue = StateFactory.createState(new PackedOffset(0L));
                    composer2.updateRememberedValue(offsetValue);
                }
                MutableState offsetState = (MutableState) offsetValue;
                Object positionValue = GroupHelpers.nextGroupRememberedValue(1141713283, composer2, false);
                if (positionValue == appServices3) {
                    positionValue = new OffsetCapture(offsetState, 15);
                    composer2.updateRememberedValue(positionValue);
                }
                UnaryFunction onPositioned = (UnaryFunction) positionValue;
                composer2.endReplaceGroup();
                Modifier anchorModifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(emptyModifier, onPositioned);
                composer2.startReplaceableGroup(1141723622);
                boolean openChanged = composer2.changed(expandedState);
                Object openValue = composer2.rememberedValue();
                if (openChanged || openValue == appServices3) {
                    openValue = new BooleanStateToggle(expandedState, 10);
                    composer2.updateRememberedValue(openValue);
                }
                Thunk openAction = (Thunk) openValue;
                composer2.endReplaceGroup();
                // The overflow button shows "⋯" and is anchored the same way as the submenu
                // openers, with its own offset state.
                SelectionMenuItems.menuButton("\u22ef", anchorModifier, openAction, composer2, 54, 0);
                if ((Boolean) expandedState.getValue()) {
                    long offset = ((Offset) offsetState.getValue()).getPackedValue();
                    composer2.startReplaceableGroup(1141759648);
                    boolean offsetChanged = composer2.changed(offset);
                    Object providerValue = composer2.rememberedValue();
                    if (offsetChanged || providerValue == appServices3) {
                        providerValue = new OffsetPositionProvider(((Offset) offsetState.getValue()).getPackedValue());
                        composer2.updateRememberedValue(providerValue);
                    }
                    OffsetPositionProvider positionProvider = (OffsetPositionProvider) providerValue;
                    composer2.endReplaceGroup();
                    composer2.startReplaceableGroup(1141768935);
                    boolean dismissChanged = composer2.changed(expandedState);
                    Object dismissValue = composer2.rememberedValue();
                    if (dismissChanged || dismissValue == appServices3) {
                        dismissValue = new BooleanStateToggle(expandedState, 11);
                        composer2.updateRememberedValue(dismissValue);
                    }
                    Thunk dismissAction = (Thunk) dismissValue;
                    composer2.endReplaceGroup();
                    // The popup receives the whole overflow list and the open state, and it is
                    // placed at the anchor offset captured above.
                    PopupHost.show(positionProvider, dismissAction, new PopupOptions(8, true, true, true), ActionParser.composableLambda(913773080, new OverflowMenuContent(overflowEntries, expandedState, 1), composer2), composer2, 3456, 0);
                }
            }
            composer2.endReplaceGroup();
            // Closes the row node that was opened before the entries were emitted; every entry and
            // popup above belongs to it.
            composer2.endNode();
        } else {
            // Only this path leaves the row untouched and relies on the slot table to keep what
            // was composed before.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
