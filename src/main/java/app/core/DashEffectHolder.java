/*
 * Wraps a single DashPathEffect so it can be kept and passed as one immutable value.
 */
package app.core;

import android.graphics.DashPathEffect;

public final class DashEffectHolder {
    public final DashPathEffect effect;

    public DashEffectHolder(DashPathEffect dashPathEffect) {
        this.effect = dashPathEffect;
    }
}
