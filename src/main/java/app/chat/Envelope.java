/*
 * Bundles a byte payload with its owner, sender, schema, codec, flags, label and config in final
 * fields.
 */
package app.chat;

import java.util.Arrays;

public final class Envelope {
    public final Object owner;
    public final Object sender;
    public final byte[] payload;
    public final Schema schema;
    public final Codec codec;
    public final int flags;
    public final String label;
    public final UrlUtilsKt config;

    public Envelope(Object owner, Object sender, byte[] payload, Schema schema, Codec codec, int flags, String label, UrlUtilsKt config) {
        this.owner = owner;
        this.sender = sender;
        // Copies the payload so later writes to the caller's array do not show here; a null
        // payload throws NullPointerException.
        this.payload = Arrays.copyOf(payload, payload.length);
        this.schema = schema;
        this.codec = codec;
        this.flags = flags;
        this.label = label;
        this.config = config;
    }
}
