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

public final class ContextAction implements Thunk {
    public final int classId;
    public final Context $context;

    public ContextAction(Context context) {
        this.classId = 16;
        MirrorManager mirrorManager = MirrorManager.INSTANCE;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                LazyHolder avatarState = AvatarStore.state;
                AvatarStore.clearAvatar(this.$context);
                return Unit.INSTANCE;
            case 1:
                LazyHolder avatarState2 = AvatarStore.state;
                AvatarStore.clearAvatar(this.$context);
                return Unit.INSTANCE;
            case 2:
                LazyHolder deviceState = DeviceInfo.state;
                Context applicationContext = this.$context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return DeviceInfo.getInfo(applicationContext);
            case 3:
                Context context = this.$context;
                boolean z2 = false;
                if (CoroutineLauncher.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                    z2 = true;
                }
                return Boolean.valueOf(z2);
            case 4:
                InstallState installState = InstallHelper.state;
                Context context2 = this.$context;
                Intrinsics.checkNotNullParameter(context2, "context");
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                intent.setData(Uri.parse("package:" + context2.getPackageName()));
                intent.addFlags(268435456);
                context2.startActivity(intent);
                return Unit.INSTANCE;
            case 5:
                Logger3 logger3 = Logger3.INSTANCE;
                Context context3 = this.$context;
                Intrinsics.checkNotNullParameter(context3, "context");
                boolean loggingEnabled = context3.getSharedPreferences("logging_prefs", 0).getBoolean("logging_enabled", false);
                return new BooleanValue(loggingEnabled);
            case 6:
                return new StringValue(AbstractWebElement.loadSettings(this.$context).config.apiKey);
            case 7:
                String strSubstring = AbstractWebElement.loadSettings(this.$context).config.baseUrl;
                List list = ImageSupport.storageRoots;
                Intrinsics.checkNotNullParameter(strSubstring, "value");
                if (KotlinStrings.startsWith(strSubstring, "data:image/png;base64,", false)) {
                    strSubstring = "<image>";
                }
                return new StringValue(strSubstring);
            case 8:
                return new StringValue(AbstractWebElement.loadSettings(this.$context).config.model);
            case 9:
                String defaultModel = AbstractWebElement.loadSettings(this.$context).config.defaultModel;
                if (StringUtils.isBlank(defaultModel)) {
                    defaultModel = ChatOptions.DEFAULTS.model;
                }
                return new StringValue(defaultModel);
            case 10:
                return new StringValue(AbstractWebElement.loadSettings(this.$context).endpoint);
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
                    Uri uri = Uri.parse("package:" + context5.getPackageName());
                    context5.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri).addFlags(268435456));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 13:
                Context context6 = this.$context;
                WebView webView = WebViewHolder2.webView;
                if (webView != null) {
                    return webView;
                }
                // shared off-screen WebView that renders formulas from the bundled KaTeX page
                WebView webView2 = new WebView(context6);
                webView2.measure(View.MeasureSpec.makeMeasureSpec(8192, 1073741824), View.MeasureSpec.makeMeasureSpec(8192, 1073741824));
                webView2.layout(0, 0, 8192, 8192);
                webView2.setLayerType(1, null);
                webView2.setBackgroundColor(0);
                WebSettings settings = webView2.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setAllowFileAccess(true);
                settings.setCacheMode(2);
                AiActionHandler renderCallback = new AiActionHandler(1);
                webView2.addJavascriptInterface(new RenderedCallbackBridge(renderCallback), "AndroidBridge");
                webView2.setWebViewClient(new PageFinishedClient());
                webView2.loadUrl("file:///android_asset/katex/katex-render.html");
                WebViewHolder2.webView = webView2;
                return webView2;
            case 14:
                return LazyEncryptedLicensePrefs.createDelegate(this.$context);
            case 15:
                return LicenseManager.Companion.deviceFingerprint(this.$context);
            case 16:
                MirrorManager mirrorManager = MirrorManager.INSTANCE;
                MirrorManager.startSpeedTest(this.$context);
                return Unit.INSTANCE;
            case 17:
                Context context7 = this.$context;
                try {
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
                UiHelpers.openAppSettings(this.$context);
                return Unit.INSTANCE;
            case 19:
                Unit unit = Unit.INSTANCE;
                Context context8 = this.$context;
                if (Build.VERSION.SDK_INT >= 30) {
                    Object result;
                    try {
                        Uri uri = Uri.parse("package:" + context8.getPackageName());
                        context8.startActivity(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", uri).addFlags(268435456));
                        result = unit;
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    if (ResultWrapper.exceptionOrNull(result) != null) {
                        UiHelpers.openAppSettings(context8);
                    }
                } else {
                    UiHelpers.openAppSettings(context8);
                }
                return unit;
            case 20:
                boolean linkOpenerActive = LinkOpener.active;
                LinkOpener.open(this.$context, "https://github.com/RikkaApps/Shizuku/releases");
                return Unit.INSTANCE;
            case 21:
                boolean linkOpenerActive2 = LinkOpener.active;
                LinkOpener.open(this.$context, "https://github.example/example-dev/AxManager/releases");
                return Unit.INSTANCE;
            case 22:
                boolean linkOpenerActive3 = LinkOpener.active;
                LinkOpener.open(this.$context, "");
                return Unit.INSTANCE;
            case 23:
                boolean linkOpenerActive4 = LinkOpener.active;
                LinkOpener.openSettings(this.$context);
                return Unit.INSTANCE;
            case 24:
                boolean linkOpenerActive5 = LinkOpener.active;
                LinkOpener.openSettings(this.$context);
                return Unit.INSTANCE;
            case 25:
                boolean linkOpenerActive6 = LinkOpener.active;
                LinkOpener.openSettings(this.$context);
                return Unit.INSTANCE;
            case 26:
                AppHelpers4.openAccessibilitySettings(this.$context);
                return Unit.INSTANCE;
            case 27:
                Context context10 = this.$context;
                Activity activity = context10 instanceof Activity ? (Activity) context10 : null;
                if (activity != null) {
                    AppHelpers4.openAppDetailsSettings(activity);
                }
                return Unit.INSTANCE;
            default:
                Context context12 = this.$context;
                Intrinsics.checkNotNullParameter(context12, "context");
                return context12.getApplicationContext().getSharedPreferences("voice_correction_prefs", 0).getBoolean("voiceCorrectionCollectionEnabled", false);
        }
    }

    public ContextAction(Context context, int i) {
        this.classId = i;
        this.$context = context;
    }
}
