/*
 * Supplies one of two preference stores for rclone backup remotes on each call: kind 0 opens the
 * plain store in private mode, and any other kind opens the encrypted secrets store.
 */
package app.core;

import com.priviren.app.backup.remote.RcloneRemoteStore;

public final class BackupPrefsProvider implements Thunk {
    public final int kind;
    public final RcloneRemoteStore context;

    public BackupPrefsProvider(RcloneRemoteStore backupHolder, int i) {
        this.kind = i;
        this.context = backupHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.context.context.getSharedPreferences("backup_rclone_remotes", 0);
            default:
                return EncryptedPrefsKt.openEncryptedPrefs(this.context.context, "backup_rclone_secrets");
        }
    }
}
