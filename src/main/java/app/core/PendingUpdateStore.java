package app.core;

import android.content.SharedPreferences;

/**
 * The "pending_update" preferences: the update downloaded and waiting to be installed. The
 * preferences are opened on first use by the code that reads them and kept here.
 */
public final class PendingUpdateStore {
    public static SharedPreferences prefs;

    private PendingUpdateStore() {
    }
}
