// Kinds of ComposeContentLambda2 (app/core/ComposeContentLambda2.java, an R8-merged composable content class behind a
// kind switch) that no file in the sources constructs (the files build kinds 0 and 4: SessionListComposables'
// tool block and ComposeContent's provider toggle row), moved here unchanged with the kind-3 constructor: kind 1 (a
// model entry's id row, reading ModelEntry3.definition(), a member no file defines), kind 2 (a padded monospace text
// block: StateLambdas, InputWidgets in no file), kind 3 (a provider card row: the expanded toggle with
// KeyboardArrowDownIconKt/KeyboardArrowUpIconKt, DividerWidgets, OverflowMode in no file), kind 5 (a selection list:
// AppUtilsKt.selectionList in no file) and the default branch (a composed scroll modifier, Compose foundation's
// scrollable: LazyFactory, ScrollState2, LazyDelegateState, CacheTask in no file). They belong to ComposeContentLambda2
// and move back there once these compile.
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import com.priviren.app.compose.UiStyles;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.UiCalls;
import androidx.compose.foundation.layout.LayoutWeightElement;
import com.priviren.app.R;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;

/**
 * Holds several composable bodies behind one three-argument invoke, and the int kind chooses which
 * body runs; the shown constructor always sets kind 3. Each branch casts the three arguments to
 * its own receiver, Composer and changed-flags int, and reads its inputs from state, data and
 * flag, whose types differ per kind. Kinds 1, 2, 3 and 5 emit UI and return Unit. The default
 * branch builds and returns a scrollable Modifier inside a composed block. Layout-emitting
 * branches create or reuse a node, set its measure policy, locals, key hash and modifier, compose
 * the children and close it with endNode in nesting order.
 */
public final class ComposeContentLambda2Other implements TripleFunction {
    /**
     * Selects the branch in invoke; any value other than 1, 2, 3 or 5 falls to the default
     * scroll-modifier branch.
     */
    public final int kind;
    /**
     * Untyped per branch: a model entry in kind 1, the editor text state in kind 2, the provider
     * in kind 3, the item list in kind 5 and the scroll state holder in the default branch.
     */
    public final Object state;
    public final Object data;
    /**
     * Per-branch switch: it shows the id row, the footer, the expanded arrow, the selection flag
     * or the scroll enable, depending on kind.
     */
    public final boolean flag;

