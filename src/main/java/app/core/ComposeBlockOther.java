// Constructors and cases 0-7 of ComposeBlock (app/core/ComposeBlock.java, R8-merged composable bodies behind a
// `caseId` switch), moved here unchanged: the build holds the default branch (caseId 8, a workflow definition's card,
// WorkflowHelpers.DefinitionPreview). No file in the build constructs these cases, and each waits for classes or members
// in no file (UiLocals, IntValueListener, Thunk16, TeamArtifactList, ...). They move back, bodies unchanged but for name
// joins, once something constructs them.
package app.core;
import com.priviren.app.compose.UiStyles;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.TextFieldColors;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import com.priviren.app.data.model.ThinkingLevel;
import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.WorkflowDefinitionEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;

/**
 * Composable and modifier bodies that take three arguments (receiver, composer, changed flags),
 * one body per caseId. The four Object fields carry each case's inputs and are cast to that case's
 * types inside invoke.
 */
public final class ComposeBlock implements TripleFunction {
    /**
     * Selects the branch of invoke. The List constructor fixes it to 7 and the DragHandler
     * constructor fixes it to 6; the other constructors take it as an argument.
     */
    public final int caseId;
    /**
     * Per-case switch. It is a pointer-input key in case 0 and adds the count row in case 1. It
     * changes the selection rule in case 2 and shows the CPU bar in case 3. Cases 4, 6 and 7 pass
     * it on to their callees, and in case 5 it gates the derived check.
     */
    public final boolean flag;
    /**
     * Main input of the case: the gesture state in case 0, the view model in case 1, the level
     * list in case 2, the price state in case 3, the label function in case 4 and the reorder
     * scope in case 5.
     */
    public final Object payload;
    public final Object extra;
    /**
     * Callback or state depending on the case: the busy state in case 1, the alternative selected
     * level in case 2, the clear callback in case 6.
     */
    public final Object handler;
    public final Object action;

    /**
     * Order: payload, extra, flag, handler, action, caseId. This constructor and the next differ
     * only in where flag and handler sit and in handler's type, so a call must match the exact
     * parameter order.
     */
    public ComposeBlock(Object payload, Object extra, boolean flag, Object handler, Function2 action, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
        this.extra = extra;
        this.flag = flag;
        this.handler = handler;
        this.action = action;
    }

    /**
     * Order: payload, flag, extra, action, handler, caseId, with handler typed Thunk.
     */
    public ComposeBlock(Object payload, boolean flag, Object extra, Function2 action, Thunk handler, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
        this.action = action;
        this.handler = handler;
    }

    /**
     * Constructor for the team artifact item (case 7). payload is the list, extra a String, and
     * handler and action are the two callbacks.
     */
    public ComposeBlock(List payload, boolean flag, String extra, UnaryFunction handler, UnaryFunction action) {
        this.caseId = 7;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
        this.handler = handler;
        this.action = action;
    }

    /**
     * Constructor for the search field (case 6). payload is the focus requester, extra the text,
     * action the change callback and handler the clear callback.
     */
    public ComposeBlock(DragHandler payload, String extra, UnaryFunction action, boolean flag, Thunk handler) {
        this.caseId = 6;
        this.payload = payload;
        this.extra = extra;
        this.action = action;
        this.flag = flag;
        this.handler = handler;
    }

