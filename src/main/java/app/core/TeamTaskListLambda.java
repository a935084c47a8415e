package app.core;
import com.priviren.app.compose.UiCalls;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamTaskEntity;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;

/**
 * Composable bodies of several lists and screens; {@code kind} selects which one runs.
 */
public final class TeamTaskListLambda implements Function4 {
    /**
     * The role of each field depends on kind. Each branch casts the fields to different types, so
     * an instance whose arguments do not fit its kind fails with a ClassCastException on first
     * invoke.
     */
    public final Object context;
    public final Object items;
    public final Object extraState;
    public final Object selectedState;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Modifier.Companion modifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 2, 4 and any other value are lazy list item bodies taking (item scope, index,
        // composer, flags). Kind 1 takes (onClose, onOpenChat, composer, flags) and kind 3 takes
        // (reorder scope, Boolean, composer, flags).
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                // Bits 1–2 describe the item scope argument. When the caller left them zero, the
                // change is checked here and recorded as 4 for changed or 2 for unchanged.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(lazyItemScope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                // Bits 4–5 do the same for the index: 32 means changed, 16 unchanged.
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // Mask 0x93 keeps bits 0, 1, 4 and 7, and 146 is 2 + 16 + 128: both arguments
                // unchanged and bit 0 clear. Only then may the item be skipped, and only if the
                // composer agrees.
                if (!composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }

                // The index must lie within items; an out-of-range index throws from List.get.
                MountEntry entry = (MountEntry) ((List) this.items).get(index);
                composer.startReplaceableGroup(1019271351);

                // The selected row is the one whose index equals the value in selectedState. It
                // gets the primary color at 12% alpha, and every other row gets a transparent
                // background.
                int selected = index == ((Number) ((MutableState) this.selectedState).getValue()).intValue() ? 1 : 0;

                Modifier otherModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);

