// Members of AppearanceKt (app/core/AppearanceKt.java) that wait for files still out of the build. They belong to
// AppearanceKt and move back there, bodies unchanged but for name joins, once what they wait for compiles
// (AppearanceScreen is back in AppearanceKt):
// - FontSizeRow (one slider row of that screen): ParcelableFloatState.kt (excluded), SliderHelper, FloatClosedRange,
//   the missing lambdas FontSizeStepChanged / FontSizeRowUpdate, AetherColors, the composer node members (inserting,
//   compositionKey, currentNode), UiModifier, ComposerNode, NodeSetter, CompositionLocalKey, ColumnMeasure, Alignment names.
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import static app.core.AppearanceKt.getAppearancePrefs;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.Typography;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public abstract class AppearanceKtOther {

    /**
     * Draws one titled slider row. The argument i is the stored step, unaryFunction is wrapped
     * into the slider's finish callback, and z adds a divider under the row.
     */
    public static final void FontSizeRow(final String str, final int i, final UnaryFunction unaryFunction, final boolean z, Composer composer, final int i2) {
        final String str2;
        int i3;
        composer.startRestartGroup(1089848006);
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(str) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer.changedInstance(unaryFunction) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composer.changed(z) ? 2048 : 1024;
        }
        // 1171 covers the "changed" and "unchanged" bits of all four arguments. 1170 means every
        // argument is known unchanged, which is the only case where the row is skipped.
        if ((i3 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A step missing from fontSizeSteps gives an index of -1, which is coerced to 0. For
            // example, step 5 shows as "XS".
            int iIndexOf = AppearanceKt.fontSizeSteps.indexOf(Integer.valueOf(i));
            List list = AppearanceKt.fontSizeSteps;
            int iCoerceIn2 = AetherUiKt.coerceIn(iIndexOf, 0, ListFactory.lastIndex(list));
            composer.startReplaceableGroup(1843641279);
            // True when i changed, which resets the slider position to the new step. Otherwise the
            // remembered position survives recomposition during a drag.
            boolean zChanged = (i3 & 112) == 32;
            Object objRememberedValue = composer.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new ParcelableFloatState(iCoerceIn2);
                composer.updateRememberedValue(objRememberedValue);
            }
            final ParcelableFloatState parcelableFloatState = (ParcelableFloatState) objRememberedValue;
            composer.endReplaceGroup();
            // The slider holds a float index, so it is rounded before the label lookup. For
            // example, 2.6 rounds to 3, which shows "Medium".
            int iRoundFloatToInt = Closeables.roundFloatToInt(parcelableFloatState.readValue());
            List list2 = AppearanceKt.fontSizeLabels;
            // An index outside fontSizeLabels falls back to the "Default" label.
            if (iRoundFloatToInt >= 0 && iRoundFloatToInt < list2.size()) {
                str2 = (String) list2.get(iRoundFloatToInt);
            } else {
                str2 = "Default";
            }
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier modifierO = UiCalls.padding(emptyModifier, 16, 8);
            StackMeasurePolicy measurePolicy = LayoutFactory.rememberBoxMeasurePolicy(Alignments.alignmentCenter, LayoutTokens.centerVertically, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierO);
            ComposeHelpers.helper.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, nodeSetter, measurePolicy);
            Function2 nodeSetter2 = ComposeNodeSetters.setLocalMap;
            NodeUpdater.set(composer, nodeSetter2, currentNode);
            Function2 nodeSetter3 = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtils.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = ComposeNodeSetters.setModifier;
            NodeUpdater.set(composer, nodeSetter4, modifierRememberModifierScoped);
            // Title and current size label
            Modifier modifierE = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            AlignmentHorizontal alignmentHorizontalStart = Alignments.start;
            Alignment.Vertical alignmentVerticalCenter = LayoutTokens.center;
            MeasurePolicy columnMeasureRememberCachedValue = RememberHelper.rememberCachedValue(alignmentHorizontalStart, alignmentVerticalCenter, composer, 54);
            int compositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, modifierE);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, nodeSetter, columnMeasureRememberCachedValue);
            NodeUpdater.set(composer, nodeSetter2, currentNode2);
            if (composer.getInserting() || !AppUtils.objectsEqual(composer.rememberedValue(), compositeKeyHash2)) {
                ComposerUtils.updateCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, nodeSetter3);
            }
            NodeUpdater.set(composer, nodeSetter4, modifierRememberModifierScoped2);
            ProvidableCompositionLocal typographyLocal = LocalColorScheme.localTypography;
            String str3 = str;
            TextComposables.textField(str3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getBodyLarge(), composer, i3 & 14, 0, 65534);
            TextStyle labelStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
            ProvidableCompositionLocal colorLocal = ColorLocal.localAetherColors;
            TextComposables.textField(str2, null, ((AetherColors) composer.consume(colorLocal)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
            composer.endNode();
            // Slider between a small and a large "A"
            Modifier modifierE2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            MeasurePolicy columnMeasureRememberCachedValue2 = RememberHelper.rememberCachedValue(Alignments.alignmentStart, alignmentVerticalCenter, composer, 48);
            int compositeKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer, modifierE2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, nodeSetter, columnMeasureRememberCachedValue2);
            NodeUpdater.set(composer, nodeSetter2, currentNode3);
            if (composer.getInserting() || !AppUtils.objectsEqual(composer.rememberedValue(), compositeKeyHash3)) {
                ComposerUtils.updateCompositeKeyHash(compositeKeyHash3, composer, compositeKeyHash3, nodeSetter3);
            }
            NodeUpdater.set(composer, nodeSetter4, modifierRememberModifierScoped3);
            TextComposables.textField("A", null, ((AetherColors) composer.consume(colorLocal)).textSecondary, ComposeSupport.intToPackedFloat(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            float fReadValue = parcelableFloatState.readValue();
            // This range spans the six indices of fontSizeSteps (0 to 5) and must change together
            // with those lists.
            FloatClosedRange floatClosedRange = new FloatClosedRange(0.0f, 5.0f);
            if (!(1.0f > 0.0)) {
                InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            Modifier modifier2P = androidx.compose.foundation.layout.PaddingKt.padding(new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true), 8, 0.0f, 2);
            composer.startReplaceableGroup(-969087655);
            // The value-change callback is rebuilt only when the slider state object changes.
            boolean zChanged2 = composer.changed(parcelableFloatState);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new FontSizeStepChanged(parcelableFloatState, 0);
                composer.updateRememberedValue(objRememberedValue2);
            }
            UnaryFunction unaryFunction2 = (UnaryFunction) objRememberedValue2;
            composer.endReplaceGroup();
            composer.startReplaceableGroup(-969085531);
            // The finish callback is rebuilt when the state changes or when unaryFunction is
            // reported changed (flag bits 896 == 256).
            boolean zChanged3 = composer.changed(parcelableFloatState) | ((i3 & 896) == 256);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue3 == empty) {
                objRememberedValue3 = new LambdaDispatcher(unaryFunction, 6, parcelableFloatState);
                composer.updateRememberedValue(objRememberedValue3);
            }
            composer.endReplaceGroup();
            SliderHelper.slider(fReadValue, unaryFunction2, modifier2P, false, floatClosedRange, 4, (Thunk) objRememberedValue3, null, null, composer, 196608, 392);
            TextComposables.textField("A", null, ((AetherColors) composer.consume(colorLocal)).textSecondary, ComposeSupport.intToPackedFloat(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.endNode();
            composer.endNode();
            // The divider is drawn only when the caller asks for it, typically on every row but
            // the last.
            if (z) {
                long dividerColor = Color2.withAlpha(((AetherColors) composer.consume(colorLocal)).borderColor, 0.5f);
                Dividers.DividerLine(UiCalls.background(UiCalls.height(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 16, 0.0f, 14, 0.0f, 10), (float) 0.5), dividerColor, ActionParser.cardColors), composer, 0);
            }
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        // The snapshot re-invokes this row with its original arguments on a scoped recomposition.
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new FontSizeRowUpdate(str, i, unaryFunction, z, i2));
        }
    }
}
