/*
 * Runs one of many context-bound actions, picked by classId, when invoked with no argument. The
 * actions clear the stored avatar, check the audio recording permission, open system settings
 * screens or external pages, return the license device fingerprint, or read a voice-correction
 * preference. Each branch uses only the captured Context. Most branches return Unit; the
 * permission checks return a Boolean, and the fingerprint and preference branches return their
 * value. The activity launches written out here catch any Throwable, so a missing screen does not
 * reach the caller.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.priviren.app.security.license.LazyEncryptedLicensePrefs;
import com.priviren.app.security.license.LicenseManager;

import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContextAction implements Thunk {
    /**
     * Selects the branch; values that have no case, such as 4 or 13, read the preference in the
     * default branch.
     */
    public final int classId;
    public final Context $context;

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                MutableStateFlow avatarState = AvatarStore.avatarState;
                // Kinds 0 and 1 both clear the avatar for this context.
                AvatarStore.clearAvatar(this.$context);
                return Unit.INSTANCE;
            case 1:
                MutableStateFlow avatarState2 = AvatarStore.avatarState;
                AvatarStore.clearAvatar(this.$context);
                return Unit.INSTANCE;
            case 2:
               throw new IllegalStateException("ContextAction kind " + this.classId + " stands in ContextActionOther");
            case 3:
                Context context = this.$context;
                boolean z2 = false;
                // The result counts as granted only when the check returns 0, the platform's
                // granted result; any other result yields false. Kind 11 repeats this check.
                if (CoroutineLauncher.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                    z2 = true;
                }
                return Boolean.valueOf(z2);
            case 11:
                Context context4 = this.$context;
                boolean z3 = false;
                if (CoroutineLauncher.checkSelfPermission(context4, "android.permission.RECORD_AUDIO") == 0) {
                    z3 = true;
                }
                return Boolean.valueOf(z3);
            case 12:
                Context context5 = this.$context;
                try {
                    // Targets this app's own details page by building a package: URI from the
                    // package name.
                    Uri uri = Uri.parse("package:" + context5.getPackageName());
                    context5.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri).addFlags(268435456));
                } catch (Throwable th) {
                    // A failed launch is wrapped as a failure result that is not used further, so
                    // kind 12 returns Unit either way.
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 15:
                // Returns the license manager's device fingerprint for this context.
                return LicenseManager.Companion.deviceFingerprint(this.$context);
            case 17:
                Context context7 = this.$context;
                try {
                    // Opens the accessibility settings; if that launch throws, it falls back to
                    // the general settings screen, and a second failure is swallowed.
                    Intent intent2 = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    intent2.addFlags(268435456);
                    context7.startActivity(intent2);
                } catch (Throwable unused) {
                    try {
                        Intent intent3 = new Intent("android.settings.SETTINGS");
                        intent3.addFlags(268435456);
                        context7.startActivity(intent3);
                    } catch (Throwable unused2) {
                    }
                }
                return Unit.INSTANCE;
            case 18:
                AetherUiKt.openAppSettings(this.$context);
                return Unit.INSTANCE;
            case 19:
                Unit unit = Unit.INSTANCE;
                Context context8 = this.$context;
                // The all-files-access screen is requested only on API level 30 and above; older
                // versions go straight to the app settings.
                if (Build.VERSION.SDK_INT >= 30) {
                    Object result;
                    try {
                        Uri uri = Uri.parse("package:" + context8.getPackageName());
                        // A failure here is captured as a result object instead of being thrown,
                        // and a non-null exception in that result triggers the app settings
                        // fallback.
                        context8.startActivity(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", uri).addFlags(268435456));
                        result = unit;
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    if (ResultWrapper.exceptionOrNull(result) != null) {
                        AetherUiKt.openAppSettings(context8);
                    }
                } else {
                    AetherUiKt.openAppSettings(context8);
                }
                return unit;
            case 20:
                boolean linkOpenerActive = LinkOpener.initialized;
                // Kinds 20 and 21 open external release pages through LinkOpener.
                LinkOpener.open(this.$context, "https://github.com/RikkaApps/Shizuku/releases");
                return Unit.INSTANCE;
            case 21:
                boolean linkOpenerActive2 = LinkOpener.initialized;
                LinkOpener.open(this.$context, "https://github.example/example-dev/AxManager/releases");
                return Unit.INSTANCE;
            case 22:
                boolean linkOpenerActive3 = LinkOpener.initialized;
                LinkOpener.open(this.$context, "");
                return Unit.INSTANCE;
            case 23:
                boolean linkOpenerActive4 = LinkOpener.initialized;
                // Kinds 23 to 25 all open the settings through LinkOpener.openSettings.
                LinkOpener.openSettings(this.$context);
                return Unit.INSTANCE;
            case 24:
                boolean linkOpenerActive5 = LinkOpener.initialized;
                LinkOpener.openSettings(this.$context);
                return Unit.INSTANCE;
            case 25:
                boolean linkOpenerActive6 = LinkOpener.initialized;
                LinkOpener.openSettings(this.$context);
                return Unit.INSTANCE;
            case 26:
                // Kind 26 hands the accessibility settings launch to AppHelpers4.
                AppHelpers4.openAccessibilitySettings(this.$context);
                return Unit.INSTANCE;
            case 27:
                Context context10 = this.$context;
                // The details screen needs an Activity; with any other kind of Context, kind 27
                // does nothing.
                Activity activity = context10 instanceof Activity ? (Activity) context10 : null;
                if (activity != null) {
                    AppHelpers4.openAppDetailsSettings(activity);
                }
                return Unit.INSTANCE;
            default:
                Context context12 = this.$context;
                // Fails fast on a null context before the application context is reached for.
                Intrinsics.checkNotNullParameter(context12, "context");
                // Reads from the application context's voice correction preferences in private
                // mode, giving false when the key was never written; the boolean is boxed as the
                // return value.
                return context12.getApplicationContext().getSharedPreferences("voice_correction_prefs", 0).getBoolean("voiceCorrectionCollectionEnabled", false);
        }
    }

    /**
     * The Context is kept for the life of the object, and classId picks the action.
     */
    public ContextAction(Context context, int i) {
        this.classId = i;
        this.$context = context;
    }
}
