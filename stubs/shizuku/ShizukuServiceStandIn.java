// Stand-in for the Shizuku service (a device's privileged service, run by the Shizuku manager app and
// handed to apps as a binder): not rebuilt; it answers the calls the app's Shizuku library makes.
package shizuku;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuApplication;
import moe.shizuku.server.IShizukuService;
import moe.shizuku.server.IShizukuServiceConnection;
import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuApiConstants;

/**
 * A running Shizuku service (API 13, uid 2000 as when started over adb) that {@link #start} hands to the app as the
 * manager app's provider does. The app attaches and learns whether it holds the permission; a permission request is
 * allowed at once, as when the user taps Allow in the manager's dialog, and the answer goes back to the app.
 * {@link #stop} is the service ending. Calls the app's code does not make (processes, user services, flags) are
 * refused.
 */
public final class ShizukuServiceStandIn extends IShizukuService.Stub {
    public static final int UID = 2000;
    private final String packageName;
    private IShizukuApplication application;
    private boolean granted;

    private ShizukuServiceStandIn(String packageName) {
        this.packageName = packageName;
    }

    /** Starts the service for the app [packageName] and hands its binder to the app's Shizuku library. */
    public static ShizukuServiceStandIn start(String packageName) {
        ShizukuServiceStandIn service = new ShizukuServiceStandIn(packageName);
        Shizuku.onBinderReceived(service.asBinder(), packageName);
        return service;
    }

    /** The service ends: the app's library drops its binder. */
    public void stop() {
        Shizuku.onBinderReceived(null, packageName);
    }

    @Override public int getVersion() { return ShizukuApiConstants.SERVER_VERSION; }
    @Override public int getUid() { return UID; }
    @Override public int checkPermission(String permission) { return 0; }
    @Override public String getSELinuxContext() { return "u:r:shell:s0"; }
    @Override public boolean checkSelfPermission() { return granted; }
    @Override public boolean shouldShowRequestPermissionRationale() { return false; }

    @Override
    public void requestPermission(int requestCode) throws RemoteException {
        granted = true;
        Bundle reply = new Bundle();
        reply.putBoolean(ShizukuApiConstants.REQUEST_PERMISSION_REPLY_ALLOWED, true);
        if (application != null) application.dispatchRequestPermissionResult(requestCode, reply);
    }

    @Override
    public void attachApplication(IShizukuApplication application, Bundle args) throws RemoteException {
        this.application = application;
        Bundle reply = new Bundle();
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_UID, UID);
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_VERSION, ShizukuApiConstants.SERVER_VERSION);
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_PATCH_VERSION, ShizukuApiConstants.SERVER_PATCH_VERSION);
        reply.putString(ShizukuApiConstants.BIND_APPLICATION_SERVER_SECONTEXT, getSELinuxContext());
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_PERMISSION_GRANTED, granted);
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_SHOULD_SHOW_REQUEST_PERMISSION_RATIONALE, false);
        application.bindApplication(reply);
    }

    @Override public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) { throw new UnsupportedOperationException("newProcess"); }
    @Override public String getSystemProperty(String name, String defaultValue) { return defaultValue; }
    @Override public void setSystemProperty(String name, String value) { throw new UnsupportedOperationException("setSystemProperty"); }
    @Override public int addUserService(IShizukuServiceConnection conn, Bundle options) { throw new UnsupportedOperationException("addUserService"); }
    @Override public int removeUserService(IShizukuServiceConnection conn, Bundle options) { throw new UnsupportedOperationException("removeUserService"); }
    @Override public void exit() { stop(); }
    @Override public void attachUserService(IBinder binder, Bundle options) { throw new UnsupportedOperationException("attachUserService"); }
    @Override public void dispatchPackageChanged(Intent intent) { }
    @Override public boolean isHidden(int uid) { return false; }
    @Override public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) { }
    @Override public int getFlagsForUid(int uid, int mask) { return 0; }
    @Override public void updateFlagsForUid(int uid, int mask, int value) { }
}
