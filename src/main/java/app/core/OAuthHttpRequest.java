/*
 * Immutable description of an HTTP request: method, url, header map and optional body. Equality,
 * hashing and the text form are built from all four fields.
 */
package app.core;

import java.util.Map;

public final class OAuthHttpRequest {
    public final String body;
    public final Map headers;
    public final String method;
    public final String url;

    /**
     * Only url and headers are checked for null here; body may be null.
     */
    public OAuthHttpRequest(String method, String url, String body, Map headers) {
        AppUtilsKt2.checkParameterNotNull(url, "url");
        AppUtilsKt2.checkParameterNotNull(headers, "headers");
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OAuthHttpRequest)) {
            return false;
        }
        OAuthHttpRequest oAuthHttpRequest = (OAuthHttpRequest) obj;
        return AppUtilsKt2.objectsEqual(this.method, oAuthHttpRequest.method) && AppUtilsKt2.objectsEqual(this.url, oAuthHttpRequest.url) && AppUtilsKt2.objectsEqual(this.headers, oAuthHttpRequest.headers) && AppUtilsKt2.objectsEqual(this.body, oAuthHttpRequest.body);
    }

    @Override
    public final int hashCode() {
        // Folds method, url, headers and body in that order with the multiplier 31, using
        // BackupUtils.combineStringHash for the url step. A null body adds 0.
        int iCombineStringHash = BackupUtils.combineStringHash(this.method.hashCode() * 31, 31, this.url);
        int iHeaders = (this.headers.hashCode() + iCombineStringHash) * 31;
        String str = this.body;
        return iHeaders + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // Headers are printed through the map's own toString, so every header value appears in
        // full in this text.
        return StringBuilders.appendClose(new StringBuilder("OAuthHttpRequest(method=").append(this.method).append(", url=").append(this.url)
                .append(", headers=").append(this.headers).append(", body="), this.body, ")");
    }

    /**
     * Shorthand for a GET request with no body.
     */
    public OAuthHttpRequest(String url, Map headers) {
        this("GET", url, null, headers);
    }
}
