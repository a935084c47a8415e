// R8-merged helper class: its member calls the project function it stands for (UrlUtils.applyUserAgent).
package app.core;

import okhttp3.Request;

public final class RequestDecorator {
    private RequestDecorator() {
    }

    /** Sets the User-Agent header: the given agent when not blank, else the app's default. */
    public static void decorate(Request.Builder builder, String userAgent) {
        UrlUtils.applyUserAgent(builder, userAgent);
    }
}
