/*
 * Bridges platform window-insets animation callbacks to the host object a_4, and keeps one YN1
 * state per running WindowInsetsAnimation in map d. The first callback that sees an animation
 * creates its entry through a(), and later callbacks reuse that entry. onEnd hands the state to
 * the host and then drops it. onProgress refreshes each state's fraction and passes the host a
 * reused list of states.
 */
package a;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class VN1 extends WindowInsetsAnimation.Callback {
    /**
     * Read-only view over c, created once, so the host sees each frame's states without a new
     * wrapper on every call.
     */
    public List b;
    public ArrayList c;
    public final HashMap d;
    public final AH a_4;

    public VN1(AH a_4) {
        // The host's a_4 value is what the platform Callback constructor takes as its dispatch
        // mode.
        super(a_4.a_4);
        this.d = new HashMap<>();
        this.a_4 = a_4;
    }

    public final YN1 a(WindowInsetsAnimation windowInsetsAnimation) {
        YN1 state = (YN1) this.d.get(windowInsetsAnimation);
        if (state == null) {
            state = new YN1(0, null, 0L);
            // The WN1 wrapper is attached only on API 30 and later.
            if (Build.VERSION.SDK_INT >= 30) {
                state.a_4 = new WN1(windowInsetsAnimation);
            }
            this.d.put(windowInsetsAnimation, state);
        }
        return state;
    }

    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        this.a_4.k(a(windowInsetsAnimation));
        // The entry is removed after the host has been notified, so a later animation object
        // starts with a fresh state.
        this.d.remove(windowInsetsAnimation);
    }

    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        AH host = this.a_4;
        // The state is created here, before host.l() runs, so the entry already exists when the
        // start and progress callbacks arrive.
        a(windowInsetsAnimation);
        host.l();
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        if (this.c == null) {
            this.b = Collections.unmodifiableList(this.c = new ArrayList(list.size()));
        } else {
            this.c.clear();
        }
        // Walks the platform list from last to first, so c holds the states in the reverse of the
        // given order.
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(size);
            YN1 state = a(windowInsetsAnimation);
            float fraction = windowInsetsAnimation.getFraction();
            state.a_4.d(fraction);
            this.c.add(state);
        }
        return this.a_4.m(lO1.c(null, windowInsets), this.b).b();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        zk0 compatBounds = this.a_4.n(a(windowInsetsAnimation), new zk0(bounds));
        H0.n();
        return H0.i(((Jk0) compatBounds.b).d(), ((Jk0) compatBounds.c_2).d());
    }
}
