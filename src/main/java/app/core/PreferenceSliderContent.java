package app.core;

import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

public final class PreferenceSliderContent implements Function2 {
    public final float sliderValue;
    public final SharedPreferences preferences;
    public final ParcelableFloatState onSelect;
    public final MutableState2 expandedState;
    public final List options;
    public final Thunk label;
    public final MutableState2 checkedState;
    public final UnaryFunction trailingContent;

    public PreferenceSliderContent(float f, SharedPreferences sharedPreferences, ParcelableFloatState parcelableFloatState, MutableState2 mutableState2, List list, Thunk thunk, MutableState2 mutableState22, UnaryFunction unaryFunction) {
        this.sliderValue = f;
        this.preferences = sharedPreferences;
        this.onSelect = parcelableFloatState;
        this.expandedState = mutableState2;
        this.options = list;
        this.label = thunk;
        this.checkedState = mutableState22;
        this.trailingContent = unaryFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // These are the two low bits of the changed flags. The value 2 means no input changed, so
        // a skipping composer can jump past the whole group.
        int changedBits = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        if (changedBits == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            composer.startReplaceableGroup(749744711);
            Object objRememberedValue = composer.rememberedValue();
            AppServices3 empty = ThemeDefaults2.defaultSpacing;
            ParcelableFloatState parcelableFloatState2 = this.onSelect;
            // This lambda is created only on first composition. onSelect is not a key, so a later
            // onSelect instance keeps the first lambda.
            if (objRememberedValue == empty) {
                objRememberedValue = new OnSelectLambda(parcelableFloatState2, 3);
                composer.updateRememberedValue(objRememberedValue);
            }
            UnaryFunction offsetProvider = (UnaryFunction) objRememberedValue;
            composer.endGroup(false);
            Modifier2 offsetModifier = androidx.compose.foundation.layout.a_2.j(emptyModifier, offsetProvider);
            composer.startReplaceableGroup(749747738);
            float f = this.sliderValue;
            boolean zChanged = composer.changed(f);
            SharedPreferences sharedPreferences = this.preferences;
            boolean zChanged2 = zChanged | composer.changed(sharedPreferences);
            Object objRememberedValue2 = composer.rememberedValue();
            // The handler is rebuilt only when sliderValue or preferences change. onSelect and
            // expandedState are captured but are not keys, so new instances of those alone reuse
            // the old handler.
            if (zChanged2 || objRememberedValue2 == empty) {
                SliderLambda sliderLambda = new SliderLambda(f, sharedPreferences, parcelableFloatState2, this.expandedState, 0);
                composer.updateRememberedValue(sliderLambda);
                objRememberedValue2 = sliderLambda;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) objRememberedValue2;
            composer.endGroup(false);
            Modifier2 modifierPointerInput = EmptyState3.pointerInput(offsetModifier, unit, handler);
            BoxMeasure boxMeasurePolicy = BoxKt.boxMeasurePolicy(ImageDecoder.defaultAlignment, false);
            // This is the key hash for the node. It is written only on insertion or when it
            // differs from the remembered value, which avoids redundant node updates.
            int iHashCode = Long.hashCode(composer.currentKey);
            ComposerNode currentNode = composer.currentNode();
            Modifier2 scopedModifier = ComposeUtils.rememberModifierScoped(composer, modifierPointerInput);
            ComposeHelpers.instance.getClass();
            CompositionLocalDefaults compositionLocalDefaults = ComposeNodeSetters.CONSTRUCTOR;
            // A node is created while inserting and reused on recomposition. The setters below
            // must run before endGroup(true) closes this node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.SET_MEASURE_POLICY, boxMeasurePolicy);
            Updater.set(composer, ComposeNodeSetters.SET_NODE, currentNode);
            NodeSetter nodeSetter = ComposeNodeSetters.SET_KEY;
            if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateKey(iHashCode, composer, iHashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.SET_MODIFIER, scopedModifier);
            composer.startReplaceableGroup(-832821083);
            Object objRememberedValue3 = composer.rememberedValue();
            // The object is remembered once and passed both to the click modifier and to
            // pressScaleModifier, so the two modifiers share it.
            CacheTask cacheTask = (CacheTask) (objRememberedValue3 == empty ? StringBuilders.createCacheState(composer) : objRememberedValue3);
            composer.endGroup(false);
            RoundedShape roundedShape = CornerRadii.DEFAULT;
            long j = Color2.DEFAULT_COLOR;
            Modifier2 tintedModifier = ComposeUtils.withTint(ThemeDefaults.auroraModifier(androidx.compose.foundation.layout.c.o(emptyModifier, 56), ThemeDefaults.colors, roundedShape, composer), roundedShape);
            InteractionSource interactionSource = (InteractionSource) composer.consume(androidx.compose.foundation.d.a_4);
            composer.startReplaceableGroup(-832778490);
            List list = this.options;
            // filterAction is rebuilt when options changes. checkedState is captured but is not a
            // key.
            boolean zChanged3 = composer.changed(list);
            Object objRememberedValue4 = composer.rememberedValue();
            MutableState2 checked = this.checkedState;
            if (zChanged3 || objRememberedValue4 == empty) {
                objRememberedValue4 = new TeamBotFilterLambda(list, checked, 3);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Thunk filterAction = (Thunk) objRememberedValue4;
            composer.endGroup(false);
            Thunk thunk = this.label;
            CatalogCategoryRowKt.ShowSurface(thunk, ResultKt.applyShadowDefaults(ThemeDefaults.pressScaleModifier(androidx.compose.foundation.a_2.f(tintedModifier, cacheTask, interactionSource, filterAction, thunk, 444), cacheTask, 0.0f, composer, 48, 2), 8, roundedShape, Color2.withAlpha(Color2.BASE, 0.2f), 0L, 20), roundedShape, j, 0L, DefaultPaddings.padding(6, 14), null, ResourceRef.DEFAULT, composer, 12585984, 80);
            // checkedState drives both the menu's visibility and, through the remembered toggle,
            // its dismissal.
            boolean zBooleanValue = (Boolean) checked.getValue();
            composer.startReplaceableGroup(-832756713);
            Object objRememberedValue5 = composer.rememberedValue();
            if (objRememberedValue5 == empty) {
                objRememberedValue5 = new ActionToggleRunner(checked, 19);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Thunk dismissAction = (Thunk) objRememberedValue5;
            composer.endGroup(false);
            MenuComponents.ShowMenu(zBooleanValue, dismissAction, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, ActionParser.rememberComposableLambda(1121498532, new DropdownMenuContent(list, this.trailingContent, checked), composer), composer, 48, 48);
            // This closes the node opened by startNode above.
            composer.endGroup(true);
        }
        return unit;
    }
}
