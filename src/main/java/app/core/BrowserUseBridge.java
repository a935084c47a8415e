/*
 * Receives callbacks from JavaScript running in a WebView and routes them to state on a
 * WebViewHolder. The resolve and reject methods complete the holder's pending result channel, and
 * reject wraps its message as a JSON error object. Both drop the value when no channel is waiting.
 * saveBlobDownload parses a data URL into raw bytes and a MIME type and passes them to the
 * holder's blob download callback.
 */
package app.core;

import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.net.URLDecoder;

import org.json.JSONObject;

public final class BrowserUseBridge {
    public final WebViewHolder $callback;

    public BrowserUseBridge(WebViewHolder webViewHolder) {
        this.$callback = webViewHolder;
    }

    @JavascriptInterface
    public final void blobDownloadError(String error) {
        AppUtilsKt2.checkParameterNotNull(error, "error");
        Log.w("BrowserUseManager", "blob download failed in page JS: " + error);
    }

    @JavascriptInterface
    public final void reject(String error) {
        AppUtilsKt2.checkParameterNotNull(error, "error");
        // The channel is read at call time, so a reply that arrives while pendingResult is null is
        // discarded; JSONObject.quote escapes the text, so a"b becomes {"error":"a\"b"}.
        Channel2 channel = this.$callback.pendingResult;
        if (channel != null) {
            channel.complete("{\"error\":" + JSONObject.quote(error) + "}");
        }
    }

    @JavascriptInterface
    public final void resolve(String result) {
        AppUtilsKt2.checkParameterNotNull(result, "result");
        Channel2 channel = this.$callback.pendingResult;
        if (channel != null) {
            // The result string goes through as is, unlike reject, which builds JSON around its
            // message.
            channel.complete(result);
        }
    }

    @JavascriptInterface
    public final void saveBlobDownload(String dataUrl, String filename) {
        AppUtilsKt2.checkParameterNotNull(dataUrl, "dataUrl");
        AppUtilsKt2.checkParameterNotNull(filename, "filename");
        int commaIndex = StringUtils.indexOf(dataUrl, ',', 0, false, 6);
        if (commaIndex < 0 || !StringUtils2.startsWith(dataUrl, "data:", false)) {
            // Only the length is logged, not the URL contents.
            StringBuilder sb = new StringBuilder("blob download: malformed data URL (len=");
            sb.append(dataUrl.length());
            sb.append(")");
            Log.w("BrowserUseManager", sb.toString());
            return;
        }
        // The header lies between the five characters of "data:" and the first comma; for example,
        // "data:text/plain;base64,SGk=" gives header "text/plain;base64" and MIME type
        // "text/plain".
        String header = dataUrl.substring(5, commaIndex);
        AppUtilsKt2.checkExpressionNotNull(header, "substring(...)");
        String mimeType = StringUtils.substringBefore(';', header, header);
        // A header such as ";base64" yields an empty MIME type, which reaches the callback as
        // null.
        if (mimeType.length() == 0) {
            mimeType = null;
        }
        byte[] bytes;
        try {
            // A ";base64" suffix selects Base64. Otherwise the payload is URL-decoded, which also
            // keeps '+' and yields the escaped bytes unchanged. A decode error only logs a warning
            // and returns.
            if (StringUtils2.endsWith(header, ";base64", false)) {
                String payload = dataUrl.substring(commaIndex + 1);
                AppUtilsKt2.checkExpressionNotNull(payload, "substring(...)");
                bytes = Base64.decode(payload, 0);
            } else {
                String payload = dataUrl.substring(commaIndex + 1);
                AppUtilsKt2.checkExpressionNotNull(payload, "substring(...)");
                // Encoding the payload as UTF-8 and reading it back as ISO-8859-1 maps each byte
                // to one char. The final ISO-8859-1 getBytes then returns literal non-ASCII text
                // as its UTF-8 bytes and each %XX escape as that single byte.
                String decoded = URLDecoder.decode(new String(payload.replace("+", "%2B").getBytes(TextCharsets.UTF_8), "ISO-8859-1"), "ISO-8859-1");
                AppUtilsKt2.checkExpressionNotNull(decoded, "decode(...)");
                bytes = decoded.getBytes("ISO-8859-1");
                AppUtilsKt2.checkExpressionNotNull(bytes, "getBytes(...)");
            }
        } catch (Throwable th) {
            ComposerUtils.warn("blob download: payload decode failed: ", th.getMessage(), "BrowserUseManager");
            return;
        }
        StringBuilder sb2 = new StringBuilder("blob download decoded: ");
        sb2.append(filename);
        sb2.append(" (");
        sb2.append(bytes.length);
        sb2.append(" bytes, mime=");
        sb2.append(mimeType);
        sb2.append(")");
        Log.i("BrowserUseManager", sb2.toString());
        // When no callback is set, the decoded bytes are dropped after logging.
        DispatchLambda2 onBlobDownload = this.$callback.onBlobDownload;
        if (onBlobDownload != null) {
            onBlobDownload.invoke(bytes, filename, mimeType);
        }
    }
}
