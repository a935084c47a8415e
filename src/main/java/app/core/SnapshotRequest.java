/*
 * Bundles the inputs of one request: two opaque objects, a byte payload, options, a config, flags,
 * a label and a tU modifier.
 */
package app.core;

import app.core.tU;

import java.util.Arrays;

public final class SnapshotRequest {
    public final RequestOptions options;
    public final RequestConfig config;
    public final int flags;
    public final String label;
    public final tU modifier;
    public final byte[] bytes;
    public final Object first;
    public final Object second;

    public SnapshotRequest(Object obj, Object obj2, byte[] bArr, RequestOptions requestOptions, RequestConfig requestConfig, int flags, String str, tU modifier2) {
        this.first = obj;
        this.second = obj2;
        // Copying the array keeps later changes to the caller's buffer out of this request; a null
        // array throws here.
        this.bytes = Arrays.copyOf(bArr, bArr.length);
        this.options = requestOptions;
        this.config = requestConfig;
        this.flags = flags;
        this.label = str;
        this.modifier = modifier2;
    }
}
