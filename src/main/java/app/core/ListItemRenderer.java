/*
 * Supplies item content for a Compose lazy list, called with the item scope, the item index, the
 * Composer and the changed bits. The constructor used fixes kind, and kind decides how the shared
 * fields payload and context are cast. Kind 0 draws model section headers and model option rows.
 * Kind 1 draws input attachment rows with remove and open actions. Kind 2 draws model groups
 * inside LazyItemOverlay. Click objects are kept with rememberedValue and updateRememberedValue,
 * so the same instances survive recomposition while their inputs stay unchanged.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ListItemRenderer implements Function4 {
    /**
     * Fixed by the constructor: 0, 1 or 2. It must match the types stored in payload and context,
     * or the casts in invoke fail.
     */
    public final int kind;
    public final List items;
    /**
     * Holds the ChatViewModel for kind 1, the selected id String for kind 0 and the OverlayState
     * for kind 2.
     */
    public final Object payload;
    public final MutableState onClickA;
    public final MutableState onClickB;
    public final UnaryFunction onSelect;
    /**
     * Holds the Android Context for kind 1, the second UnaryFunction for kind 0 and the group List
     * for kind 2.
     */
    public final Object context;

    /**
     * Sets kind 1, for rows of InputAttachment items.
     */
    public ListItemRenderer(List items, ChatViewModel header, MutableState onClickA, UnaryFunction onSelect, Context context, MutableState onClickB) {
        this.kind = 1;
        this.items = items;
        this.payload = (Object) header;
        this.onClickA = onClickA;
        this.onSelect = onSelect;
        this.context = context;
        this.onClickB = onClickB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.changed((Object) itemScope) ? 4 : 2;
                }
                int i2 = (intValue2 & 48) == 0 ? intValue2 | (composer.changed(intValue) ? 32 : 16) : intValue2;
                // The mask 147 keeps bits 1, 2, 16 and 128. Only when the masked value is exactly
                // 146 (bit 1 clear, the others set) may the composer skip the body through
                // skipToGroupEnd.
                if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    // index must be a valid position in items, and the element must be a
                    // SectionHeaderItem or a ModelOptionItem, or the else branch throws.
                    Keyed2 keyed2 = (Keyed2) this.items.get(intValue);
                    // Every startReplaceGroup here is paired with an endReplaceGroup on the same
                    // path, so the slot table stays aligned whichever branch runs.
                    composer.startReplaceGroup(898703643);
                    if (keyed2 instanceof SectionHeaderItem) {
                        composer.startReplaceGroup(28992278);
                        ProviderHolder providerHolder = ((SectionHeaderItem) keyed2).section;
                        boolean collapsed = ((SectionHeaderItem) keyed2).collapsed;
                        composer.startReplaceGroup(28997304);
                        boolean changed = composer.changed((Object) this.onClickA) | composer.changed((Object) this.onClickB) | composer.changedInstance(keyed2);
                        Object cached = composer.rememberedValue();
                        // Builds and stores a new ItemClickLambda when onClickA, onClickB or the
                        // item changed, or when the slot holds ThemeDefaults2.defaultSpacing.
                        // Otherwise the remembered lambda is reused.
                        if (changed || cached == ThemeDefaults2.defaultSpacing) {
                            cached = new ItemClickLambda((Object) (SectionHeaderItem) keyed2, (Object) this.onClickA, (Object) this.onClickB, 0);
                            composer.updateRememberedValue(cached);
                        }
                        composer.endReplaceGroup();
                        SkillUiUtils.ModelSectionHeader(providerHolder, collapsed, (Thunk) cached, composer, 0);
                        composer.endReplaceGroup();
                    } else if (keyed2 instanceof ModelOptionItem) {
                        composer.startReplaceGroup(29014350);
                        ProviderHolder holder = ((ModelOptionItem) keyed2).holder;
                        ManagedModel managedModel = ((ModelOptionItem) keyed2).model;
                        // A row counts as selected when its model entry id equals the selectedId
                        // passed to the kind-0 constructor.
                        boolean selected = AppUtilsKt2.objectsEqual(managedModel.entry.id, this.payload);
                        composer.startReplaceGroup(29021403);
                        boolean changedSelect = composer.changed((Object) this.onSelect) | composer.changedInstance(keyed2);
                        Object cachedSelect = composer.rememberedValue();
                        if (changedSelect || cachedSelect == ThemeDefaults2.defaultSpacing) {
                            // Variant 0 binds onSelect; the second click object below uses variant
                            // 1 with the UnaryFunction stored in context.
                            cachedSelect = new ModelOptionClick(this.onSelect, (ModelOptionItem) keyed2, 0);
                            composer.updateRememberedValue(cachedSelect);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(29023809);
                        UnaryFunction onOther = (UnaryFunction) this.context;
                        boolean changedOther = composer.changed((Object) onOther) | composer.changedInstance(keyed2);
                        Object cachedOther = composer.rememberedValue();
                        if (changedOther || cachedOther == ThemeDefaults2.defaultSpacing) {
                            cachedOther = new ModelOptionClick(onOther, (ModelOptionItem) keyed2, 1);
                            composer.updateRememberedValue(cachedOther);
                        }
                        composer.endReplaceGroup();
                        SkillUiUtils.ModelOptionRow(holder, managedModel, selected, (Thunk) cachedSelect, (Thunk) cachedOther, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // Any other item type ends composition with the exception from
                        // ComposerUtils.noMatchingBranch.
                        throw ComposerUtils.noMatchingBranch(28990440, composer, false);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.changed((Object) itemScope2) ? 4 : 2;
                }
                int i3 = (intValue4 & 48) == 0 ? intValue4 | (composer2.changed(intValue3) ? 32 : 16) : intValue4;
                if (composer2.shouldExecute((i3 & 147) != 146, i3 & 1)) {
                    InputAttachment inputAttachment = (InputAttachment) this.items.get(intValue3);
                    composer2.startReplaceGroup(1042742815);
                    String lowerCase = StringUtils.s1('.', inputAttachment.fileName, "").toLowerCase(Locale.ROOT);
                    if (!lowerCase.equals("html")) {
                        boolean equals = lowerCase.equals("htm");
                    }
                    composer2.startReplaceGroup(-936193823);
                    boolean changedId = composer2.changed((Object) inputAttachment.id);
                    Object cachedState = composer2.rememberedValue();
                    // A new false MutableState is remembered whenever the attachment id changes,
                    // so a different attachment at this index starts from false.
                    if (changedId || cachedState == ThemeDefaults2.defaultSpacing) {
                        cachedState = ComposeSupport.R(Boolean.FALSE);
                        composer2.updateRememberedValue(cachedState);
                    }
                    MutableState expandedState = (MutableState) cachedState;
                    composer2.endReplaceGroup();
                    Modifier.Companion modifier = Modifier.Companion;
                    // The following lines emit a layout node by hand: they create the node when
                    // inserting, otherwise reuse it. They then set the measure policy, the
                    // composition locals, the key hash and the modifier before the child row is
                    // composed. endNode below closes it.
                    MeasurePolicy measurePolicy = BoxPolicies.d(LayoutTokens.g, false);
                    int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.materializeModifier(composer2, modifier);
                    ComposeHelpers.k.getClass();
                    Function0 constructor = ComposeNodeSetters.b;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerAndNavCalls.O(composer2, ComposeNodeSetters.f, measurePolicy);
                    ComposerAndNavCalls.O(composer2, ComposeNodeSetters.e, localMap);
                    Function2 setHash = ComposeNodeSetters.g;
                    // The key hash is written only on insertion or when the remembered value
                    // differs from keyHash, which avoids a redundant update on each recomposition.
                    if (composer2.getInserting() || !AppUtilsKt2.objectsEqual(composer2.rememberedValue(), (Object) Integer.valueOf(keyHash))) {
                        ComposerUtils.updateKeyHash(keyHash, composer2, keyHash, setHash);
                    }
                    ComposerAndNavCalls.O(composer2, ComposeNodeSetters.d, materialized);
                    composer2.startReplaceGroup(1694354917);
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(1694341468);
                    ChatViewModel viewModel = (ChatViewModel) this.payload;
                    boolean changedRemove = composer2.changedInstance(viewModel) | composer2.changedInstance(inputAttachment);
                    Object cachedRemove = composer2.rememberedValue();
                    // The remove action is rebuilt only when the view model or the attachment
                    // instance changes.
                    if (changedRemove || cachedRemove == ThemeDefaults2.defaultSpacing) {
                        cachedRemove = new TaskRunnable(viewModel, 8, inputAttachment);
                        composer2.updateRememberedValue(cachedRemove);
                    }
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(1694366950);
                    boolean changedOpen = composer2.changedInstance(inputAttachment) | composer2.changed((Object) this.onClickA) | composer2.changed((Object) this.onSelect) | composer2.changedInstance((Context) this.context);
                    Object cachedOpen = composer2.rememberedValue();
                    if (changedOpen || cachedOpen == ThemeDefaults2.defaultSpacing) {
                        // The open action captures the attachment, onSelect, the Context and both
                        // MutableStates. It is rebuilt when the keys listed in changedOpen change.
                        cachedOpen = new ChatTask(inputAttachment, this.onSelect, (Context) this.context, this.onClickA, this.onClickB, 2);
                        composer2.updateRememberedValue(cachedOpen);
                    }
                    Thunk onOpen = (Thunk) cachedOpen;
                    composer2.endReplaceGroup();
                    UiHelpers.ToolCallRemoveRow(inputAttachment, (Thunk) cachedRemove, onOpen, null, composer2, 0);
                    composer2.startReplaceGroup(1694561680);
                    composer2.endReplaceGroup();
                    composer2.endNode();
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer3.changed((Object) itemScope3) ? 4 : 2;
                }
                // Kind 2 sets the same change bits as the other kinds, written as two separate
                // checks.
                if ((intValue6 & 48) == 0) {
                    intValue6 |= composer3.changed(intValue5) ? 32 : 16;
                }
                if (composer3.shouldExecute((intValue6 & 147) != 146, intValue6 & 1)) {
                    ModelGroup modelGroup = (ModelGroup) this.items.get(intValue5);
                    composer3.startReplaceGroup(103942170);
                    // The low bits (mask 14) forward the item scope's change state, because
                    // itemScope3 is passed as the first argument. The overlay key "group:" plus
                    // the group id keeps each group distinct.
                    AppUtils.LazyItemOverlay(itemScope3, (OverlayState) this.payload, Strings.concat("group:", modelGroup.id), null, false, null, ActionParser.d0(335823723, new ModelGroupItemContent(intValue5, (List) this.context, this.onSelect, modelGroup, this.onClickA, this.onClickB), composer3), composer3, (intValue6 & 14) | 1572864);
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0, for a mixed list of section headers and model options.
     */
    public ListItemRenderer(List items, MutableState onClickA, MutableState onClickB, String selectedId, UnaryFunction onSelect, UnaryFunction onOther) {
        this.kind = 0;
        this.items = items;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
        this.payload = (Object) selectedId;
        this.onSelect = onSelect;
        this.context = (Object) onOther;
    }

    /**
     * Sets kind 2, for ModelGroup items shown through an OverlayState.
     */
    public ListItemRenderer(List items, OverlayState overlayState, List groups, UnaryFunction onSelect, MutableState onClickA, MutableState onClickB) {
        this.kind = 2;
        this.items = items;
        this.payload = (Object) overlayState;
        this.context = (Object) groups;
        this.onSelect = onSelect;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
    }
}
