/*
 * Holds every argument of one ConnectorUi.OptionsDialog call, including the Compose change and
 * default bitmasks, so the dialog can be called again later as a Function2. Compose passes the
 * Composer as the first argument of invoke, and the second argument is ignored. Both branches of
 * invoke make the same OptionsDialog call from the same stored fields. All stored values are final
 * and are read unchanged on every call.
 */
package app.core;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper2 implements Function2 {
    /**
     * Comes from the last constructor parameter. Case 0 and the default branch are identical, so
     * every value leads to the same call.
     */
    public final int kind;
    public final boolean cancelEnabled;
    public final Thunk onDismiss;
    public final Modifier contentAlignment;
    public final long color;
    public final ScrollState outerTextStyle;
    public final dT0 properties;
    public final TaskScheduler dialogPaddings;
    public final long contentColor;
    public final float absoluteElevation;
    public final float squeezeMultiplier;
    public final pr border;
    public final float windowInsets;
    public final boolean confirmAction;
    public final ComposableLambdaImpl outerTextStyleMeasured;
    /**
     * changed and changed1 are the two Compose change bitmasks from the original call, and
     * defaults is its default-parameter mask. All three are passed back into OptionsDialog.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The constructor order differs from the field order. The three bitmasks arrive as i, i2 and
     * i3, and kind arrives last as i4, so a misplaced argument silently changes the stored masks.
     */
    public ComposableCallWrapper2(boolean z, Thunk thunk, Modifier modifier2, long j, ScrollState metricsHolder, dT0 popupProperties, TaskScheduler taskScheduler, long j2, float f, float f2, pr borderStroke, float f3, boolean z2, ComposableLambdaImpl composableLambda4, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.cancelEnabled = z;
        this.onDismiss = thunk;
        this.contentAlignment = modifier2;
        this.color = j;
        this.outerTextStyle = metricsHolder;
        this.properties = popupProperties;
        this.dialogPaddings = taskScheduler;
        this.contentColor = j2;
        this.absoluteElevation = f;
        this.squeezeMultiplier = f2;
        this.border = borderStroke;
        this.windowInsets = f3;
        this.confirmAction = z2;
        this.outerTextStyleMeasured = composableLambda4;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Only the first argument is used. It must be a Composer, or the cast throws
        // ClassCastException.
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                boolean z = this.cancelEnabled;
                Thunk thunk = this.onDismiss;
                Modifier modifier2 = this.contentAlignment;
                long j = this.color;
                ScrollState metricsHolder = this.outerTextStyle;
                dT0 popupProperties = this.properties;
                TaskScheduler taskScheduler = this.dialogPaddings;
                long j2 = this.contentColor;
                float f = this.absoluteElevation;
                float f2 = this.squeezeMultiplier;
                pr borderStroke = this.border;
                float f3 = this.windowInsets;
                boolean z2 = this.confirmAction;
                ComposableLambdaImpl composableLambda4 = this.outerTextStyleMeasured;
                int i2 = this.changed;
                int i3 = this.changed1;
                // changed is ORed with 1 before updateChangedFlags, which sets its lowest bit as
                // Compose restart lambdas do. changed1 goes through updateChangedFlags unmodified,
                // and defaults is passed as stored.
                ConnectorUi.OptionsDialog(z, thunk, modifier2, j, metricsHolder, popupProperties, taskScheduler, j2, f, f2, borderStroke, f3, z2, composableLambda4, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), RecomposeScopeImplKt.updateChangedFlags(i3), this.defaults);
                return Unit.INSTANCE;
            default:
                boolean z3 = this.cancelEnabled;
                Thunk thunk2 = this.onDismiss;
                Modifier modifier22 = this.contentAlignment;
                long j3 = this.color;
                ScrollState metricsHolder2 = this.outerTextStyle;
                dT0 popupProperties2 = this.properties;
                TaskScheduler taskScheduler2 = this.dialogPaddings;
                long j4 = this.contentColor;
                float f4 = this.absoluteElevation;
                float f5 = this.squeezeMultiplier;
                pr borderStroke2 = this.border;
                float f6 = this.windowInsets;
                boolean z4 = this.confirmAction;
                ComposableLambdaImpl composableLambda42 = this.outerTextStyleMeasured;
                int i4 = this.changed;
                int i5 = this.changed1;
                ConnectorUi.OptionsDialog(z3, thunk2, modifier22, j3, metricsHolder2, popupProperties2, taskScheduler2, j4, f4, f5, borderStroke2, f6, z4, composableLambda42, composer, RecomposeScopeImplKt.updateChangedFlags(i4 | 1), RecomposeScopeImplKt.updateChangedFlags(i5), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
