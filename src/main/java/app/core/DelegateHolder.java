/*
 * Wraps a single RippleTarget as a DelegateBase and stores it unchanged.
 */
package app.core;

public final class DelegateHolder implements DelegateBase {
    public final RippleTarget delegate;

    public DelegateHolder(RippleTarget rippleTarget) {
        this.delegate = rippleTarget;
    }
}