                composer.startReplaceableGroup(-936946004);
                long bgColor = selected != 0
                        ? Color2.withAlpha(ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.LocalColors)), 0.12f)
                        : Color2.transparent;
                composer.endReplaceableGroup();

                Modifier background = UiCalls.background(otherModifier, bgColor, ActionParser.rectangleShape);

                composer.startReplaceableGroup(-936931750);
                ChatViewModel viewModel = (ChatViewModel) this.context;
                // The click handler is rebuilt when the view model or the entry changes.
                // extraState is not a key, so the handler keeps the state object it captured
                // first.
                boolean changed = composer.changedInstance(viewModel) | composer.changed(entry);
                Object clickValue = composer.rememberedValue();
                if (changed || clickValue == empty) {
                    MutableState clickState = (MutableState) this.extraState;
                    clickValue = new ItemClickLambda(viewModel, entry, clickState, 3);
                    composer.updateRememberedValue(clickValue);
                }
                Thunk onClick = (Thunk) clickValue;
                composer.endReplaceableGroup();

                Modifier clickable = UiCalls.clickable(background, false, null, onClick, 15);
                float f = 8;
                Modifier rowPadding = UiCalls.padding(clickable, 12, f);

                // Row: icon, file name column and source badge
                Alignment.Vertical rowAlignment = LayoutTokens.rowAlignment;
                MeasurePolicy rowMeasure = RememberHelper.rememberCachedValue(AlignmentValues.rowArrangement, rowAlignment, composer, 48);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposeUtils.materialize(composer, rowPadding);
                Function0 constructor = ComposeNodeSetters.constructor;
                // On first composition the node is created; afterwards the existing node is
                // reused. Measure policy, locals, key hash and modifier are then pushed into it in
                // that order.
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                ComposerKt.ripple(composer, setMeasurePolicy, rowMeasure);
                Function2 setLocals = ComposeNodeSetters.setLocals;
                ComposerKt.ripple(composer, setLocals, rowLocals);
                Function2 setKeyHash = ComposeNodeSetters.setKeyHash;
                // The key hash is written only on insert or when the remembered value differs,
                // which avoids a node update on every recomposition.
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                    ComposerUtils.updateHash(hashCode, composer, hashCode, setKeyHash);
                }
                Function2 setModifier = ComposeNodeSetters.setModifier;
                ComposerKt.ripple(composer, setModifier, rowModifier);

                ImageVector icon = AppHelpers.getDescriptionIcon();
                long iconTint = ColorRoles.onSurface(AppTheme.colors(composer));
                BoxHelpersKt.Icon(icon, null, UiCalls.size(modifier, 16), iconTint, composer, 432, 0);

                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, 10));
                if (!(1.0f > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill set to true lets the name column take the width left between
                // the icon and the badge.
                float weight = AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE);
                LayoutWeightElement modifier2WeightElement = new LayoutWeightElement(weight, true);

                // Column: file name and path
                MeasurePolicy columnMeasure = BoxAlignment.measurePolicy(AlignmentValues.columnArrangement, LayoutTokens.columnAlignment, composer, 0);
                int scopeHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposeUtils.materialize(composer, modifier2WeightElement);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerKt.ripple(composer, setMeasurePolicy, columnMeasure);
                ComposerKt.ripple(composer, setLocals, columnLocals);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), scopeHashCode)) {
                    ComposerUtils.updateHash(scopeHashCode, composer, scopeHashCode, setKeyHash);
                }
                ComposerKt.ripple(composer, setModifier, columnModifier);

                String str2 = entry.path;
                // Shows the last path segment, or the full path when that segment is empty.
                String strA = StringUtils.lastSegment('/', str2, str2);
                String strA2 = strA.length() == 0 ? str2 : strA;
                long jIntToPackedFloat = ComposeSupport.intToPackedFloat(13);
                androidx.compose.ui.text.font.FontWeight emphasis = FontWeights.emphasis;
                AppUiHelpersKt.rememberSaveable(strA2, null, AppTheme.colors(composer).textPrimary, jIntToPackedFloat, null, emphasis, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                        composer, 199680, 3120, 120786);

                // The second line shows the path without its leading /var/aether/ prefix.
                String strRemovePrefix = StringUtils.removePrefix(entry.path, "/var/aether/");
                long jIntToPackedFloat2 = ComposeSupport.intToPackedFloat(11);
                AppUiHelpersKt.rememberSaveable(strRemovePrefix, null, ColorRoles.onSurface(AppTheme.colors(composer)), jIntToPackedFloat2, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        null, composer, 3072, 3120, 120818);
                composer.endNode();

                float f4 = 6;
                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, f4));

                String label = entry.label;
                // The badge falls back to the source name when the entry has no label.
                String str3 = label == null ? entry.source.name : label;

                long jIntToPackedFloat3 = ComposeSupport.intToPackedFloat(10);
                long badgeColor = ColorRoles.onSurface(AppTheme.colors(composer));
                AppUiHelpersKt.rememberSaveable(str3,
                        UiCalls.padding(UiCalls.background(modifier,
                        AppTheme.colors(composer).chipBackground, UiCalls.roundedCornerShape(f)), f4, 2), badgeColor, jIntToPackedFloat3, null, emphasis, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 199680, 0, 131024);
                // Balances the row's startNode. The next call balances the group started after the
                // entry was read.
                composer.endNode();
                composer.endReplaceableGroup();

                return unit;
            }
            case 1: {
                Thunk onClose = (Thunk) obj;
                UnaryFunction onOpenChat = (UnaryFunction) obj2;
                Composer chatOnOpen = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                // Both callbacks must be non-null; the check throws before any composition work.
                AppUtilsKt2.checkParameterNotNull(onClose, "onClose");
                AppUtilsKt2.checkParameterNotNull(onOpenChat, "onOpenChat");

                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (chatOnOpen.changedInstance(onClose) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    flags |= chatOnOpen.changedInstance(onOpenChat) ? 32 : 16;
                }
                // This is the same skip rule as the list items: both callbacks unchanged (2 + 16),
                // bit 7 set and bit 0 clear.
                if ((flags & 0x93) != 146 || !chatOnOpen.getSkipping()) {
                    chatOnOpen.startReplaceableGroup(-1766639234);
                    ConstrainedContent appServicesTeam = (ConstrainedContent) this.selectedState;
                    boolean changed = chatOnOpen.changedInstance(appServicesTeam);
                    Object value = chatOnOpen.rememberedValue();
                    // Each TeamPanel callback is remembered in its own group keyed on the panel
                    // state. All of them are rebuilt together when a different ConstrainedContent
                    // instance arrives.
                    if (changed || value == empty) {
                        value = new TeamActionLambda(appServicesTeam, 11);
                        chatOnOpen.updateRememberedValue(value);
                    }
                    Thunk action11 = (Thunk) value;

                    boolean changed14 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766636472, appServicesTeam);
                    Object value14 = chatOnOpen.rememberedValue();
                    if (changed14 || value14 == empty) {
                        value14 = new TeamCallbackLambda(appServicesTeam, 14);
                        chatOnOpen.updateRememberedValue(value14);
                    }
                    UnaryFunction callback14 = (UnaryFunction) value14;

                    boolean changed15 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766624178, appServicesTeam);
                    Object value15 = chatOnOpen.rememberedValue();
                    if (changed15 || value15 == empty) {
                        value15 = new TeamCallbackLambda(appServicesTeam, 15);
                        chatOnOpen.updateRememberedValue(value15);
                    }
                    UnaryFunction callback15 = (UnaryFunction) value15;

                    boolean changed12 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766633024, appServicesTeam);
                    Object value12 = chatOnOpen.rememberedValue();
                    if (changed12 || value12 == empty) {
                        value12 = new TeamActionLambda(appServicesTeam, 12);
                        chatOnOpen.updateRememberedValue(value12);
                    }
                    Thunk action12 = (Thunk) value12;

                    boolean changed13 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766630021, appServicesTeam);
                    Object value13 = chatOnOpen.rememberedValue();
                    if (changed13 || value13 == empty) {
                        value13 = new TeamActionLambda(appServicesTeam, 13);
                        chatOnOpen.updateRememberedValue(value13);
                    }
                    Thunk action13 = (Thunk) value13;

                    boolean changedAction14 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766627230, appServicesTeam);
                    Object actionValue14 = chatOnOpen.rememberedValue();
                    if (changedAction14 || actionValue14 == empty) {
                        actionValue14 = new TeamActionLambda(appServicesTeam, 14);
                        chatOnOpen.updateRememberedValue(actionValue14);
                    }
                    Thunk action14 = (Thunk) actionValue14;

                    boolean changedAction15 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766611778, appServicesTeam);
                    Object actionValue15 = chatOnOpen.rememberedValue();
                    if (changedAction15 || actionValue15 == empty) {
                        actionValue15 = new TeamActionLambda(appServicesTeam, 15);
                        chatOnOpen.updateRememberedValue(actionValue15);
                    }
                    Thunk action15 = (Thunk) actionValue15;

                    boolean changed16 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766608886, appServicesTeam);
                    Object value16 = chatOnOpen.rememberedValue();
                    if (changed16 || value16 == empty) {
                        value16 = new TeamCallbackLambda(appServicesTeam, 16);
                        chatOnOpen.updateRememberedValue(value16);
                    }
                    UnaryFunction callback16 = (UnaryFunction) value16;

                    boolean changedAction16 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766603909, appServicesTeam);
                    Object actionValue16 = chatOnOpen.rememberedValue();
                    if (changedAction16 || actionValue16 == empty) {
                        actionValue16 = new TeamActionLambda(appServicesTeam, 16);
                        chatOnOpen.updateRememberedValue(actionValue16);
                    }
                    Thunk action16 = (Thunk) actionValue16;

                    boolean changed17 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766601205, appServicesTeam);
                    Object value17 = chatOnOpen.rememberedValue();
                    if (changed17 || value17 == empty) {
                        value17 = new TeamCallbackLambda(appServicesTeam, 17);
                        chatOnOpen.updateRememberedValue(value17);
                    }
                    UnaryFunction callback17 = (UnaryFunction) value17;
                    chatOnOpen.endReplaceableGroup();

                    SettingsStore settingsStore = (SettingsStore) this.context;
                    // flags << 6 moves the change bits of onClose and onOpenChat from bits 1–6 to
                    // bits 7–12, the slots of TeamPanel's third and fourth arguments, and mask
                    // 0x1f80 drops the rest. For example, 0x36 becomes 0xD80.
                    ComposerKt.TeamPanel((ContextBuilder) this.items, settingsStore, onClose, onOpenChat, action11, callback14, callback15, action12, action13, action14,
                            action15, callback16, action16, callback17, (ModelGroup) this.extraState, chatOnOpen, flags << 6 & 0x1f80, 0);
                } else {
                    chatOnOpen.skipToGroupEnd();
                }

                return unit;
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer chatOnOpen2 = (Composer) obj3;
                int changedFlags2 = ((Number) obj4).intValue();
                int flags2;
                if ((6 & changedFlags2) == 0) {
                    flags2 = changedFlags2 | (chatOnOpen2.changed(lazyItemScope2) ? 4 : 2);
                } else {
                    flags2 = changedFlags2;
                }
                if ((changedFlags2 & 0x30) == 0) {
                    flags2 |= chatOnOpen2.changed(index2) ? 32 : 16;
                }
                if (!chatOnOpen2.shouldExecute((flags2 & 0x93) != 146, flags2 & 1)) {
                    chatOnOpen2.skipToGroupEnd();
                    return unit;
                }
                ActionRecord record = (ActionRecord) ((List) this.items).get(index2);
                chatOnOpen2.startReplaceableGroup(771096431);

                // These three callbacks are remembered without keys. They are built once per item
                // slot and keep the state objects they captured, even if this instance later holds
                // different ones.
                chatOnOpen2.startReplaceableGroup(1825992224);
                Object selectValue = chatOnOpen2.rememberedValue();
                if (selectValue == empty) {
                    MutableState ng = (MutableState) this.selectedState;
                    selectValue = new ItemActionLambda(ng, 0);
                    chatOnOpen2.updateRememberedValue(selectValue);
                }
                UnaryFunction selectAction = (UnaryFunction) selectValue;

                Object contentValue = GroupHelpers.nextGroupRemembered(1825994387, chatOnOpen2, false);
                if (contentValue == empty) {
                    MutableState ng = (MutableState) this.extraState;
                    contentValue = new ScreenContentLambda3(ng, 25);
                    chatOnOpen2.updateRememberedValue(contentValue);
                }
                Function2 contentAction = (Function2) contentValue;

                Object contextValue = GroupHelpers.nextGroupRemembered(1825997309, chatOnOpen2, false);
                if (contextValue == empty) {
                    MutableState ng = (MutableState) this.context;
                    contextValue = new ItemActionLambda(ng, 1);
                    chatOnOpen2.updateRememberedValue(contextValue);
                }
                UnaryFunction contextAction = (UnaryFunction) contextValue;
                chatOnOpen2.endReplaceableGroup();
                ActionRecordRow.render(record, selectAction, contentAction, contextAction, chatOnOpen2, 3504);

                chatOnOpen2.endReplaceableGroup();
                return unit;
            }
            default:
                // Kinds 3, 4 and the default branch wait in TeamTaskListLambdaOther.java (built by no file).
                throw new IllegalStateException("TeamTaskListLambda kind " + this.kind);
        }
    }

    /**
     * General constructor. The caller picks the kind and must pass fields that match that branch's
     * casts.
     */
    public TeamTaskListLambda(Object items, Object context, Object selectedState, Object extraState, int kind) {
        this.kind = kind;
        this.items = items;
        this.context = context;
        this.selectedState = selectedState;
        this.extraState = extraState;
    }

    /**
     * Always kind 2. Items is the list of action records, and the three states feed the select,
     * content and context callbacks.
     */
    public TeamTaskListLambda(List items, MutableState selectedState, MutableState extraState, MutableState context) {
        this.kind = 2;
        this.items = items;
        this.selectedState = selectedState;
        this.extraState = extraState;
        this.context = context;
    }
}
