package app.core;

import androidx.activity.compose.ManagedActivityResultLauncher;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.priviren.app.MainActivity;
import kotlin.Unit;

public final class DeferredAction5 implements Thunk {

    public final boolean enabled;

    public final int action;

    public final Object target;

    public DeferredAction5(int i, Object obj, boolean z) {
        this.action = i;
        this.enabled = z;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean z = this.enabled;
        Object obj = this.target;
        switch (this.action) {
            case 0:
                if (z) {
                    ((Thunk) obj).invoke();
                }
                return unit;
            case 1:
                if (z) {
                    PendingResult pending = ((ResultOwner) obj).pending();
                    // With no pending result, nothing is waiting and the call does nothing.
                    if (pending != null) {
                        ((PendingResultImpl) pending).complete(unit);
                    }
                }
                return unit;
            case 2:
                BarStyle style = z ? new BarStyle(2, LambdaDispatch3.darkCheck) : new BarStyle(0, LambdaDispatch3.lightCheck);
                int scrim = SystemBarDefaults.scrimColor;
                Activity activity = (MainActivity) obj;
                AppUtilsKt2.checkParameterNotNull(activity, "<this>");
                View decorView = activity.getWindow().getDecorView();
                AppUtilsKt2.requireNonNullNamed(decorView, "window.decorView");
                Resources resources = decorView.getResources();
                AppUtilsKt2.requireNonNullNamed(resources, "view.resources");
                UnaryFunction unaryFunction = style.darkResolver;
                // Both bars take their dark flag from the same resolver and the decor view's
                // resources, so they always agree.
                boolean statusBarDark = ((Boolean) unaryFunction.invoke(resources)).booleanValue();
                Resources resources2 = decorView.getResources();
                AppUtilsKt2.requireNonNullNamed(resources2, "view.resources");
                boolean navigationBarDark = ((Boolean) unaryFunction.invoke(resources2)).booleanValue();
                int i = Build.VERSION.SDK_INT;
                // Levels are tested from highest down with >=. A newer check must come before an
                // older one, or it is never reached.
                SystemBarsPainter painter = i >= 30 ? new SystemBarsPainterApi30() : i >= 29 ? new SystemBarsPainterApi29() : i >= 28 ? new SystemBarsPainterApi28() : new SystemBarsPainter();
                Window window = activity.getWindow();
                AppUtilsKt2.requireNonNullNamed(window, "window");
                painter.applyStyles(style, style, window, decorView, statusBarDark, navigationBarDark);
                Window window2 = activity.getWindow();
                AppUtilsKt2.requireNonNullNamed(window2, "window");
                painter.applyWindow(window2);
                return unit;
            default:
                // Unlike the other branches, this one acts only when enabled is false.
                if (!z) {
                    ((ManagedActivityResultLauncher) obj).launch("*/*");
                }
                return unit;
        }
    }
}
