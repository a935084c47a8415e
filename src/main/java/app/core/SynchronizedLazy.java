/*
 * A lazy value computed at most once with double-checked locking on its own instance. After the
 * first computation the initializer is released and the value is never reset.
 */
package app.core;

import java.io.Serializable;

final public class SynchronizedLazy implements ValueSource3, Serializable {
    public Thunk initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Thunk initializer) {
        AppUtilsKt2.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    @Override
    public Object getValue() {
        // The fast path is a lock-free volatile read; it works because value is published only
        // after it is assigned.
        Object _v1 = this.value;
        Object uninitialized = UninitializedValue.INSTANCE;
        if (_v1 != uninitialized) {
            return _v1;
        } else {
            synchronized(this.lock) {
                // The value is checked again inside the lock, because another thread may have
                // computed it between the first read and taking the lock.
                _v1 = this.value;
                if (_v1 == uninitialized) {
                    Thunk pending = this.initializer;
                    AppUtilsKt2.checkNotNull(pending);
                    _v1 = pending.invoke();
                    this.value = _v1;
                    // Clearing initializer drops what it references. The check below relies on
                    // this running only once, while value is still the uninitialized marker.
                    this.initializer = null;
                }

                return _v1;
            }
        }
    }

   @Override
    public String toString() {
        // toString does not trigger initialization; before the first getValue it returns a fixed
        // message.
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

}