    /**
     * caseId comes first and flag last. All four objects are untyped here, so a wrong object only
     * surfaces as a ClassCastException inside invoke.
     */
    public ComposeBlock(int caseId, Object payload, Object extra, Object handler, Object action, boolean flag) {
        this.caseId = caseId;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
        this.handler = handler;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Compared with rememberedValue() throughout. A slot equal to it has not been written yet,
        // so the remembered object is created then.
        AppServices3 sentinel = ThemeDefaults2.defaultSpacing;
        // Serves as the base Modifier for the modifier chains built in cases 2, 3 and 6.
        Thunk16 thunk16 = Thunk16.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                Modifier composed = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // Kotlin-style null check of the receiver, reported under its Kotlin name.
                AppUtilsKt2.checkNotNullParameter(composed, "$this$composed");
                // Outer replace group for the composed modifier; it is ended just before the
                // return.
                composer.startReplaceGroup(666780193);
                // Read from a composition local, so the handler below is rebuilt when a different
                // listener is provided.
                IntValueListener intValueListener = (IntValueListener) composer.j(UiLocals.intValueListener);
                GestureState animation_presentation = (GestureState) this.payload;
                Boolean bool = flag;
                // Keys of the pointer-input element: a change to the gesture state, the list state
                // or flag restarts the handler's coroutine.
                Object[] objArr = {animation_presentation, (ListState) this.extra, bool};
                composer.startReplaceGroup(1765750334);
                // The handler is rebuilt when the handler callback, gesture state, listener or
                // action callback changes. Bitwise | evaluates every comparison, so each one still
                // records its slot after an earlier one has already reported a change.
                boolean z_b = composer.changed((Thunk) this.handler) | composer.f(animation_presentation) | composer.changedInstance(intValueListener);
                Thunk callback = (Thunk) this.action;
                boolean f = composer.changed(callback) | z_b;
                Object O2 = composer.rememberedValue();
                if (f || O2 == sentinel) {
                    O2 = new PointerInputHandler((Thunk) this.handler, animation_presentation, intValueListener, callback);
                    composer.updateRememberedValue(O2);
                }
                PointerInputEventHandler eventHandler = (PointerInputEventHandler) O2;
                composer.endReplaceGroup();
                PointerInputValue pointerInputDefault = PointerInputSupport.DEFAULT;
                // Appends the suspending pointer input with the keys array; the remembered handler
                // is reused while none of its inputs change.
                Modifier modifierG = composed.then(new SuspendPointerInputElement(null, null, objArr, eventHandler, 3));
                composer.endReplaceGroup();
                return modifierG;
            }
            case 1:
                ColumnScope SettingsSection = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkNotNullParameter(SettingsSection, "$this$SettingsSection");
                // Skipped only when bit 0 is clear, bit 4 is set and the composer allows skipping.
                // Flags 16 may skip; flags 17 or 0 always run.
                if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
                    Provider.Companion.getClass();
                    // Rows follow the order of this list. An empty list gives no provider rows,
                    // only the count row when flag is set.
                    ArrayList listAllProvidersExceptVoice = AppUtils7.allProvidersExceptVoice();
                    composer.startReplaceGroup(1658928939);
                    Iterator it = listAllProvidersExceptVoice.iterator();
                    int iS0 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i = iS0 + 1;
                        // Guards the running index; it throws instead of letting the count wrap
                        // negative.
                        if (iS0 < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        Provider provider = (Provider) next;
                        MutableState mutableState2 = (MutableState) this.handler;
                        String stringRes = AppUiHelpers.getStringRes(ActionParser.providerLabel(provider), composer);
                        TextLayoutKey providerIcon = ActionParser.providerIcon(provider);
                        long jI = ActionParser.providerColor(provider);
                        // A provider is shown as selected when the Set held in extra contains it.
                        boolean zContains = ((Set) ((MutableState) this.extra).getValue()).contains(provider);
                        composer.startReplaceGroup(-624037426);
                        BackupViewModel backupViewModel = (BackupViewModel) this.payload;
                        // One SelectionToggler per provider, rebuilt when the view model or the
                        // provider changes; the row calls it on toggle.
                        boolean zH = composer.changedInstance(backupViewModel) | composer.f(provider);
                        Object O3 = composer.rememberedValue();
                        if (zH || O3 == sentinel) {
                            O3 = new SelectionToggler(backupViewModel, provider, 0);
                            composer.updateRememberedValue(O3);
                        }
                        composer.endReplaceGroup();
                        // The row is enabled while the busy state in handler is false. The eighth
                        // argument is true for every row but the last, and for the last too when
                        // flag adds the count row. With three providers, indexes 0 and 1 pass true
                        // and index 2 passes flag.
                        ActionParser.providerRow(stringRes, providerIcon, jI, zContains, (UnaryFunction) O3, null, !ActionParser.isBusy(mutableState2), iS0 < ListFactory.lastIndex(listAllProvidersExceptVoice) || this.flag, composer, 0, 32);
                        iS0 = i;
                    }
                    composer.endReplaceGroup();
                    if (this.flag) {
                        // The count row reads its number from the Integer state in action and uses
                        // the same busy check as the provider rows.
                        int iIntValue2 = ((Number) ((MutableState) this.action).getValue()).intValue();
                        boolean z = !ActionParser.isBusy((MutableState) this.handler);
                        composer.startReplaceGroup(1658950348);
                        BackupViewModel obj4 = (BackupViewModel) this.payload;
                        boolean zH2 = composer.changedInstance(obj4);
                        Object O4 = composer.rememberedValue();
                        if (zH2 || O4 == sentinel) {
                            O4 = new BackupSettingsHandler(obj4, 1);
                            composer.updateRememberedValue(O4);
                        }
                        composer.endReplaceGroup();
                        ActionParser.countRow(iIntValue2, 0, composer, (UnaryFunction) O4, z);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                ColumnScope ModalBottomSheet = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                AppUtilsKt2.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
                if ((iIntValue3 & 17) != 16 || !composer2.getSkipping()) {
                    // A full-width column holds the title, a divider and one row per thinking
                    // level; 12 is its last padding value.
                    Modifier modifierE = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(thunk16, 1.0f);
                    int i2 = 12;
                    Modifier modifierR = UiCalls.padding(modifierE, 0.0f, 0.0f, 0.0f, 12, 7);
                    ColumnLayoutPolicy measureResultA = LayoutFactory.columnPolicy(AlignmentValues.topArrangement, LayoutTokens.columnStart, composer2, 0);
                    int iHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap composerNodeL = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2RememberModifierScoped = ComposeUtils.rememberModifierScoped(composer2, modifierR);
                    ComposeHelpers.companion.getClass();
                    Function0 compositionLocals = ComposeNodeSetters.nodeFactory;
                    // Node protocol: start a reusable node, create it when inserting or reuse it,
                    // push the measure policy, locals, key hash and modifier, emit children, then
                    // endNode. Every start must pair with an endNode, or the node tree goes out of
                    // step.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(compositionLocals);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdates.set(composer2, ComposeNodeSetters.setMeasurePolicy, measureResultA);
                    NodeUpdates.set(composer2, ComposeNodeSetters.setLocalMap, composerNodeL);
                    Function2 function22 = ComposeNodeSetters.setKeyHash;
                    if (composer2.getInserting() || !AppUtilsKt2.objectsEqual(composer2.rememberedValue(), Integer.valueOf(iHashCode))) {
                        ComposerUtils.updateKeyHash(iHashCode, composer2, iHashCode, function22);
                    }
                    NodeUpdates.set(composer2, ComposeNodeSetters.setModifier, modifier2RememberModifierScoped);
                    String string2 = AppUiHelpers.getStringRes(R.string.thinking_level_sheet_title, composer2);
                    long jIntToPackedFloat = ComposeSupport.intToPackedFloat(16);
                    TextWeight fontWeight = TextWeight.strong;
                    long j = ThemeColors.current(composer2).textColor;
                    Modifier modifierO = UiCalls.padding(thunk16, 20, 8);
                    com.priviren.app.compose.UiText.Text(string2, modifierO, j, jIntToPackedFloat, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199728, 0, 131024);
                    // Divider 0.5 thick under the title, in the theme's divider color.
                    Dividers.horizontalDivider(null, 0.5f, ThemeColors.current(composer2).dividerColor, composer2, 48, 1);
                    // Context used below to turn each ThinkingLevel into its label text.
                    Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    composer2.startReplaceGroup(2089853950);
                    Iterator it2 = ((List) this.payload).iterator();
                    while (it2.hasNext()) {
                        ThinkingLevel thinkingLevel = (ThinkingLevel) it2.next();
                        ThinkingLevel thinkingLevel2 = ThinkingLevel.OFF;
                        ThinkingLevel thinkingLevel3 = (ThinkingLevel) this.extra;
                        // OFF is selected when the level in extra is not enabled. For any other
                        // level, flag switches the comparison from the level in extra to the level
                        // in handler. Example: handler holds level L, flag is true, the row is L,
                        // so the row is selected.
                        boolean z2 = thinkingLevel == thinkingLevel2 ? !thinkingLevel3.isEnabled() : flag ? thinkingLevel == ((ThinkingLevel) this.handler) : thinkingLevel3 == thinkingLevel;
                        Alignment.Vertical alignmentVerticalCenterVertically = LayoutTokens.centerVertically;
                        Modifier modifierE2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(thunk16, 1.0f);
                        composer2.startReplaceGroup(141422097);
                        UnaryFunction obj5 = (UnaryFunction) this.action;
                        // The click callback passes this row's level to the action function; it is
                        // rebuilt when either the function or the level changes.
                        boolean z_f = composer2.changed(obj5) | composer2.changed(thinkingLevel);
                        Object O5 = composer2.rememberedValue();
                        if (z_f || O5 == sentinel) {
                            O5 = new LambdaDispatcher2(obj5, 19, thinkingLevel);
                            composer2.updateRememberedValue(O5);
                        }
                        composer2.endReplaceGroup();
                        // clickable comes before padding in the chain, so the padded area is also
                        // part of the touch target.
                        Modifier modifierO2 = UiCalls.padding(UiCalls.clickable(modifierE2, false, null, (Thunk) O5, 15), 20, 14);
                        MeasurePolicy columnMeasureRememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.startArrangement, alignmentVerticalCenterVertically, composer2, 48);
                        int iHashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap composerNodeL2 = composer2.getCurrentCompositionLocalMap();
                        Modifier modifier2RememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer2, modifierO2);
                        ComposeHelpers.companion.getClass();
                        // The inner row node reuses the node factory and the key-hash setter
                        // fetched for the outer column.
                        Function0 compositionLocals2 = ComposeNodeSetters.nodeFactory;
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(compositionLocals2);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdates.set(composer2, ComposeNodeSetters.setMeasurePolicy, columnMeasureRememberCachedValue);
                        NodeUpdates.set(composer2, ComposeNodeSetters.setLocalMap, composerNodeL2);
                        if (composer2.getInserting() || !AppUtilsKt2.objectsEqual(composer2.rememberedValue(), Integer.valueOf(iHashCode2))) {
                            ComposerUtils.updateKeyHash(iHashCode2, composer2, iHashCode2, function22);
                        }
                        NodeUpdates.set(composer2, ComposeNodeSetters.setModifier, modifier2RememberModifierScoped2);
                        TextLayoutKey textLayoutKeyA = FeatureFlags.levelIcon();
                        // OFF's icon is drawn at 40% alpha; every other level's icon is drawn at
                        // full alpha.
                        long jC = Color2.copyAlpha(ThemeColors.current(composer2).accentColor, thinkingLevel == thinkingLevel2 ? 0.4f : 1.0f);
                        float f2 = (float) 18;
                        PreferenceTextKt.PreferenceText(textLayoutKeyA, null, UiCalls.size(thunk16, f2), jC, composer2, 432, 0);
                        SettingsWidgets.ColumnBox(composer2, UiCalls.width(thunk16, i2));
                        String strG = NodeUpdates.levelLabel(thinkingLevel, context);
                        long jIntToPackedFloat2 = ComposeSupport.intToPackedFloat(15);
                        long j2 = ThemeColors.current(composer2).textColor;
                        if (1.0f <= 0.0d) {
                            IllegalArgument.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        com.priviren.app.compose.UiText.Text(strG, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true), j2, jIntToPackedFloat2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131056);
                        composer2.startReplaceGroup(1957368039);
                        // Check mark only on the selected row; the replace group keeps slot
                        // positions stable whether or not it is drawn.
                        if (z2) {
                            TextLayoutKey checkIcon = AppUtilsKt2.getCheckIcon();
                            long j3 = ThemeColors.current(composer2).accentColor;
                            PreferenceTextKt.PreferenceText(checkIcon, null, UiCalls.size(thunk16, f2), j3, composer2, 432, 0);
                        }
                        composer2.endReplaceGroup();
                        composer2.endNode();
                    }
                    // Closes the loop's replace group before the outer column's endNode.
                    composer2.endReplaceGroup();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 3:
                BoxConstraintsScope BoxWithConstraints = (BoxConstraintsScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue4 = ((Number) obj3).intValue();
                AppUtilsKt2.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                // When bits 1-2 are 0 the receiver's state is unknown, so the scope is compared
                // and 4 (changed) or 2 (same) is recorded. Flags 16 with an unchanged scope become
                // 18, and 18 & 19 == 18 allows a skip; flags 0 become 2 and always run.
                if ((((iIntValue4 & 6) == 0 ? iIntValue4 | (!composer3.f(BoxWithConstraints) ? 2 : 4) : iIntValue4) & 19) != 18 || !composer3.getSkipping()) {
                    // Minimum height is three quarters of the constraint's max height: 400 gives
                    // 300.
                    float fB = (BoxWithConstraints.maxHeight() * 3.0f) / 4.0f;
                    // 28 when the CPU bar is shown and 0 otherwise; this value goes to the price
                    // label.
                    float f3 = flag ? (float) 28 : 0;
                    Modifier modifierI = UiCalls.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(thunk16, 1.0f), 1.0f), fB, 0.0f, 2);
                    Modifier modifierClipped = ComposeUtils.withTint(modifierI, CornerRadii.uniform(10));
                    long j4 = Color2.transparent;
                    RectShapeFactory rectShapeFactory = ActionParser.cardShape;
                    Modifier modifierWithBorder = BorderModifiers.withBorder(UiCalls.background(modifierClipped, j4, rectShapeFactory), 0.5f, AppUtilsKt2.shiftToHighBits(4283980656L), CornerRadii.uniform(10));
                    // Box with default alignment that holds the price label and, when flag is set,
                    // a bar aligned to the bottom.
                    IntrinsicMeasurePolicy intrinsicMeasurePolicyD = BoxLayouts.boxPolicy(LayoutTokens.boxDefault, false);
                    int iHashCode3 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap composerNodeL3 = composer3.getCurrentCompositionLocalMap();
                    ComposeHelpers.companion.getClass();
                    Function0 compositionLocals3 = ComposeNodeSetters.nodeFactory;
                    Modifier modifier2RememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer3, modifierWithBorder);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(compositionLocals3);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdates.set(composer3, ComposeNodeSetters.setMeasurePolicy, intrinsicMeasurePolicyD);
                    NodeUpdates.set(composer3, ComposeNodeSetters.setLocalMap, composerNodeL3);
                    Function2 function23 = ComposeNodeSetters.setKeyHash;
                    if (composer3.getInserting() || !AppUtilsKt2.objectsEqual(composer3.rememberedValue(), Integer.valueOf(iHashCode3))) {
                        ComposerUtils.updateKeyHash(iHashCode3, composer3, iHashCode3, function23);
                    }
                    Function2 function24 = ComposeNodeSetters.setModifier;
                    NodeUpdates.set(composer3, function24, modifier2RememberModifierScoped3);
                    androidx.compose.foundation.layout.BoxScopeInstance bVar = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    // The content is a remembered composable lambda built from the price state,
                    // the 28-or-0 value, the text in extra and the block in handler.
                    ContentHost.show(null, ActionParser.composableLambda(509425832, new PriceLabel((PriceState) this.payload, f3, (String) this.extra, (AssistantBlock) this.handler), composer3), composer3, 48, 1);
                    composer3.startReplaceGroup(575312394);
                    if (flag) {
                        Modifier modifierP = UiCalls.padding(UiCalls.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(bVar.align(thunk16, LayoutTokens.boxBottom), 1.0f), AppUtilsKt2.shiftToHighBits(4279505940L), rectShapeFactory), 0.0f, (float) 2.5, 1);
                        AppUtils7 appUtils7 = AlignmentValues.startArrangement;
                        // Bar items are spaced 12 apart and centered vertically.
                        MeasurePolicy columnMeasureRememberCachedValue2 = RememberHelper.rememberCachedValue(AlignmentValues.spacedBy(12, LayoutTokens.rowCenter), LayoutTokens.centerVertically, composer3, 54);
                        int iHashCode4 = Long.hashCode(composer3.getCompositeKeyHashCode());
                        CompositionLocalMap composerNodeL4 = composer3.getCurrentCompositionLocalMap();
                        Modifier modifier2RememberModifierScoped4 = ComposeUtils.rememberModifierScoped(composer3, modifierP);
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(compositionLocals3);
                        } else {
                            composer3.useNode();
                        }
                        NodeUpdates.set(composer3, ComposeNodeSetters.setMeasurePolicy, columnMeasureRememberCachedValue2);
                        NodeUpdates.set(composer3, ComposeNodeSetters.setLocalMap, composerNodeL4);
                        if (composer3.getInserting() || !AppUtilsKt2.objectsEqual(composer3.rememberedValue(), Integer.valueOf(iHashCode4))) {
                            ComposerUtils.updateKeyHash(iHashCode4, composer3, iHashCode4, function23);
                        }
                        NodeUpdates.set(composer3, function24, modifier2RememberModifierScoped4);
                        CpuStats cpuStats = (CpuStats) this.action;
                        // Negative usage is clamped to 0 and rounded to no decimals: 37.6 gives
                        // "CPU 38%" and -1 gives "CPU 0%". %% prints a literal percent sign.
                        String str2 = String.format("CPU %.0f%%", Arrays.copyOf(new Object[]{AetherUiKt.coerceAtLeast(cpuStats.usage, 0.0f)}, 1));
                        long jIntToPackedFloat3 = ComposeSupport.intToPackedFloat(11);
                        long jShiftToHighBits = AppUtilsKt2.shiftToHighBits(4282425387L);
                        TextWeight textOverflow2 = TextWeight.medium;
                        TypefaceSpec typeface = Typefaces.mono;
                        com.priviren.app.compose.UiText.Text(str2, null, jShiftToHighBits, jIntToPackedFloat3, null, textOverflow2, typeface, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 200064, 0, 130962);
                        // The second label is the stats' own formatted text, called with false, in
                        // the same mono style.
                        com.priviren.app.compose.UiText.Text(cpuStats.formatted(false), null, AppUtilsKt2.shiftToHighBits(4282425387L), ComposeSupport.intToPackedFloat(11), null, textOverflow2, typeface, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 200064, 0, 130962);
                        composer3.endNode();
                    }
                    composer3.endReplaceGroup();
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 4:
                ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue5 = ((Number) obj3).intValue();
                // When the caller left the colors' state unknown, the composer compares them and
                // records 4 (changed) or 2 (same).
                if ((iIntValue5 & 6) == 0) {
                    iIntValue5 |= !composer4.changed(contextMenuColors) ? 2 : 4;
                }
                // Runs unless the masked flags equal 18 and the composer allows skipping; bit 0 is
                // passed on as the force bit.
                if (composer4.shouldExecute((iIntValue5 & 19) != 18, iIntValue5 & 1)) {
                    // The label is itself a composable call (payload invoked with the composer and
                    // flags 0), made before the blank check.
                    String str3 = (String) ((Function2) this.payload).invoke(composer4, 0);
                    if (StringUtils.isBlank(str3)) {
                        // A blank label fails here, before any item is emitted.
                        Requirements.fail("Label must not be blank");
                    }
                    // (flags << 6) & 896 moves the colors' three flag bits from bits 1-3 to bits
                    // 7-9, the slot of labeledItem's third parameter: flags 4 becomes 256.
                    LabeledItems.labeledItem(str3, flag, contextMenuColors, (Modifier) this.extra, (TripleFunction) this.action, (Thunk) this.handler, composer4, (iIntValue5 << 6) & 896);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 5:
                Modifier composed2 = (Modifier) obj;
                Composer composer5 = (Composer) obj2;
                ((Number) obj3).intValue();
                AppUtilsKt2.checkNotNullParameter(composed2, "$this$composed");
                composer5.startReplaceGroup(-1794533607);
                // The offset and size states are created once, start at 0, and are kept across
                // recompositions.
                composer5.startReplaceGroup(-1020149859);
                Object jR = composer5.rememberedValue();
                if (jR == sentinel) {
                    jR = ComposeSupport.newMutableState(new PackedOffset(0L));
                    composer5.updateRememberedValue(jR);
                }
                MutableState mutableState22 = (MutableState) jR;
                Object saver2 = BackupUtils.writeAndRead(-1020147714, composer5, false);
                if (saver2 == sentinel) {
                    saver2 = ComposeSupport.newMutableState(UiStyles.boxSize(0L));
                    composer5.updateRememberedValue(saver2);
                }
                MutableState sizeState = (MutableState) saver2;
                composer5.endReplaceGroup();
                Object saver3 = composer5.rememberedValue();
                if (saver3 == sentinel) {
                    // Coroutine scope tied to this composition, wrapped so it is stored once and
                    // then reused.
                    ScopeHolder scopeHolder = new ScopeHolder(CoroutineLauncher.createScope(composer5));
                    composer5.updateRememberedValue(scopeHolder);
                    saver3 = scopeHolder;
                }
                CoroutineScope coroutineScope = ((ScopeHolder) saver3).scope;
                composer5.startReplaceGroup(-1020143600);
                Object saver4 = composer5.rememberedValue();
                if (saver4 == sentinel) {
                    // Positioning callback that writes both states. It is remembered without
                    // inputs, because the state objects themselves never change.
                    saver4 = new StateLambda(16, mutableState22, sizeState);
                    composer5.updateRememberedValue(saver4);
                }
                UnaryFunction sizeCallback = (UnaryFunction) saver4;
                composer5.endReplaceGroup();
                // Size and offset are captured on every layout pass through onGloballyPositioned.
                Modifier modifier2T = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(composed2, sizeCallback);
                ReorderScope reorderScope = (ReorderScope) this.payload;
                ReorderState reorderState = reorderScope.state;
                boolean z5;
                // With flag set, z5 is true when the derived check on this item's key holds or the
                // reorder state's enabled value is false; without flag it is false.
                if (flag) {
                    reorderState.getClass();
                    String key = reorderScope.key;
                    AppUtilsKt2.checkNotNullParameter(key, "key");
                    z5 = (Boolean) ComposeSupport.derivedState(new LambdaDispatcher4(key, 5, reorderState)).getValue() || !(Boolean) reorderScope.state.enabled.getValue();
                } else {
                    z5 = false;
                }
                composer5.startReplaceGroup(-1020131057);
                // The drag-start handler is rebuilt when the coroutine scope, the reorder scope or
                // the action callback changes. It receives both states.
                boolean zH3 = composer5.changedInstance(coroutineScope) | composer5.f(reorderScope);
                UnaryFunction obj7 = (UnaryFunction) this.action;
                boolean zF = zH3 | composer5.changed(obj7);
                Object O6 = composer5.rememberedValue();
                if (zF || O6 == sentinel) {
                    O6 = new BranchingLambda(coroutineScope, obj7, (ReorderScope) this.payload, mutableState22, sizeState);
                    composer5.updateRememberedValue(O6);
                }
                UnaryFunction unaryFunction = (UnaryFunction) O6;
                composer5.endReplaceGroup();
                composer5.startReplaceGroup(-1020114304);
                boolean z_f2 = composer5.f(reorderScope);
                Thunk obj8 = (Thunk) this.handler;
                boolean zF2 = z_f2 | composer5.changed(obj8);
                Object O7 = composer5.rememberedValue();
                if (zF2 || O7 == sentinel) {
                    // The drag-stop handler combines the reorder scope with the handler callback
                    // and is rebuilt when either changes.
                    O7 = new LambdaDispatcher4(reorderScope, 4, obj8);
                    composer5.updateRememberedValue(O7);
                }
                Thunk onDragStopped = (Thunk) O7;
                composer5.endReplaceGroup();
                composer5.startReplaceGroup(-1020110115);
                boolean z_f3 = composer5.f(reorderScope);
                Object O8 = composer5.rememberedValue();
                if (z_f3 || O8 == sentinel) {
                    // The per-drag handler depends only on the reorder scope.
                    O8 = new FunctionDispatcher2(14, reorderScope);
                    composer5.updateRememberedValue(O8);
                }
                Function2 onDrag = (Function2) O8;
                composer5.endReplaceGroup();
                AppUtilsKt2.checkNotNullParameter(modifier2T, "<this>");
                AppUtilsKt2.checkNotNullParameter(unaryFunction, "onDragStarted");
                AppUtilsKt2.checkNotNullParameter(onDragStopped, "onDragStopped");
                AppUtilsKt2.checkNotNullParameter(onDrag, "onDrag");
                DragTarget dragTarget = (DragTarget) this.extra;
                // Appends the element built from the reorder state, the target in extra, the three
                // handlers and z5 to the positioned modifier.
                Modifier modifier3 = ComposeUtils.withElement(modifier2T, new Modifier9(reorderState, dragTarget, onDragStopped, z5, unaryFunction, onDrag));
                // Closes the outer group opened at the start of this case.
                composer5.endReplaceGroup();
                return modifier3;
            case 6:
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer6 = (Composer) obj2;
                ((Number) obj3).intValue();
                // This case has no skip check, so every call builds the field again.
                AppUtilsKt2.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                // 50% corners give the field a pill shape.
                RoundedCornerShape g51Uniform2 = CornerRadii.percent(50);
                TextFieldDefaults2 fieldDefaults = TextFieldDefaults2.INSTANCE;
                ProvidableCompositionLocal colorsLocal = AppTheme2.localColors;
                // Colors come from the theme local: surface twice, primary at 80% alpha and
                // outline at 50% alpha.
                TextFieldColors fieldColors = TextFieldDefaults2.colors(0L, ((AppColors) composer6.consume(colorsLocal)).surface, ((AppColors) composer6.consume(colorsLocal)).surface, 0L, Color2.copyAlpha(((AppColors) composer6.consume(colorsLocal)).primary, 0.8f), Color2.copyAlpha(((AppColors) composer6.consume(colorsLocal)).outline, 0.5f), 0L, 0L, composer6, 2147477455);
                // Fills the remaining weight of its row, is padded by 10, is at least 48 high, and
                // takes its focus requester from payload.
                Modifier modifier6 = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(UiCalls.heightIn(UiCalls.padding(WeightScope.INSTANCE.fill(thunk16, true), 10, 0.0f, 2), 48, 0.0f, 2), (DragHandler) this.payload);
                ComposableLambdaImpl placeholder = TextFieldSlots.placeholder;
                ComposableLambdaImpl leadingIcon = TextFieldSlots.leadingIcon;
                Thunk onClear = (Thunk) this.handler;
                // The trailing slot receives the clear callback and flag, under a fixed lambda
                // key.
                ComposableLambdaImpl trailing = ActionParser.composableLambda(-121050539, new TrailingContent(3, onClear, flag), composer6);
                // Text comes from extra and changes go to action; the placeholder and leading icon
                // are shared singleton slots.
                TextFields2.inputField((String) this.extra, (UnaryFunction) this.action, modifier6, false, false, null, null, placeholder, leadingIcon, trailing, null, null, null, false, null, null, null, true, 0, 0, null, g51Uniform2, fieldColors, composer6, 918552576, 12582912, 0, 1965176);
                return unit;
            case 7:
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer7 = (Composer) obj2;
                int iIntValue6 = ((Number) obj3).intValue();
                AppUtilsKt2.checkNotNullParameter(item, "$this$item");
                if ((iIntValue6 & 17) != 16 || !composer7.getSkipping()) {
                    // The item's content is the artifact list, with the five constructor values
                    // passed straight through.
                    AppUtilsKt.TeamArtifactList((List) this.payload, flag, (String) this.extra, (UnaryFunction) this.handler, (UnaryFunction) this.action, composer7, 0, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
        }
    }
}
