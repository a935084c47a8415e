/*
 * Shares one holder with an initially empty AtomicReference and one ReservedHolder sentinel, both
 * created once when the class loads.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class LazyRefHolder {
    public static final LazyRefHolder INSTANCE;
    public static final ReservedHolder sentinel;
    public final AtomicReference value;

    static {
        LazyRefHolder atomicRefHolder = new LazyRefHolder();
        INSTANCE = atomicRefHolder;
        sentinel = new ReservedHolder();
    }

    public LazyRefHolder() {
        AtomicReference localAtomicReference = new AtomicReference<>();
        this.value = localAtomicReference;
    }
}
