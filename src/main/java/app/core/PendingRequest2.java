/*
 * Immutable pairing of an HttpRequest with the CachedResponseHead supplied for it. Both are marked
 * non-null by annotation only, and the constructor performs no runtime check.
 */
package app.core;

import androidx.annotation.NonNull;

public final class PendingRequest2 {

    @NonNull
    public final HttpRequest request;

    @NonNull
    public final CachedResponseHead callback;

    public PendingRequest2(@NonNull HttpRequest cacheableRequest, @NonNull CachedResponseHead fetchCallback) {
        this.request = cacheableRequest;
        this.callback = fetchCallback;
    }
}
