/*
 * A checked exception that carries a LicenseInvalidReason. Its message is the reason's enum name,
 * and getReason returns the reason given to the constructor.
 */
package com.priviren.app.security.license;

import app.core.Ll0;

public final class LicenseStoreException extends Exception {
    public static final int $stable = 0;

    private final LicenseInvalidReason reason;

    public LicenseStoreException(LicenseInvalidReason reason) {
        super(reason.name());
        Ll0.x(reason, "reason");
        this.reason = reason;
    }

    public final LicenseInvalidReason getReason() {
        return this.reason;
    }
}
