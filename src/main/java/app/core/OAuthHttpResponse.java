package app.core;

import java.util.Map;

/** An HTTP response as the OAuth client reads it: status code, body text ("" when there is none) and the first value of each header. */
public final class OAuthHttpResponse {
    public final int statusCode;
    public final String body;
    public final Map headers;

    public OAuthHttpResponse(int statusCode, String body, Map headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }

    /** A 2xx status. */
    public final boolean isSuccessful() {
        return this.statusCode >= 200 && this.statusCode < 300;
    }

    @Override
    public final String toString() {
        return "OAuthHttpResponse(statusCode=" + this.statusCode + ", body=" + this.body + ", headers=" + this.headers + ")";
    }
}
