package com.priviren.app.backup.remote;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppUtilsKt2;
import app.core.BackupPrefsProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The store of the rclone remotes backups go to (its entries are RcloneRemote, serial name
 * com.priviren.app.backup.remote.RcloneRemoteStore.Remote). The remotes are kept in the plain
 * preferences file "backup_rclone_remotes" and their secrets in the encrypted file
 * "backup_rclone_secrets"; both are opened on first use (BackupPrefsProvider kinds 0 and 1).
 */
public final class RcloneRemoteStore {
    public final Context context;
    public final Lazy prefs;
    public final Lazy secrets;

    public RcloneRemoteStore(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        this.context = context;
        this.prefs = LazyKt.lazy(new BackupPrefsProvider(this, 0));
        this.secrets = LazyKt.lazy(new BackupPrefsProvider(this, 1));
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs.getValue();
    }

    public final SharedPreferences getSecrets() {
        return (SharedPreferences) this.secrets.getValue();
    }
}