    /**
     * The parameter names do not match the fields they fill: the MutableState becomes data (the
     * expanded state) and the provider becomes state, which kind 3 relies on when it casts them
     * back.
     */
    public ComposeContentLambda2Other(MutableState data, boolean flag, ProviderInstance state) {
        this.kind = 3;
        this.state = state;
        this.data = data;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 1: {
                WeightModifierFactory sse = (WeightModifierFactory) first;
                Composer sIE = (Composer) second;
                int wI = ((Number) third).intValue();
                AppUtilsKt2.checkParameterNotNull(sse, "$this$FlowRow");
                // Bit 0 forces recomposition, so the body is skipped only when that bit is clear,
                // bit 4 is set and the composer reports that it may skip.
                if ((wI & 0x11) == 16 && sIE.getSkipping()) {
                    sIE.skipToGroupEnd();
                } else {
                    // The replace group wraps only the optional id text, so toggling flag changes
                    // just this group and leaves the chip slots after it in place.
                    sIE.startReplaceGroup(1404581910);
                    if (this.flag) {
                        String id = ((ModelEntry3) this.state).definition().id;
                        TextStyle style = ((Typography) sIE.consume(TypographyLocal.key)).bodyText;
                        com.priviren.app.compose.UiText.Text(id, null, Color2.withAlpha(ColorRoles.onSurface((ColorScheme) sIE.consume(ColorLocal.key)), 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, sIE, 0, 0, 65530);
                    }
                    sIE.endReplaceGroup();
                    // One chip is emitted per string, in list order; an empty list emits only the
                    // optional id text.
                    for (String s : (ArrayList<String>) this.data) {
                        InputWidgets.chip(s, sIE, 0);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PaddingValues it = (PaddingValues) first;
                Composer send = (Composer) second;
                int chip = ((Number) third).intValue();
                AppUtilsKt2.checkParameterNotNull(it, "padding");
                // When bits 1–2 are clear, the padding's change state is unknown, so
                // composer.changed decides it: 4 if changed, 2 if the same. For example, 16 with
                // unchanged padding becomes 18, and 18 & 0x13 is 18, so a skipping composer skips
                // the body.
                if ((((chip & 6) == 0 ? chip | (send.changed(it) ? 4 : 2) : chip) & 0x13) == 18 && send.getSkipping()) {
                    send.skipToGroupEnd();
                } else {
                    // The incoming scaffold padding is applied after fillMaxSize, so the column
                    // fills the screen minus the insets, and then a further 16 is applied through
                    // UiCalls.padding.
                    Modifier padding = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), it);
                    Modifier it2 = UiCalls.padding(padding, (float) 16, 0.0F, 2);
                    MeasurePolicy localComposeState2 = BoxAlignment.columnPolicy(Alignments.top, AlignmentPresets.start, send, 0);
                    int ij3 = Long.hashCode(send.getCompositeKeyHashCode());
                    CompositionLocalMap entry3 = send.getCurrentCompositionLocalMap();
                    Modifier inputModifier = ComposeUtils.materializeModifier(send, it2);
                    Compose.companion.getClass();
                    Function0 constructor2 = ComposeNodeKeys.constructor;
                    // startReusableNode must be paired with endNode at the end of this block;
                    // createNode is used on the first insertion, and useNode otherwise reuses the
                    // existing layout node.
                    send.startReusableNode();
                    if (send.getInserting()) {
                        send.createNode(constructor2);
                    } else {
                        send.useNode();
                    }
                    ComposeUpdater.set(send, ComposeNodeKeys.setMeasurePolicy, localComposeState2);
                    ComposeUpdater.set(send, ComposeNodeKeys.setLocalMap, entry3);
                    Function2 composeNodeSetter2 = ComposeNodeKeys.setCompositeKeyHash;
                    // The composite key hash is written only on insertion or when it differs from
                    // the remembered one, which avoids a node update on every recomposition.
                    if (send.getInserting() || !AppUtilsKt2.objectsEqual(send.rememberedValue(), ij3)) {
                        CompositionHelpers.updateKeyHash(ij3, send, ij3, composeNodeSetter2);
                    }
                    ComposeUpdater.set(send, ComposeNodeKeys.setModifier, inputModifier);
                    SettingsWidgets.spacer(send, UiCalls.height(Modifier.Companion, (float) 8));
                    MutableState qS = (MutableState) this.state;
                    String value = (String) qS.getValue();
                    TextStyle textStyle = UiStyles.copyTextStyle(((Typography) send.consume(TypographyLocal.key)).bodyText, 0L, 0L, null, FontFamilies.monospace, 0L, 0, 0L, null, null, 16777183);
                    String label = AppUiHelpers.stringResource(R.string.memory_editor_placeholder, send);
                    // A weight of 1.0 passes the positive check, and coerceAtMost leaves it at
                    // 1.0, so with fill set the text field takes all the column height left after
                    // the spacers and texts.
                    if (!(1.0F > 0.0)) {
                        AlignedArgs.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(FloatRanges.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                    send.startReplaceGroup(-1870885296);
                    // The change handler is created on the first composition only, since no input
                    // is compared, and the same instance is reused afterwards.
                    Object rememberedValue = send.rememberedValue();
                    if (rememberedValue == ComposerDefaults.EMPTY) {
                        rememberedValue = new StateLambdas(qS, 14);
                        send.updateRememberedValue(rememberedValue);
                    }
                    UnaryFunction onValueChange = (UnaryFunction) rememberedValue;
                    send.endReplaceGroup();
                    // The editor shows the current string from the state and uses the copied body
                    // style, whose font family is replaced by monospace.
                    InputWidgets.textInput(value, onValueChange, layoutWeightElement, label, false, false, false, false, 0, null, null, null, null, textStyle, null, send, 196656, 0, 24528);
                    send.startReplaceGroup(-1870870686);
                    // The footer text is shown only when flag is true; the replace group keeps the
                    // slots of the error text after it stable either way.
                    if (this.flag) {
                        String footer = AppUiHelpers.stringResource(R.string.memory_global_footer, send);
                        TextStyle footerStyle = ((Typography) send.consume(TypographyLocal.key)).bodyText;
                        long footerColor = ColorRoles.onSurface((ColorScheme) send.consume(ColorLocal.key));
                        com.priviren.app.compose.UiText.Text(footer, UiCalls.padding(Modifier.Companion, (float) 16, (float) 8), footerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footerStyle, send, 48, 0, 65528);
                    }
                    send.endReplaceGroup();
                    send.startReplaceGroup(-1870858818);
                    State error = (MutableState) this.data;
                    // A null error value means no error row is emitted; a non-null string is drawn
                    // in the scheme's error colour with 16 horizontal and 4 vertical padding.
                    if ((String) error.getValue() != null) {
                        String errorText = (String) error.getValue();
                        AppUtilsKt2.checkNotNull(errorText);
                        TextStyle errorStyle = ((Typography) send.consume(TypographyLocal.key)).bodyText;
                        long errorColor = ColorRoles.error((ColorScheme) send.consume(ColorLocal.key));
                        com.priviren.app.compose.UiText.Text(errorText, UiCalls.padding(Modifier.Companion, (float) 16, (float) 4), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, send, 48, 0, 65528);
                    }
                    send.endReplaceGroup();
                    // The trailing 16 spacer is the last child before endNode closes the column
                    // that was opened above.
                    SettingsWidgets.spacer(send, UiCalls.height(Modifier.Companion, (float) 16));
                    send.endNode();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) first;
                Composer receiver = (Composer) second;
                int changedFlags = ((Number) third).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$item");
                if ((changedFlags & 0x11) == 16 && receiver.getSkipping()) {
                    receiver.skipToGroupEnd();
                } else {
                    // The row fills the width and centres its children vertically; the title and
                    // the toggle box are its children, and the divider comes after the row is
                    // closed.
                    Modifier row2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    Modifier it3 = UiCalls.padding(row2, (float) 20, (float) 16, (float) 16, 4);
                    Alignment.Vertical verticalAlignment = AlignmentPresets.centerVertically;
                    MeasurePolicy columnMeasure = RememberHelper.rowPolicy(Alignments.start, verticalAlignment, receiver, 48);
                    int rowMeasure2 = Long.hashCode(receiver.getCompositeKeyHashCode());
                    CompositionLocalMap entry4 = receiver.getCurrentCompositionLocalMap();
                    Modifier modifier4 = ComposeUtils.materializeModifier(receiver, it3);
                    Compose.companion.getClass();
                    Function0 columnMeasure2 = ComposeNodeKeys.constructor;
                    receiver.startReusableNode();
                    if (receiver.getInserting()) {
                        receiver.createNode(columnMeasure2);
                    } else {
                        receiver.useNode();
                    }
                    ComposeUpdater.set(receiver, ComposeNodeKeys.setMeasurePolicy, columnMeasure);
                    ComposeUpdater.set(receiver, ComposeNodeKeys.setLocalMap, entry4);
                    Function2 rowBuilder = ComposeNodeKeys.setCompositeKeyHash;
                    if (receiver.getInserting() || !AppUtilsKt2.objectsEqual(receiver.rememberedValue(), rowMeasure2)) {
                        CompositionHelpers.updateKeyHash(rowMeasure2, receiver, rowMeasure2, rowBuilder);
                    }
                    ComposeUpdater.set(receiver, ComposeNodeKeys.setModifier, modifier4);
                    ProviderInstance provider = (ProviderInstance) this.state;
                    String text = provider.name;
                    // A provider with an empty name falls back to its definition id; for example,
                    // name "" gives the id as the title, while a non-empty name is kept.
                    if (text.length() == 0) {
                        text = provider.definition.id;
                    }
                    String title = text;
                    TextStyle style2 = ((Typography) receiver.consume(TypographyLocal.key)).titleText;
                    OverflowMode overflow = OverflowMode.Ellipsis;
                    long titleColor = ColorRoles.onSurface((ColorScheme) receiver.consume(ColorLocal.key));
                    if (!(1.0F > 0.0)) {
                        AlignedArgs.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The title carries weight 1.0 with fill, so it takes the row width left over
                    // by the 24 toggle box, and long names end in an ellipsis.
                    com.priviren.app.compose.UiText.Text(title, new LayoutWeightElement(FloatRanges.coerceAtMost(1.0F, Float.MAX_VALUE), true), titleColor, 0L, null, overflow, null, 0L, null, null, 0L, 0, false, 0, 0, null, style2, receiver, 196608, 0, 65496);
                    Modifier it5 = UiCalls.size(Modifier.Companion, (float) 24);
                    long l = Color2.withAlpha(ColorRoles.primary((ColorScheme) receiver.consume(ColorLocal.key)), 0.06F);
                    RoundedCornerShape roundedCornerShape$iv = CornerRadii.DEFAULT;
                    // The 24 box gets a primary tint at 6% alpha and is clipped to the same
                    // rounded shape, so the click ripple stays inside the background.
                    Modifier cVar2 = ComposeUtils.clip(UiCalls.background(it5, l, roundedCornerShape$iv), roundedCornerShape$iv);
                    receiver.startReplaceGroup(-88898518);
                    MutableState expandedState = (MutableState) this.data;
                    boolean stateChanged = receiver.changed(expandedState);
                    boolean expanded = this.flag;
                    // The click action is rebuilt when the expanded state object, the flag or the
                    // provider instance changes, or on first composition; otherwise the remembered
                    // one is reused.
                    boolean obj = stateChanged | receiver.changed(expanded) | receiver.changedInstance(provider);
                    Object cVar3 = receiver.rememberedValue();
                    if (obj || cVar3 == ComposerDefaults.EMPTY) {
                        cVar3 = new SetToggleAction(expandedState, expanded, provider);
                        receiver.updateRememberedValue(cVar3);
                    }
                    Thunk snapshotStateList = (Thunk) cVar3;
                    receiver.endReplaceGroup();
                    // The click target is the clipped tinted box, so only that 24 area toggles
                    // expansion, not the whole row.
                    Modifier it6 = UiCalls.clickable(cVar2, false, null, snapshotStateList, 15);
                    IntrinsicMeasurePolicy rowMeasure3 = CardFactory.boxPolicy(AlignmentPresets.center, false);
                    int i = Long.hashCode(receiver.getCompositeKeyHashCode());
                    CompositionLocalMap entry5 = receiver.getCurrentCompositionLocalMap();
                    Modifier modifier6 = ComposeUtils.materializeModifier(receiver, it6);
                    // The inner box reuses the node constructor from the row and the same key-hash
                    // setter, nesting a second reusable node inside the row node.
                    receiver.startReusableNode();
                    if (receiver.getInserting()) {
                        receiver.createNode(columnMeasure2);
                    } else {
                        receiver.useNode();
                    }
                    ComposeUpdater.set(receiver, ComposeNodeKeys.setMeasurePolicy, rowMeasure3);
                    ComposeUpdater.set(receiver, ComposeNodeKeys.setLocalMap, entry5);
                    if (receiver.getInserting() || !AppUtilsKt2.objectsEqual(receiver.rememberedValue(), i)) {
                        CompositionHelpers.updateKeyHash(i, receiver, i, rowBuilder);
                    }
                    ComposeUpdater.set(receiver, ComposeNodeKeys.setModifier, modifier6);
                    // A down arrow is drawn when flag is true and an up arrow otherwise, at 16
                    // inside the 24 box, tinted with onSurface.
                    PreferenceTextKt.PreferenceText(expanded ? KeyboardArrowDownIconKt.getKeyboardArrowDownIcon() : KeyboardArrowUpIconKt.getKeyboardArrowUpIcon(), null, UiCalls.size(Modifier.Companion, (float) 16), ColorRoles.onSurface((ColorScheme) receiver.consume(ColorLocal.key)), receiver, 432, 0);
                    receiver.endNode();
                    // The first endNode closes the toggle box and this one closes the row;
                    // swapping or dropping either would misnest the divider.
                    receiver.endNode();
                    // The divider sits outside the row, inset 20 at the start and 16 at the end,
                    // 0.5 thick, in the outline colour at 35% alpha.
                    DividerWidgets.divider(UiCalls.padding(Modifier.Companion, (float) 20, 0.0F, (float) 16, 0.0F, 10), (float) 0.5, Color2.withAlpha(ColorRoles.outline((ColorScheme) receiver.consume(ColorLocal.key)), 0.35F), receiver, 54, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.foundation.lazy.LazyItemScope $this$item = (androidx.compose.foundation.lazy.LazyItemScope) first;
                Composer cS = (Composer) second;
                int intValue = ((Number) third).intValue();
                AppUtilsKt2.checkParameterNotNull($this$item, "$this$item");
                if ((intValue & 0x11) == 16 && cS.getSkipping()) {
                    cS.skipToGroupEnd();
                } else {
                    // The list comes from state, the selection flag from flag and the callback
                    // from data; the 20 mask leaves the remaining parameters at their defaults.
                    AppUtilsKt.selectionList((List) this.state, this.flag, null, (UnaryFunction) this.data, null, cS, 0, 20);
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier $this$composed = (Modifier) first;
                Composer composer5 = (Composer) second;
                ((Number) third).intValue();
                composer5.startReplaceGroup(805428266);
                // The current layout direction becomes 1 for right-to-left and 0 otherwise.
                int isRtl = composer5.consume(CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDir.Rtl ? 1 : 0;
                LazyFactory state = (LazyFactory) this.state;
                MutableState orientation = state.orientation;
                // The result is true for a vertical axis or for any left-to-right layout, and
                // false only for a horizontal axis in right-to-left; for example, horizontal with
                // isRtl 1 gives false.
                boolean reverseDirection = (ScrollAxis) orientation.getValue() == ScrollAxis.Vertical || isRtl == 0;
                boolean consume = composer5.changed(state);
                Object val$this$invoke = composer5.rememberedValue();
                EmptyMarker empty = ComposerDefaults.EMPTY;
                // The handler built from the state is rebuilt only when the state object changes
                // or nothing has been remembered yet.
                if (consume || val$this$invoke == empty) {
                    val$this$invoke = new EscapeDispatcher(18, state);
                    composer5.updateRememberedValue(val$this$invoke);
                }
                // Wrapping the handler in an updated State lets the delegate read the latest
                // handler without being rebuilt each time the handler changes.
                State indicator = StateHelpers.rememberUpdated((UnaryFunction) val$this$invoke, composer5, 0);
                // The delegate is rebuilt when either the wrapped State or the state holder
                // changes, so it never holds a stale pair.
                boolean invalidationTracker = composer5.changed(indicator) | composer5.changed(state);
                Object itemAnimator = composer5.rememberedValue();
                if (invalidationTracker || itemAnimator == empty) {
                    itemAnimator = new LazyDelegateState(indicator, state);
                    composer5.updateRememberedValue(itemAnimator);
                }
                LazyDelegateState lazyDelegate = (LazyDelegateState) itemAnimator;
                // Scrolling is enabled only when flag is true and the state's scroll range is
                // non-zero; for example, a range of 0 disables it even when flag is true.
                Modifier it = UiCalls.scrollable(Modifier.Companion, lazyDelegate, (ScrollAxis) orientation.getValue(), null, this.flag && state.scrollRange.floatValue() != 0.0F, reverseDirection, null, (CacheTask) this.data, 128);
                composer5.endReplaceGroup();
                // The built modifier is returned instead of Unit, and the replace group was
                // already closed so the group stays balanced.
                return it;
            }
        }
    }
}
