/*
 * Turns a request's data object into a cache key string, or null when this resolver's kind does
 * not handle that data. The kind field picks the branch: 0 expects a Uri, 1 a String, and any
 * other value a Uri. Kinds 0 and 1 pass matching data through AppUtils.withFileTimestamp; the last
 * branch builds the key itself.
 */
package app.core;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

// Cache keys for aether/minis URIs, aether:// strings and android.resource URIs (resource keys carry the night-mode bits)
public final class CacheKeyResolver implements LabelFormatter {
    public final int kind;

    public CacheKeyResolver(int i) {
        this.kind = i;
    }

    @Override
    public final String format(Object obj, KeyOptions options) {
        switch (this.kind) {
            case 0:
                // Kind 0 accepts a Uri only when its scheme equals one of the two custom schemes;
                // any other scheme yields null, meaning no key from this resolver.
                Uri uri = (Uri) obj;
                AppUtilsKt.checkParameterNotNull(uri, "data");
                String scheme = uri.getScheme();
                if (AppUtilsKt.objectsEqual(scheme, "aether") || AppUtilsKt.objectsEqual(scheme, "minis")) {
                    String uriString = uri.toString();
                    AppUtilsKt.requireNonNullNamed(uriString, "toString(...)");
                    return AppUtils.withFileTimestamp(uriString);
                }
                return null;
            case 1:
                String str = (String) obj;
                AppUtilsKt.checkParameterNotNull(str, "data");
                if (StringUtils.startsWith(str, "aether://", false)) {
                    return AppUtils.withFileTimestamp(str);
                }
                return null;
            default:
                Uri uri2 = (Uri) obj;
                if (AppUtilsKt.objectsEqual(uri2.getScheme(), "android.resource")) {
                    String uriText = String.valueOf(uri2);
                    Configuration configuration = options.context.getResources().getConfiguration();
                    Bitmap.Config bitmapConfig = BitmapDefaults.config;
                    // uiMode & 48 keeps only the night bits, so one resource gets a separate key
                    // per theme: a suffix of -32 in night mode, -16 in day mode and -0 when
                    // undefined.
                    return uriText + "-" + (configuration.uiMode & 48);
                }
                // Any URI outside the resource scheme uses its own text as the key, regardless of
                // theme.
                return uri2.toString();
        }
    }
}
