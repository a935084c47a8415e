/*
 * Composable lambda of three arguments whose behaviour is fixed by the constructor used, recorded
 * in variant. Variant 0 draws a text field decoration from a text state with an
 * AnimatedPlaceholder. Variant 1 draws a draggable floating button inside an AnimatedVisibility
 * scope. Variant 2 lays out a ModalBottomSheet's content as a column holding a title row, a
 * divider and a box for the body. The five shared fields take different types per variant, so each
 * case of invoke casts them back to what its constructor stored.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.MutableFloatState;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.DividerKt;


import androidx.compose.material3.ButtonElevation;

import androidx.compose.foundation.shape.CornerBasedShape;

import androidx.compose.material3.TextFieldDefaults;

import androidx.compose.foundation.Indication;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.foundation.layout.ColumnScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * content, data, host and state are untyped slots. The constructors below show which type each
 * variant puts in which slot, and invoke must cast them back in exactly that way.
 */
public final class ContentLambda6 implements TripleFunction {
    public final Object content;
    public final Object data;
    public final float dimension;
    public final Object host;
    public final Object state;
    public final int variant;

    /**
     * Variant 0: data is the Indication passed to the text field, state holds the text, and host,
     * content and dimension are handed to the placeholder.
     */
    public ContentLambda6(Indication state, MutableState savedState, Context showDivider, MutableIntState header, float showHeader) {
        this.variant = 0;
        this.data = state;
        this.state = savedState;
        this.host = showDivider;
        this.content = header;
        this.dimension = showHeader;
    }

    /**
     * Variant 1: dimension and the preferences feed the drag handler, host is the button's click
     * action, content is the float state behind the offset, and state is the extra state given to
     * the drag handler.
     */
    public ContentLambda6(float state, SharedPreferences savedState, Thunk showDivider, MutableFloatState header, MutableState showHeader) {
        this.variant = 1;
        this.dimension = state;
        this.data = savedState;
        this.host = showDivider;
        this.content = header;
        this.state = showHeader;
    }

