/*
 * Bundles a fixed enabled flag with a pending reference that starts as null and a progress cell
 * that starts at zero.
 */
package app.chat;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicFlagHolder {
    public final boolean enabled;
    public final AtomicReference pending;
    public final FloatCell progress;

    public AtomicFlagHolder(boolean z) {
        this.enabled = z;
        this.pending = new AtomicReference<>(null);
        this.progress = new FloatCell(0.0f);
    }
}
