/*
 * Recomposition callback for an alert dialog. It holds every argument the dialog composable
 * received, including colors as packed longs, the elevation and both change masks. On each invoke
 * it passes them back to Dialogs.alertDialog with the caller's composer. The integer second
 * argument is read and discarded. The first mask gets its lowest bit set before
 * updateChangedFlags, while the default mask goes through updateChangedFlags unchanged.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Recomposition lambda that calls the alert dialog composable again with the captured arguments.
 */
public final class RechargeContentLambda extends Lambda implements Function2 {
    public final Thunk onDismissRequest;
    public final ComposableLambdaImpl confirmButton;
    public final Modifier modifier;
    public final Function2 dismissButton;
    public final Function2 icon;
    public final Function2 title;
    public final Function2 text;
    public final TaskScheduler shape;
    public final long containerColor;
    public final long iconContentColor;
    public final long titleContentColor;
    public final long textContentColor;
    public final float tonalElevation;
    public final ViewConfig properties;
    public final int changed;
    public final int changedDefault;

    /**
     * Stores each argument as given, in the callee's parameter order. A new dialog parameter must
     * therefore be added here, in the fields and in invoke alike.
     */
    public RechargeContentLambda(Thunk onDismissRequest, ComposableLambdaImpl confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon, Function2 title, Function2 text, TaskScheduler shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation, ViewConfig properties, int changed, int changedDefault) {
        // Arity 2: the composer and the integer mask.
        super(2);
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.tonalElevation = tonalElevation;
        this.properties = properties;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int currentInt = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int currentInt1 = RecomposeScopeImplKt.updateChangedFlags(this.changedDefault);
        // The argument order must match alertDialog's parameters exactly, with the composer placed
        // after properties.
        Dialogs.alertDialog(this.onDismissRequest, this.confirmButton, this.modifier, this.dismissButton, this.icon, this.title, this.text, this.shape, this.containerColor, this.iconContentColor, this.titleContentColor, this.textContentColor, this.tonalElevation, this.properties, composer, currentInt, currentInt1);
        return Unit.INSTANCE;
    }
}
