// Kinds 4-10, 13, 14 and 16 of ContextAction (app/core/ContextAction.java, an R8-merged Thunk class behind a kind
// switch). No file constructs them, and each needs classes or members that no file holds: 4 the unknown-sources
// settings (InstallHelper, InstallState); 5 the logging switch boxed as BooleanValue; 6-10 the web element's stored
// settings (AbstractWebElement.loadSettings, ImageSupport, ChatOptions.DEFAULTS); 13 the shared KaTeX WebView
// (WebViewHolder2, AiActionHandler); 14 LazyEncryptedLicensePrefs.createDelegate; 16 (and its one-argument
// constructor) the mirror speed test (MirrorManager). They belong to ContextAction and move
// back there, bodies unchanged but for name joins, once these exist.
// Also moved (dispatch, session 13): kind 2 (the device info: DeviceInfo and its LazyHolder, in no file), built by no file.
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

public final class ContextActionOther implements Thunk {
    public final int classId;
    public final Context $context;

    public ContextActionOther(Context context) {
        this.classId = 16;
        MirrorManager mirrorManager = MirrorManager.INSTANCE;
        this.$context = context;
    }

    public ContextActionOther(Context context, int i) {
        this.classId = i;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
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
            case 16:
                MirrorManager mirrorManager = MirrorManager.INSTANCE;
                MirrorManager.startSpeedTest(this.$context);
                return Unit.INSTANCE;
            case 2:
                LazyHolder deviceState = DeviceInfo.state;
                Context applicationContext = this.$context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return DeviceInfo.getInfo(applicationContext);
            default:
                throw new IllegalStateException("ContextAction kind " + this.classId);
        }
    }
}
