/*
 * Provides the body of a composable lambda. It emits a box that is offset through the float state
 * and reacts to pointer input via a handler built from sliderValue, preferences, that state and
 * expandedState. Inside the box it draws a 56-size clickable surface showing the label, followed
 * by a menu whose visibility and dismissal both go through checkedState and whose items come from
 * options and trailingContent. Every lambda it builds is cached in composer slots, and each slot
 * is rebuilt only when its inputs change. The replaceable groups and node calls must stay in this
 * order, since the composer matches slots by position.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.MutableFloatState;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.interaction.InteractionSource;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PreferenceSliderContent implements Function2 {
    public final float sliderValue;
    public final SharedPreferences preferences;
    public final MutableFloatState onSelect;
    public final MutableState expandedState;
    public final List options;
    public final Thunk label;
    public final MutableState checkedState;
    public final UnaryFunction trailingContent;

    public PreferenceSliderContent(float f, SharedPreferences sharedPreferences, MutableFloatState parcelableFloatState, MutableState mutableState2, List list, Thunk thunk, MutableState mutableState22, UnaryFunction unaryFunction) {
        this.sliderValue = f;
        this.preferences = sharedPreferences;
        this.onSelect = parcelableFloatState;
        this.expandedState = mutableState2;
        this.options = list;
        this.label = thunk;
        this.checkedState = mutableState22;
        this.trailingContent = unaryFunction;
    }

    /**
     * obj is the Composer and obj2 the changed-flags int. The result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedBits = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        // Low bits equal to 2 mean no input changed. If the composer also allows skipping, the
        // whole group is skipped.
        if (changedBits == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Each group key is a fixed integer that ties a remembered slot to its call site.
            // Changing or reusing a key would mismatch the slots on recomposition.
            composer.startReplaceableGroup(749744711);
            Object objRememberedValue = composer.rememberedValue();
            // Comparing a slot's value with this object by identity shows whether the slot has
            // been filled yet.
            Object empty = ThemeDefaults2.defaultSpacing;
            MutableFloatState parcelableFloatState2 = this.onSelect;
            // The lambda receives the state object itself, not its current value, so it is
            // remembered with no change keys.
            if (objRememberedValue == empty) {
                objRememberedValue = new OnSelectLambda(parcelableFloatState2, 3);
                composer.updateRememberedValue(objRememberedValue);
            }
            UnaryFunction offsetProvider = (UnaryFunction) objRememberedValue;
            composer.endReplaceGroup();
            Modifier offsetModifier = OffsetKt.offset(emptyModifier, offsetProvider);
            composer.startReplaceableGroup(749747738);
            float f = this.sliderValue;
            boolean zChanged = composer.changed(f);
            SharedPreferences sharedPreferences = this.preferences;
            // The non-short-circuit | makes both changed() calls run every time. This keeps the
            // composer's slot sequence the same whether or not the first value changed.
            boolean zChanged2 = zChanged | composer.changed(sharedPreferences);
            Object objRememberedValue2 = composer.rememberedValue();
            // The pointer handler is rebuilt only when sliderValue or preferences differ from the
            // last composition.
            if (zChanged2 || objRememberedValue2 == empty) {
                SliderLambda sliderLambda = new SliderLambda(f, sharedPreferences, parcelableFloatState2, this.expandedState, 0);
                composer.updateRememberedValue(sliderLambda);
                objRememberedValue2 = sliderLambda;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) objRememberedValue2;
            composer.endReplaceGroup();
            Modifier modifierPointerInput = EmptyState3.pointerInput(offsetModifier, unit, handler);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ImageDecoder.defaultAlignment, false);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode = composer.getCurrentCompositionLocalMap();
            Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, modifierPointerInput);
            ComposeHelpers.instance.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.CONSTRUCTOR;
            // From here until endNode, the calls emit the box layout node. The node is created on
            // first insertion and reused afterwards, then its measure policy, locals, key and
            // modifier are set in that order.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.SET_MEASURE_POLICY, boxMeasurePolicy);
            Updater.set(composer, ComposeNodeSetters.SET_NODE, currentNode);
            Function2 nodeSetter = ComposeNodeSetters.SET_KEY;
            // The composite key hash is written only on insertion or when it differs from the
            // stored one, which avoids redundant updates.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateKey(iHashCode, composer, iHashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.SET_MODIFIER, scopedModifier);
            composer.startReplaceableGroup(-832821083);
            Object objRememberedValue3 = composer.rememberedValue();
            // The same remembered object goes to combinedClickable and to pressScaleModifier, so
            // the click and the press-scale effect share it.
            CacheTask cacheTask = (CacheTask) (objRememberedValue3 == empty ? StringBuilders.createCacheState(composer) : objRememberedValue3);
            composer.endReplaceGroup();
            RoundedCornerShape roundedShape = CornerRadii.DEFAULT;
            long j = Color2.DEFAULT_COLOR;
            Modifier tintedModifier = ComposeUtils.withTint(ThemeDefaults.auroraModifier(UiCalls.size(emptyModifier, 56), ThemeDefaults.colors, roundedShape, composer), roundedShape);
            InteractionSource interactionSource = (InteractionSource) composer.consume(androidx.compose.foundation.d.a_4);
            composer.startReplaceableGroup(-832778490);
            List list = this.options;
            boolean zChanged3 = composer.changed(list);
            Object objRememberedValue4 = composer.rememberedValue();
            MutableState checked = this.checkedState;
            // The click action is rebuilt only when the options list changes, and it also holds
            // checkedState.
            if (zChanged3 || objRememberedValue4 == empty) {
                objRememberedValue4 = new TeamBotFilterLambda(list, checked, 3);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Thunk filterAction = (Thunk) objRememberedValue4;
            composer.endReplaceGroup();
            Thunk thunk = this.label;
            // The label thunk serves as the surface content and is also passed to
            // combinedClickable. The modifier chain adds a shadow tinted from Color2.BASE at alpha
            // 0.2 on the same rounded shape.
            CatalogCategoryRowKt.ShowSurface(thunk, ResultKt.applyShadowDefaults(ThemeDefaults.pressScaleModifier(UiCalls.combinedClickable(tintedModifier, cacheTask, interactionSource, filterAction, thunk, 444), cacheTask, 0.0f, composer, 48, 2), 8, roundedShape, Color2.withAlpha(Color2.BASE, 0.2f), 0L, 20), roundedShape, j, 0L, DefaultPaddings.padding(6, 14), null, ResourceRef.DEFAULT, composer, 12585984, 80);
            // checkedState decides whether the menu below is shown.
            boolean zBooleanValue = (Boolean) checked.getValue();
            composer.startReplaceableGroup(-832756713);
            Object objRememberedValue5 = composer.rememberedValue();
            if (objRememberedValue5 == empty) {
                // Built once and kept for every later composition; it works on checkedState to
                // dismiss the menu.
                objRememberedValue5 = new ActionToggleRunner(checked, 19);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Thunk dismissAction = (Thunk) objRememberedValue5;
            composer.endReplaceGroup();
            MenuComponents.ShowMenu(zBooleanValue, dismissAction, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, ActionParser.rememberComposableLambda(1121498532, new DropdownMenuContent(list, this.trailingContent, checked), composer), composer, 48, 48);
            // Closes the node opened with startNode. Omitting it or moving it would misplace every
            // later node in the tree.
            composer.endNode();
        }
        return unit;
    }
}
