/*
 * Shows web content in a WebView inside an activity whose base context carries the app's locale.
 * It can copy a local file into a "share" folder under the cache directory and return a
 * FileProvider content URI for it. When the activity is destroyed, the WebView is detached and
 * destroyed.
 */
package com.priviren.app.webapp;

import androidx.compose.runtime.MutableState;
import app.core.Strings;
import app.core.FileUtils;
import app.core.AppHelpers;
import app.core.StringUtils;
import app.core.HostActivity;
import app.core.Logger3;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Activity that displays a WebApp HTML page in a WebView, with a row of action buttons.
 */
public final class WebAppActivity extends HostActivity {

    public final String TAG = "WebAppActivity";
    public WebView webView;
    public File shareFile;
    public boolean statusBarLight;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The locale-wrapped context must reach super here so that resources resolve in the app's
        // chosen locale.
        super.attachBaseContext(AppHelpers.applyAppLocale(newBase));
    }

    public static final int DEFAULT_MODE = 0;

    /**
     * Casts the held value to Number, so the state must hold a numeric value or a
     * ClassCastException is thrown.
     */
    public static final int readInt(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    // ─── File share ────────────────────────────────────────────────────

    public final Uri createShareUri(Context context, File localFile) {
        Uri contentUri;
        try {
            File shareDir = new File(context.getCacheDir(), "share");
            shareDir.mkdirs();
            // file name without its extension
            String name = localFile.getName();
            int dot = StringUtils.lastIndexOf(6, name, ".");
            // A found dot drops the suffix, so "page.htm" becomes "page"; -1 keeps the whole name.
            if (dot != -1) {
                name = name.substring(0, dot);
            }
            // A blank stem, such as the empty one left by ".htm", falls back to "webapp", and
            // every staged copy ends in ".html".
            String displayName = StringUtils.isBlank(name) ? "webapp" : name;
            File staged = new File(shareDir, displayName + ".html");
            FileUtils.copy(localFile, staged, true);
            // The authority is the package name plus ".fileprovider" and must match the provider
            // declared for this app.
            contentUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", staged);
        } catch (Throwable share) {
            Logger3 logger = Logger3.INSTANCE;
            String tag = TAG;
            String string = Strings.concat("FileProvider staging failed: ", share.getMessage());
            logger.info(tag, string);
            contentUri = null;
        }
        return contentUri;
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            ViewParent parent = webView.getParent();
            // The view is removed from its parent before destroy() so no layout still holds a
            // destroyed WebView.
            ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (vg != null) vg.removeView(webView);
            webView.destroy();
        }
        webView = null;
        super.onDestroy();
    }

}