    /**
     * Variant 2: dimension is the column's height, data is the title text, state and host go to
     * the title row, and content is the body drawn inside the box.
     */
    public ContentLambda6(float state, String content, Thunk savedState, Function2 showDivider, ComposableLambdaImpl header) {
        this.variant = 2;
        this.dimension = state;
        this.data = content;
        this.state = savedState;
        this.host = showDivider;
        this.content = header;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every slot is read up front; each case then casts only the ones its constructor filled.
        float f = this.dimension;
        Modifier.Companion emptyModifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.content;
        Object obj5 = this.state;
        Object obj6 = this.data;
        Object obj7 = this.host;
        switch (this.variant) {
            case 0:
                Function2 function2 = (Function2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(function2, "innerTextField");
                // When the caller passed no change information for innerTextField (these low bits
                // are zero), the composer is asked: 4 marks it changed, 2 unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(function2) ? 4 : 2;
                }
                // The body is skipped only when the masked flags equal 18, which is the unchanged
                // value 2 plus the 16 bit, and the composer allows skipping; flags of 2 alone
                // never skip.
                if ((intValue & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                    float f2 = ChatScreenKt.sheetMinWidth;
                    // The shown text is the String held in state; data supplies the Indication
                    // argument further on.
                    String str = (String) ((MutableState) obj5).getValue();
                    TaggedHandler taggedHandler = TeamBotMapper.TWENTY_SIX_MEASURE;
                    ComposableLambdaImpl rememberComposableLambda = CardColors.rememberComposableLambda(1261072167, new AnimatedPlaceholder((Context) obj7, (MutableIntState) obj4, f), composer);
                    long j = Color2.unspecified;
                    textFieldDefaults.TextField(str, function2, true, false, taggedHandler, (Indication) obj6, false, null, rememberComposableLambda, null, null, null, null, null, TextFieldDefaults.colors(0L, j, j, 0L, j, j, 0L, 0L, composer, 2147477455), UiCalls.paddingValues(12, 7, 12, 7), null, composer, ((intValue << 3) & 112) | 0x6036d80, 12779520, 81600);
                }
                return unit;
            case 1:
                AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                // Variant 1 checks its scope but has no skip check, so its body runs on every
                // invocation.
                AppUtilsKt2.checkParameterNotNull(animatedScope, "$this$AnimatedVisibility");
                CornerBasedShape cornerBasedShape = CornerRadii.DEFAULT;
                long j2 = AppTheme.current(composer2).containerColor;
                Modifier o = UiCalls.size(emptyModifier, 56);
                // The offset lambda over the float state is created only while the remembered slot
                // still holds the ThemeDefaults2.defaultSpacing marker. After that the same
                // instance is reused on each recomposition.
                composer2.startReplaceableGroup(-832713816);
                Object rememberedValue = composer2.rememberedValue();
                Object appServices3 = ThemeDefaults2.defaultSpacing;
                MutableFloatState parcelableFloatState = (MutableFloatState) obj4;
                if (rememberedValue == appServices3) {
                    rememberedValue = new FunctionWrapper(parcelableFloatState, 4);
                    composer2.updateRememberedValue(rememberedValue);
                }
                UnaryFunction unaryFunction = (UnaryFunction) rememberedValue;
                composer2.endReplaceableGroup();
                Modifier j3 = OffsetKt.offset(o, unaryFunction);
                // The drag handler is rebuilt on first composition or whenever dimension or the
                // preferences change; otherwise the remembered instance is handed to pointerInput
                // again.
                composer2.startReplaceableGroup(-832710367);
                float f3 = this.dimension;
                boolean changed = composer2.changed(f3);
                SharedPreferences sharedPreferences = (SharedPreferences) obj6;
                boolean z = changed | composer2.changed(sharedPreferences);
                Object rememberedValue2 = composer2.rememberedValue();
                if (z || rememberedValue2 == appServices3) {
                    rememberedValue2 = new PreferenceDragHandler(f3, sharedPreferences, parcelableFloatState, (MutableState) obj5, 1);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue2;
                composer2.endReplaceableGroup();
                // Modifier order: size 56, then the offset, then pointer input, then a shadow of 6
                // using the shared corner shape and the base colour at 15% alpha.
                Modifier shadowed = SharedUtils.shadow(PointerInputModifiers.pointerInput(j3, unit, handler), 6, cornerBasedShape, Color2.withAlpha(Color2.baseColor, 0.15F), 0L, 20);
                ButtonElevation elevation = ElevationDefaults.elevation(4, 14);
                ComposableLambdaImpl icon = ButtonContents.icon;
                // The click action is the Thunk stored in host, and the icon is the shared
                // ButtonContents.icon composable.
                FloatingButtonKt.floatingButton((Thunk) obj7, shadowed, cornerBasedShape, j2, 0L, elevation, null, icon, composer2, 12582912, 80);
                return unit;
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$ModalBottomSheet");
                // Same skip rule as variant 0, but with mask 17 and target 16.
                if ((intValue2 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The column fills the width and is dimension tall.
                    Modifier g = UiCalls.height(SizeKt.fillMaxWidth(emptyModifier, 1.0f), f);
                    MeasureResult a2 = LayoutFactory.columnMeasurePolicy(AlignmentValues.top, LayoutTokens.columnStart, composer3, 0);
                    // Each layout node follows the same steps: capture the key hash, the locals
                    // and the modifier, then start the node. It is created when inserting and
                    // reused otherwise, and then the measure policy, locals, key hash and modifier
                    // are set.
                    int hashCode = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap currentComposition = composer3.getComposition();
                    Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer3, g);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 factory = ComposeNodeSetters.CONSTRUCTOR;
                    composer3.startNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;
                    Updater.set(composer3, nodeSetter, a2);
                    Function2 nodeSetter2 = ComposeNodeSetters.setCompositionLocals;
                    Updater.set(composer3, nodeSetter2, currentComposition);
                    Function2 nodeSetter3 = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is applied again only on insertion or when the remembered value
                    // differs, so recompositions with the same key skip that update.
                    if (composer3.getInserting() || !AppUtilsKt2.objectsEqual(composer3.rememberedValue(), Integer.valueOf(hashCode))) {
                        ComposerUtils.reapply(hashCode, composer3, hashCode, nodeSetter3);
                    }
                    Function2 nodeSetter4 = ComposeNodeSetters.setModifier;
                    Updater.set(composer3, nodeSetter4, rememberModifierScoped);
                    // From top to bottom: the title row, a 0.5 divider in the theme's outline
                    // colour, then the body box.
                    ContentLambda6Helper.title((String) obj6, (Thunk) obj5, (Function2) obj7, composer3, 0);
                    DividerKt.Divider(null, 0.5f, AppTheme.current(composer3).outlineColor, composer3, 48, 1);
                    Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    // The box fills the rest of the column and aligns its child top-start.
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.boxTopStart, false);
                    int hashCode2 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap currentComposition2 = composer3.getComposition();
                    Modifier rememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer3, fillElement);
                    composer3.startNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(composer3, nodeSetter, boxMeasurePolicy);
                    Updater.set(composer3, nodeSetter2, currentComposition2);
                    if (composer3.getInserting() || !AppUtilsKt2.objectsEqual(composer3.rememberedValue(), Integer.valueOf(hashCode2))) {
                        ComposerUtils.reapply(hashCode2, composer3, hashCode2, nodeSetter3);
                    }
                    Updater.set(composer3, nodeSetter4, rememberModifierScoped2);
                    ((ComposableLambdaImpl) obj4).invoke(composer3, 0);
                    // The two endNode calls close the box and then the column. They must match the
                    // two startNode calls above.
                    composer3.endNode();
                    composer3.endNode();
                }
                return unit;
        }
    }
}
