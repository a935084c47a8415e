/*
 * Gives each thread its own Mac, set up for the config's algorithm and key, because a Mac instance
 * carries state during a computation and is not meant to be shared between threads.
 */
package app.core;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {
    public final MacConfig config;

    public MacThreadLocal(MacConfig macConfig) {
        this.config = macConfig;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        MacConfig macConfig = this.config;
        try {
            Mac mac = (Mac) RuntimeFlavor.secondary.backend.getInstance(macConfig.algorithm);
            mac.init(macConfig.key);
            return mac;
        } catch (GeneralSecurityException e) {
            // Wrapped because initialValue cannot throw a checked exception.
            throw new IllegalStateException(e);
        }
    }
}
