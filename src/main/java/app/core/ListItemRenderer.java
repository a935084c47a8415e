package app.core;

import android.content.Context;

import java.util.List;
import java.util.Locale;

/**
 * One lazy-list item lambda shared by three lists. kind picks the branch and fixes what payload,
 * context and items hold, so each constructor must match its branch.
 */
public final class ListItemRenderer implements Vd0 {
    public final int kind;
    public final List items;
    public final Object payload;
    public final MutableState2 onClickA;
    public final MutableState2 onClickB;
    public final UnaryFunction onSelect;
    public final Object context;

    /**
     * kind 1: items are InputAttachment, payload is the ChatViewModel, and context is an Android
     * Context.
     */
    public ListItemRenderer(List items, ChatViewModel header, MutableState2 onClickA, UnaryFunction onSelect, Context context, MutableState2 onClickB) {
        this.kind = 1;
        this.items = items;
        this.payload = (Object) header;
        this.onClickA = onClickA;
        this.onSelect = onSelect;
        this.context = context;
        this.onClickB = onClickB;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int intValue = ((Number) obj2).intValue();
                SM composer = (SM) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // If the caller left the scope change bits at 0, they are filled with 4 when the
                // scope changed and 2 when it did not.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f((Object) itemScope) ? 4 : 2;
                }
                // The same for the index: 32 when it changed, 16 when it did not, but only if
                // those bits are still 0.
                int i2 = (intValue2 & 48) == 0 ? intValue2 | (composer.d(intValue) ? 32 : 16) : intValue2;
                // The second argument is false only when the masked flags equal 146 (2 + 16 +
                // 128). Otherwise the body must run.
                if (composer.R(i2 & 1, (i2 & 147) != 146)) {
                    // In kind 0 the list holds only SectionHeaderItem and ModelOptionItem entries.
                    Keyed2 keyed2 = (Keyed2) this.items.get(intValue);
                    composer.a0(898703643);
                    if (keyed2 instanceof SectionHeaderItem) {
                        composer.a0(28992278);
                        ProviderHolder providerHolder = ((SectionHeaderItem) keyed2).section;
                        boolean collapsed = ((SectionHeaderItem) keyed2).collapsed;
                        composer.a0(28997304);
                        boolean changed = composer.f((Object) this.onClickA) | composer.f((Object) this.onClickB) | composer.h(keyed2);
                        Object cached = composer.O();
                        // The click lambda is built again only when a captured input changed or
                        // the stored value is the ThemeDefaults2.defaultSpacing marker.
                        if (changed || cached == ThemeDefaults2.defaultSpacing) {
                            cached = new ItemClickLambda((Object) (SectionHeaderItem) keyed2, (Object) this.onClickA, (Object) this.onClickB, 0);
                            composer.l0(cached);
                        }
                        composer.p(false);
                        SkillUiUtils.ModelSectionHeader(providerHolder, collapsed, (Thunk) cached, composer, 0);
                        composer.p(false);
                    } else if (keyed2 instanceof ModelOptionItem) {
                        composer.a0(29014350);
                        ProviderHolder holder = ((ModelOptionItem) keyed2).holder;
                        ManagedModel managedModel = ((ModelOptionItem) keyed2).model;
                        // A row is shown as selected when its entry id equals the selectedId held
                        // in payload.
                        boolean selected = AppUtilsKt2.objectsEqual(managedModel.entry.id, this.payload);
                        composer.a0(29021403);
                        boolean changedSelect = composer.f((Object) this.onSelect) | composer.h(keyed2);
                        Object cachedSelect = composer.O();
                        if (changedSelect || cachedSelect == ThemeDefaults2.defaultSpacing) {
                            cachedSelect = new ModelOptionClick(this.onSelect, (ModelOptionItem) keyed2, 0);
                            composer.l0(cachedSelect);
                        }
                        composer.p(false);
                        composer.a0(29023809);
                        // In kind 0, context holds the second handler. ModelOptionClick tag 1
                        // routes the tap to it, and tag 0 routes it to onSelect.
                        UnaryFunction onOther = (UnaryFunction) this.context;
                        boolean changedOther = composer.f((Object) onOther) | composer.h(keyed2);
                        Object cachedOther = composer.O();
                        if (changedOther || cachedOther == ThemeDefaults2.defaultSpacing) {
                            cachedOther = new ModelOptionClick(onOther, (ModelOptionItem) keyed2, 1);
                            composer.l0(cachedOther);
                        }
                        composer.p(false);
                        SkillUiUtils.ModelOptionRow(holder, managedModel, selected, (Thunk) cachedSelect, (Thunk) cachedOther, composer, 0);
                        composer.p(false);
                    } else {
                        // Any other item type throws.
                        throw ComposerUtils.noMatchingBranch(28990440, composer, false);
                    }
                    composer.p(false);
                } else {
                    composer.U();
                }
                return uG1.a;
            case 1:
                androidx.compose.foundation.lazy.a_2 itemScope2 = (androidx.compose.foundation.lazy.a_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                SM composer2 = (SM) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.f((Object) itemScope2) ? 4 : 2;
                }
                int i3 = (intValue4 & 48) == 0 ? intValue4 | (composer2.d(intValue3) ? 32 : 16) : intValue4;
                if (composer2.R(i3 & 1, (i3 & 147) != 146)) {
                    InputAttachment inputAttachment = (InputAttachment) this.items.get(intValue3);
                    composer2.a0(1042742815);
                    String lowerCase = StringUtils.s1('.', inputAttachment.fileName, "").toLowerCase(Locale.ROOT);
                    if (!lowerCase.equals("html")) {
                        boolean equals = lowerCase.equals("htm");
                    }
                    composer2.a0(-936193823);
                    // Expanded state starts false and goes back to false whenever the attachment
                    // id changes.
                    boolean changedId = composer2.f((Object) inputAttachment.id);
                    Object cachedState = composer2.O();
                    if (changedId || cachedState == ThemeDefaults2.defaultSpacing) {
                        cachedState = ComposeSupport.R(Boolean.FALSE);
                        composer2.l0(cachedState);
                    }
                    MutableState2 expandedState = (MutableState2) cachedState;
                    composer2.p(false);
                    EmptyModifier modifier = EmptyModifier.a;
                    IntrinsicMeasurePolicy measurePolicy = xs.d(LayoutTokens.g, false);
                    int keyHash = Long.hashCode(composer2.T);
                    ComposerNode localMap = composer2.l();
                    Modifier2 materialized = ComposeUtils.D(composer2, modifier);
                    ComposeHelpers.k.getClass();
                    CompositionLocalDefaults constructor = ComposeNodeSetters.b;
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(constructor);
                    } else {
                        composer2.o0();
                    }
                    xJ0.O(composer2, ComposeNodeSetters.f, measurePolicy);
                    xJ0.O(composer2, ComposeNodeSetters.e, localMap);
                    NodeSetter setHash = ComposeNodeSetters.g;
                    if (composer2.S || !AppUtilsKt2.objectsEqual(composer2.O(), (Object) Integer.valueOf(keyHash))) {
                        ComposerUtils.updateKeyHash(keyHash, composer2, keyHash, setHash);
                    }
                    xJ0.O(composer2, ComposeNodeSetters.d, materialized);
                    composer2.a0(1694354917);
                    composer2.p(false);
                    composer2.a0(1694341468);
                    // In kind 1, payload must be the ChatViewModel; other kinds would fail this
                    // cast.
                    ChatViewModel viewModel = (ChatViewModel) this.payload;
                    boolean changedRemove = composer2.h(viewModel) | composer2.h(inputAttachment);
                    Object cachedRemove = composer2.O();
                    if (changedRemove || cachedRemove == ThemeDefaults2.defaultSpacing) {
                        // The remove action captures the view model and this attachment, and is
                        // built again when either changes.
                        cachedRemove = new TaskRunnable(viewModel, 8, inputAttachment);
                        composer2.l0(cachedRemove);
                    }
                    composer2.p(false);
                    composer2.a0(1694366950);
                    // The open action is built again when the attachment, onClickA, onSelect or
                    // the Context changes.
                    boolean changedOpen = composer2.h(inputAttachment) | composer2.f((Object) this.onClickA) | composer2.f((Object) this.onSelect) | composer2.h((Context) this.context);
                    Object cachedOpen = composer2.O();
                    if (changedOpen || cachedOpen == ThemeDefaults2.defaultSpacing) {
                        cachedOpen = new ChatTask(inputAttachment, this.onSelect, (Context) this.context, this.onClickA, this.onClickB, 2);
                        composer2.l0(cachedOpen);
                    }
                    Thunk onOpen = (Thunk) cachedOpen;
                    composer2.p(false);
                    UiHelpers.ToolCallRemoveRow(inputAttachment, (Thunk) cachedRemove, onOpen, null, composer2, 0);
                    composer2.a0(1694561680);
                    composer2.p(false);
                    composer2.p(true);
                    composer2.p(false);
                } else {
                    composer2.U();
                }
                return uG1.a;
            default:
                androidx.compose.foundation.lazy.a_2 itemScope3 = (androidx.compose.foundation.lazy.a_2) obj;
                int intValue5 = ((Number) obj2).intValue();
                SM composer3 = (SM) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer3.f((Object) itemScope3) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= composer3.d(intValue5) ? 32 : 16;
                }
                if (composer3.R(intValue6 & 1, (intValue6 & 147) != 146)) {
                    // In kind 2, items are ModelGroup entries and context holds the groups list
                    // passed to the item content.
                    ModelGroup modelGroup = (ModelGroup) this.items.get(intValue5);
                    composer3.a0(103942170);
                    // The "group:" prefix plus the id gives each overlay its own key. Only the
                    // scope bits (mask 14) of the incoming flags are forwarded.
                    AppUtils.LazyItemOverlay(itemScope3, (OverlayState) this.payload, Strings.concat("group:", modelGroup.id), null, false, null, ActionParser.d0(335823723, new ModelGroupItemContent(intValue5, (List) this.context, this.onSelect, modelGroup, this.onClickA, this.onClickB), composer3), composer3, (intValue6 & 14) | 1572864);
                    composer3.p(false);
                } else {
                    composer3.U();
                }
                return uG1.a;
        }
    }

    /**
     * kind 0: payload is the selected model id, and context holds the second UnaryFunction.
     */
    public ListItemRenderer(List items, MutableState2 onClickA, MutableState2 onClickB, String selectedId, UnaryFunction onSelect, UnaryFunction onOther) {
        this.kind = 0;
        this.items = items;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
        this.payload = (Object) selectedId;
        this.onSelect = onSelect;
        this.context = (Object) onOther;
    }

    /**
     * kind 2: payload is the OverlayState, and context is the groups list.
     */
    public ListItemRenderer(List items, OverlayState overlayState, List groups, UnaryFunction onSelect, MutableState2 onClickA, MutableState2 onClickB) {
        this.kind = 2;
        this.items = items;
        this.payload = (Object) overlayState;
        this.context = (Object) groups;
        this.onSelect = onSelect;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
    }
}
