/*
 * Factory callback with two behaviours chosen by kind, sharing loosely typed fields. In the
 * default case it takes a Context and builds a TerminalView with the stored typeface and font
 * size, attaches the emulator and the resize and tap callbacks, and returns the view. In case 0 it
 * takes a frame time as a Long and forwards it, with the animation scope held in a Ref and the
 * other stored objects, to SettingsWidgets.updateAnimationState.
 */
package app.core;

import androidx.compose.animation.core.AnimationState;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationScope;

import android.content.Context;
import android.graphics.Typeface;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class EmulatorViewFactory implements UnaryFunction
{
    public final int kind;
    public final Object typeface;
    public final float fontSize;
    public final Object emulator;
    public final Object onResize;
    public final Object onTap;
    
    /**
     * Fields are typed Object because each kind stores different things in them; in case 0,
     * typeface holds a Ref, emulator an Animation, onResize an AnimationState and onTap a
     * UnaryFunction.
     */
    public EmulatorViewFactory(final Object o, final float f0, final Object o1, final Object o2, final Object callback2, final int n) {
        this.kind = n;
        this.typeface = o;
        this.fontSize = f0;
        this.emulator = o1;
        this.onResize = o2;
        this.onTap = callback2;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                final Context context = (Context)o;
                // The context and the three stored objects are null-checked before any are wired
                // into the view.
                AppUtilsKt2.checkParameterNotNull(context, "ctx");
                final TerminalView terminalView = new TerminalView(context, (Typeface)this.typeface);
                terminalView.setFontSizeSp(this.fontSize);
                final TerminalEmulator terminalEmulator = (TerminalEmulator)this.emulator;
                final Object o2 = this.onResize;
                final Object onTap = this.onTap;
                AppUtilsKt2.checkParameterNotNull(terminalEmulator, "emulator");
                AppUtilsKt2.checkParameterNotNull((Function2)o2, "onResize");
                AppUtilsKt2.checkParameterNotNull((Thunk)onTap, "onTap");
                terminalView.emulator = terminalEmulator;
                terminalView.onResize = (Function2)o2;
                // The stored tap callback is installed as the view's onUpdate.
                terminalView.onUpdate = (Thunk)onTap;
                // The view is invalidated after the emulator is attached, so it redraws with the
                // new emulator.
                terminalView.invalidate();
                return terminalView;
            }
            case 0: {
                final long longValue = (Long)o;
                final Object value = ((Ref.ObjectRef)this.typeface).element;
                // The Ref must already be filled when a frame arrives; an empty Ref fails here
                // before the state update.
                AppUtilsKt2.checkNotNullValue(value);
                SettingsWidgets.updateAnimationState((AnimationScope)value, longValue, this.fontSize, (Animation)this.emulator, (AnimationState)this.onResize, (UnaryFunction)this.onTap);
                return Unit.INSTANCE;
            }
        }
    }
}
