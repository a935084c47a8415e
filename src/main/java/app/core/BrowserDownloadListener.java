/*
 * Routes WebView download requests by URL scheme, using the WebViewHolder given at construction
 * for all three paths. Blob URLs are read by script injected into the page, which sends a data URL
 * back through the page bridge. Data URLs go straight to the bridge. Any other URL goes to the
 * holder's optional download handler. For blob and data URLs, a file name is guessed from the URL,
 * content disposition and MIME type.
 */
package app.core;

import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import org.json.JSONObject;

public final class BrowserDownloadListener implements DownloadListener {
    public final WebViewHolder holder;

    public BrowserDownloadListener(WebViewHolder webViewHolder) {
        this.holder = webViewHolder;
    }

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        AppUtilsKt2.checkNotNullValue(str);
        // The URL is cut to 120 characters in the log, so long data URLs don't flood it.
        Log.i("BrowserUseManager", "onDownloadStart: " + StringUtils.truncate(120, str) + " mime=" + str4 + " len=" + j);
        WebViewHolder webViewHolder = this.holder;
        // A blob URL can only be read from inside the page that holds it, so the fetch has to run
        // as page script, not in native code.
        if (StringUtils2.startsWith(str, "blob:", false)) {
            webViewHolder.getClass();
            String guessFileName = URLUtil.guessFileName(str, str3, str4);
            // JSONObject.quote turns the URL and file name into JavaScript string literals, so
            // quotes inside them can't break the script. On success the script calls
            // saveBlobDownload with the FileReader data URL; fetch and read errors go to
            // blobDownloadError.
            String trimIndent = TextTemplates.trimIndent("\n            (function() {\n                fetch(" + JSONObject.quote(str) + ")\n                    .then(function(r) { return r.blob(); })\n                    .then(function(blob) {\n                        var reader = new FileReader();\n                        reader.onloadend = function() {\n                            __aether__.saveBlobDownload(reader.result, " + JSONObject.quote(guessFileName) + ");\n                        };\n                        reader.onerror = function() { __aether__.blobDownloadError('FileReader error'); };\n                        reader.readAsDataURL(blob);\n                    })\n                    .catch(function(e) { __aether__.blobDownloadError(String(e)); });\n            })();\n        ");
            // The script is not run here but posted to the holder's handler as a HolderRunnable
            // with code 1.
            webViewHolder.handler.post(new HolderRunnable(webViewHolder, 1, trimIndent));
            return;
        }
        // A data URL already carries its bytes, so it goes straight to the bridge method that the
        // blob script also ends in.
        if (StringUtils2.startsWith(str, "data:", false)) {
            String guessFileName2 = URLUtil.guessFileName(str, str3, str4);
            BrowserUseBridge browserUseBridge = webViewHolder.bridge;
            AppUtilsKt2.checkNotNullValue(guessFileName2);
            browserUseBridge.saveBlobDownload(str, guessFileName2);
            return;
        }
        DownloadRequestHandler downloadRequestHandler = webViewHolder.downloadHandler;
        // With no download handler set, ordinary URLs are dropped without any notice.
        if (downloadRequestHandler != null) {
            downloadRequestHandler.handleDownload(str, str2, str3, str4, j);
        }
    }
}
