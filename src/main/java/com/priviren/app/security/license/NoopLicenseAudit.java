/*
 * Implements LicenseAudit without keeping anything: record discards each event, and recent returns
 * the same shared a50.a_4 list whatever the limit.
 */
package com.priviren.app.security.license;

import app.core.Ll0;
import kotlin.collections.EmptyList;

import java.util.List;

/** No-op {@link LicenseAudit}: records nothing and returns no records. */
public final class NoopLicenseAudit implements LicenseAudit {
    public static final int $stable = 0;

    public static final NoopLicenseAudit INSTANCE = new NoopLicenseAudit();

    private NoopLicenseAudit() {}

    @Override
    public void record(LicenseAuditEvent event, long nowMs, String licenseId) {
        Ll0.x(event, "event");
    }

    @Override
    public List<LicenseAuditRecord> recent(int limit) {
        return EmptyList.INSTANCE;
    }
}
