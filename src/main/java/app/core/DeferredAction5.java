/*
 * Runs one of four deferred actions on a stored target and always returns Unit. The action code
 * picks the action and the enabled flag gates it. Code 0 runs a thunk, code 1 completes a result
 * owner's pending deferred, code 2 turns on edge-to-edge drawing for the main activity, and any
 * other code launches a content picker.
 */
package app.core;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import kotlinx.coroutines.CompletableDeferred;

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
        // Each case casts target to the type its code expects, so a code paired with the wrong
        // target throws ClassCastException.
        switch (this.action) {
            case 0:
                if (z) {
                    ((Thunk) obj).invoke();
                }
                return unit;
            case 1:
                if (z) {
                    CompletableDeferred pending = ((ResultOwner) obj).pending();
                    // A missing deferred is skipped. Completing a deferred that is already
                    // complete returns false and changes nothing.
                    if (pending != null) {
                        pending.complete(unit);
                    }
                }
                return unit;
            case 2:
                // When enabled is true the bars get a dark style, otherwise a light one; both
                // styles use a scrim colour of 0.
                SystemBarStyle style = z ? SystemBarStyle.Companion.dark(0) : SystemBarStyle.Companion.light(0, 0);
                ComponentActivity activity = (MainActivity) obj;
                AppUtilsKt2.checkParameterNotNull(activity, "<this>");
                // Both bars take the same style and the decor view's resources, so they always agree.
                EdgeToEdge.enable(activity, style, style);
                return unit;
            default:
                if (!z) {
                    ((ManagedActivityResultLauncher) obj).launch("*/*");
                }
                return unit;
        }
    }
}
