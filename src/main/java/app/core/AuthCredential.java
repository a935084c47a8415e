/*
 * Holds an access token bound to one Origin and adds it as a Bearer header to an OkHttp request,
 * but only when the request's scheme, host and port match that origin. kind selects the label: 0
 * prints as BearerAuthorization and any other value as OAuthAuthorization, and toString never
 * shows the token. Both kinds attach the header in the same way.
 */
package app.core;

import java.util.Locale;
import okhttp3.HttpUrl;
import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;

public final class AuthCredential {

    public final int kind;
    public final Origin origin;
    public final String value;

    /**
     * Both branches reject a null origin or value. kind changes only the parameter name used in
     * the exception message.
     */
    public AuthCredential(Origin origin, String value, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(origin, "origin");
                Intrinsics.checkNotNullParameter(value, "accessToken");
                break;
            default:
                Intrinsics.checkNotNullParameter(origin, "origin");
                Intrinsics.checkNotNullParameter(value, "token");
                break;
        }
        this.origin = origin;
        this.value = value;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "BearerAuthorization(origin=" + this.origin + ", token=<redacted>)";
            default:
                return "OAuthAuthorization(origin=" + this.origin + ", token=<redacted>)";
        }
    }

    public final void attachTo(Request.Builder sendingRequest, String headerName) {
        switch (this.kind) {
            case 0:
                // The builder is built only to read its URL, so it must already have one set. The
                // origin is rebuilt from the lowercased scheme and host and from OkHttp's port,
                // which is the scheme's default when none is written, so an upper-case host or an
                // explicit default port still matches.
                HttpUrl url = sendingRequest.build().url();
                Intrinsics.checkNotNullParameter(url, "url");
                Locale locale = Locale.ROOT;
                String scheme = url.scheme().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(scheme, "toLowerCase(...)");
                String host = url.host().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(host, "toLowerCase(...)");
                int port = url.port();
                Origin requestOrigin = new Origin(scheme, host, port);
                // The credential may only be sent to the origin it was issued for
                if (!requestOrigin.equals(this.origin)) {
                    throw new IllegalArgumentException(("credential is bound to " + this.origin + ", refusing to attach it to " + requestOrigin).toString());
                }
                // header replaces any earlier value under headerName rather than adding a second
                // one.
                sendingRequest.header(headerName, "Bearer " + this.value);
                break;
            default:
                HttpUrl url2 = sendingRequest.build().url();
                Intrinsics.checkNotNullParameter(url2, "url");
                Locale locale2 = Locale.ROOT;
                String scheme2 = url2.scheme().toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(scheme2, "toLowerCase(...)");
                String host2 = url2.host().toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(host2, "toLowerCase(...)");
                int port2 = url2.port();
                Origin requestOrigin2 = new Origin(scheme2, host2, port2);
                if (!requestOrigin2.equals(this.origin)) {
                    throw new IllegalArgumentException(("credential is bound to " + this.origin + ", refusing to attach it to " + requestOrigin2).toString());
                }
                sendingRequest.header(headerName, "Bearer " + this.value);
                break;
        }
    }
}
