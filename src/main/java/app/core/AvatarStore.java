/*
 * Keeps the account avatar file path in a shared state flow. It loads the path once from
 * preferences, and on request clears both the stored image file and the preference. avatarState
 * and avatarStateFlow hold the same flow instance.
 */
package app.core;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.Context;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class AvatarStore {
    public static final MutableStateFlow avatarState;
    public static final MutableStateFlow avatarStateFlow;
    /**
     * A volatile guard, so loadAvatarPath reads preferences only on its first call in the process.
     */
    public static volatile boolean avatarLoaded;

    public static void clearAvatar(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        Context applicationContext = context.getApplicationContext();
        // A failed delete is passed to toFailure and not rethrown, so the preference and the flow
        // are still cleared.
        try {
            new File(applicationContext.getFilesDir(), "account-avatar.img").delete();
        } catch (Throwable th) {
            ComposeSupport.toFailure(th);
        }
        applicationContext.getSharedPreferences("priviren_account", 0).edit().remove("avatar_path").apply();
        avatarState.setValue(null);
    }

    public static void loadAvatarPath(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        if (avatarLoaded) {
            return;
        }
        avatarLoaded = true;
        String string = context.getApplicationContext().getSharedPreferences("priviren_account", 0).getString("avatar_path", null);
        // A stored path whose file no longer exists publishes null instead of that path.
        avatarState.setValue((string == null || !new File(string).exists()) ? null : string);
    }

    static {
        MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
        avatarState = state;
        avatarStateFlow = state;
    }
}
