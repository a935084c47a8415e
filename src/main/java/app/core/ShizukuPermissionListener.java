/*
 * Handles a permission result for ShizukuBackend. It logs the request code and whether the grant
 * result was 0 (granted), and clears lastError only on a grant. It then runs onPermissionResult if
 * one is set, for denials as well as grants.
 */
package app.core;

import app.core.ff1;

public final class ShizukuPermissionListener implements ff1 {
    public final ShizukuBackend backend;

    public ShizukuPermissionListener(ShizukuBackend backend) {
        this.backend = backend;
    }

    public final void a(int requestCode, int grantResult) {
        ShizukuBackend backend = this.backend;
        Logger3 logger = Logger3.INSTANCE;
        StringBuilder s = new StringBuilder("permission result code=");
        s.append(requestCode);
        s.append(" grant=");
        s.append(grantResult == 0);
        logger.d("ShizukuBackend", s.toString());
        if (grantResult == 0) backend.lastError = null;
        PermissionCallback callback = backend.onPermissionResult;
        if (callback != null) callback.invoke();
    }
}
