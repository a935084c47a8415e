package com.priviren.app.backup.remote;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppLog;
import app.core.AppUtilsKt2;
import app.core.BackupPrefsProvider;
import app.core.JsonConfig3;
import app.core.RcloneRemote;
import app.core.RemoteSerializer;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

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

    /** The remotes as the last refresh read them, for the screens to observe. */
    public final MutableStateFlow<List<RcloneRemote>> remotes = StateFlowKt.MutableStateFlow(new ArrayList<>());

    private static KSerializer<List<RcloneRemote>> listSerializer() {
        return BuiltinSerializersKt.ListSerializer(RemoteSerializer.INSTANCE);
    }

    /** Every stored remote, in the order they were added; an unreadable list reads as empty. */
    public final List<RcloneRemote> getAll() {
        String json = getPrefs().getString("remotes", null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            return new ArrayList<>(JsonConfig3.JSON.decodeFromString(listSerializer(), json));
        } catch (Exception e) {
            AppLog.INSTANCE.e("Rclone", "[Rclone] stored remotes unreadable: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /** Replaces the stored list of remotes. */
    public final void save(List<RcloneRemote> remotes) {
        getPrefs().edit().putString("remotes", JsonConfig3.JSON.encodeToString(listSerializer(), remotes)).apply();
    }

    public final RcloneRemote find(String name) {
        for (RcloneRemote remote : getAll()) {
            if (remote.name.equals(name)) {
                return remote;
            }
        }
        return null;
    }

    /** Reads the stored remotes again into remotes. */
    public final void refresh() {
        this.remotes.setValue(getAll());
    }
}
