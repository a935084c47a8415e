/*
 * Function0 that runs one context-bound action chosen by an integer kind fixed when it is built.
 * The actions check the record-audio permission, read preferences, read fields of the current chat
 * session into ContextItem, open system settings screens (some with fallbacks), build and cache a
 * WebView for math rendering, return the license manager or initialise AppConfig. What invoke
 * returns depends on the kind: a Boolean, Unit, ToggleItem, ContextItem, WebView or the license
 * manager instance, so each caller must cast to the type its kind yields.
 */
package app.chat;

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

import com.priviren.app.security.license.LicenseManager;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ContextActions implements Function0 {
    /**
     * Kinds 0 to 23 have their own branches; any other value reads the voice-correction preference
     * in the default branch.
     */
    public final int kind;
    public final Context context;

    /**
     * The one-argument constructor always sets kind 12, so invoke initialises AppConfig with the
     * stored context.
     */
    public ContextActions(Context context) {
        this.kind = 12;
        AppConfig appConfig = AppConfig.INSTANCE;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // True only when checkSelfPermission returns 0.
                return Boolean.valueOf(ChannelSender.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == 0);
            case 1: {
                PrefsKeys prefsKeys = AppSettings.INSTANCE;
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Opens the install-unknown-apps screen scoped to this package through a package:
                // URI; unlike kinds 8, 9, 13 and 15, a failure of startActivity is not caught here
                // and reaches the caller.
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(268435456);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                AppLogger appLogger = AppLogger.INSTANCE;
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Yields false when the flag was never stored.
                boolean loggingEnabled = context.getSharedPreferences("logging_prefs", 0).getBoolean("logging_enabled", false);
                return new ToggleItem(loggingEnabled);
            }
            case 3: {
                // Kinds 3 to 7 each look up the session through ChatSessions.get on every call, so
                // they reflect its current values.
                String str2 = ChatSessions.get(this.context).info.name;
                return new ContextItem(str2);
            }
            case 4: {
                String str3 = ChatSessions.get(this.context).info.avatar;
                List list = ListUtils.VALUES;
                Intrinsics.checkNotNullParameter(str3, "value");
                // An avatar stored as a PNG data URI is shown as "<image>" instead of its base64
                // text; any other value is shown as is.
                String shown = StringPrefixes.startsWith(str3, "data:image/png;base64,", false) ? "<image>" : str3;
                return new ContextItem(shown);
            }
            case 5: {
                String str4 = ChatSessions.get(this.context).info.description;
                return new ContextItem(str4);
            }
            case 6: {
                String e = ChatSessions.get(this.context).info.tagline;
                // A blank tagline is replaced by the default placeholder tagline.
                String shown = StringUtils.isBlank(e) ? PlaceholderText.DEFAULT.tagline : e;
                return new ContextItem(shown);
            }
            case 7: {
                String str5 = ChatSessions.get(this.context).nickname;
                return new ContextItem(str5);
            }
            case 8: {
                Context context = this.context;
                Object result;
                // A failure of startActivity is captured as a failure result instead of being
                // thrown.
                try {
                    context.startActivity(new Intent("android.settings.VOICE_INPUT_SETTINGS").addFlags(268435456));
                    result = Boolean.TRUE;
                } catch (Throwable th) {
                    result = ResultUtils.failure(th);
                }
                // A failure result counts as false, so it leads to the fallback below.
                Boolean fallback = Boolean.FALSE;
                // Falls back to the general settings screen when voice input settings can't be opened
                if (!(Boolean) (result instanceof kotlin.Result.Failure ? fallback : result)) {
                    try {
                        context.startActivity(new Intent("android.settings.SETTINGS").addFlags(268435456));
                    } catch (Throwable th2) {
                        // A failure of the fallback is wrapped and dropped, so invoke still
                        // returns Unit.
                        ResultUtils.failure(th2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Context context = this.context;
                try {
                    // Opens the app's own provider-settings deep link; if nothing handles it, the
                    // error is swallowed and nothing happens.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("aether://settings/providers")).addFlags(268435456));
                } catch (Throwable th) {
                    ResultUtils.failure(th);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Context context = this.context;
                // One WebView is shared through the static WebViewHolder.cachedWebView: the first
                // call builds it and later calls return the same instance. WebView must be created
                // on the UI thread, so this kind must run there.
                WebView webView = WebViewHolder.cachedWebView;
                if (webView == null) {
                    webView = new WebView(context);
                    // The view gets a fixed 8192 by 8192 size by measure and layout without being
                    // attached to a view hierarchy.
                    webView.measure(View.MeasureSpec.makeMeasureSpec(8192, 1073741824), View.MeasureSpec.makeMeasureSpec(8192, 1073741824));
                    webView.layout(0, 0, 8192, 8192);
                    webView.setLayerType(1, null);
                    webView.setBackgroundColor(0);
                    WebSettings settings = webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setAllowFileAccess(true);
                    settings.setCacheMode(2);
                    // The bridge is registered before loadUrl because addJavascriptInterface only
                    // takes effect for pages loaded after it.
                    webView.addJavascriptInterface(new JsBridge(new JsBridgeState()), "AndroidBridge");
                    webView.setWebViewClient(new WebClient());
                    webView.loadUrl("file:///android_asset/katex/katex-render.html");
                    // The cache is filled only after the view is fully set up, so a returned
                    // cached view is never half-configured.
                    WebViewHolder.cachedWebView = webView;
                }
                return webView;
            }
            case 11:
                return LicenseManager.Companion.getInstance(this.context);
            case 12: {
                AppConfig appConfig = AppConfig.INSTANCE;
                // Kind 12 is the only kind the one-argument constructor selects.
                AppConfig.init(this.context);
                return Unit.INSTANCE;
            }
            case 13: {
                Context context2 = this.context;
                try {
                    // Tries the accessibility settings screen, falls back to the general settings
                    // screen, and ignores a failure of the fallback as well.
                    Intent addFlags = new Intent("android.settings.ACCESSIBILITY_SETTINGS").addFlags(268435456);
                    context2.startActivity(addFlags);
                } catch (Throwable e2) {
                    try {
                        context2.startActivity(new Intent("android.settings.SETTINGS").addFlags(268435456));
                    } catch (Throwable unused) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 14:
                SettingsLauncher.openAppDetails(this.context);
                return Unit.INSTANCE;
            case 15: {
                Unit unit2 = Unit.INSTANCE;
                Context context3 = this.context;
                // On API 30 and above it first tries the all-files-access screen for this package;
                // if that throws, and on older versions, it opens the app details screen through
                // SettingsLauncher.
                if (Build.VERSION.SDK_INT >= 30) {
                    Object result2;
                    try {
                        Intent addFlags2 = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:" + context3.getPackageName())).addFlags(268435456);
                        context3.startActivity(addFlags2);
                        result2 = unit2;
                    } catch (Throwable th3) {
                        result2 = ResultUtils.failure(th3);
                    }
                    if (ResultCheckKt.exceptionOrNull(result2) != null) {
                        SettingsLauncher.openAppDetails(context3);
                    }
                } else {
                    SettingsLauncher.openAppDetails(context3);
                }
                return unit2;
            }
            case 16: {
                boolean available = StorageAccessState.available;
                // Kinds 16 to 18 differ only in the fixed address passed to
                // StorageAccessState.open.
                StorageAccessState.open(this.context, "https://github.com/RikkaApps/Shizuku/releases");
                return Unit.INSTANCE;
            }
            case 17: {
                boolean available = StorageAccessState.available;
                StorageAccessState.open(this.context, "https://github.com/example-dev/AxManager/releases");
                return Unit.INSTANCE;
            }
            case 18: {
                boolean available = StorageAccessState.available;
                StorageAccessState.open(this.context, "https://github.com/RikkaApps/Sui");
                return Unit.INSTANCE;
            }
            case 19: {
                boolean available = StorageAccessState.available;
                // Kinds 19 to 21 run the same StorageAccessState.openSettings call.
                StorageAccessState.openSettings(this.context);
                return Unit.INSTANCE;
            }
            case 20: {
                boolean available = StorageAccessState.available;
                StorageAccessState.openSettings(this.context);
                return Unit.INSTANCE;
            }
            case 21: {
                boolean available = StorageAccessState.available;
                StorageAccessState.openSettings(this.context);
                return Unit.INSTANCE;
            }
            case 22:
                SystemScreens.open(this.context);
                return Unit.INSTANCE;
            case 23: {
                Context context = this.context;
                Activity activity = null;
                // MediaPlayerUtils.start runs only when the context is an Activity; with any other
                // context this kind does nothing.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    MediaPlayerUtils.start(activity);
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context4 = this.context;
                Intrinsics.checkNotNullParameter(context4, "context");
                // Reads from the application context's preferences and yields false when the flag
                // was never stored.
                return Boolean.valueOf(context4.getApplicationContext().getSharedPreferences("voice_correction_prefs", 0).getBoolean("voiceCorrectionCollectionEnabled", false));
            }
        }
    }

    public ContextActions(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
