/*
 * Coroutine body that runs once per launch against the given activity. When AppCounters.counter is
 * above zero, it hides the inset types in mask 8 through an insets controller chosen by SDK level,
 * then sets lightStatusBarState to true. There is no suspension point, so each run finishes
 * synchronously.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.priviren.app.MainActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StatusBarStyleEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final MutableState lightStatusBarState;

    public StatusBarStyleEffect(MainActivity mainActivity, MutableState mutableState2, Continuation continuation2) {
        super(2, continuation2);
        this.activity = mainActivity;
        this.lightStatusBarState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each run gets a fresh instance that carries the same activity and state.
        return new StatusBarStyleEffect(this.activity, this.lightStatusBarState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once and the method returns Unit rather than a suspension marker. This
        // holds because invokeSuspend never suspends.
        StatusBarStyleEffect statusBarStyleEffect = (StatusBarStyleEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        statusBarStyleEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainActivity mainActivity = this.activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumption value is a failure, it is rethrown before any window work.
        ComposeSupport.throwIfFailure(obj);
        // When the counter is zero or below, neither the window nor the state changes.
        if (AppCounters.counter.get() > 0) {
            Window window = mainActivity.getWindow();
            View decorView = mainActivity.getWindow().getDecorView();
            SpeechAdapter wxWindowInsets = new SpeechAdapter(decorView);
            // API 35 and up, API 30 to 34, and below 30 each get a different controller, all
            // wrapping the same window and decor-view wrapper.
            int i = Build.VERSION.SDK_INT;
            (i >= 35 ? new WindowInsetsController2(window, wxWindowInsets) : i >= 30 ? new InsetsPolicyApi30(window, wxWindowInsets) : new InsetsPolicyLegacy(window, wxWindowInsets)).hide(8);
            // The state is set only after hide returns, so a throw in hide leaves it unchanged.
            this.lightStatusBarState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
