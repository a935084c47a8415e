/*
 * Wraps a byte array and its content type behind the three ZH0 overrides: E gives the byte count,
 * F gives the type, and Y writes all the bytes to a sink in one call.
 */
package app.core;

public final class ByteBody extends ZH0 {
    public final int kind;
    public final jz0 contentType;
    public final byte[] content;

    /**
     * Keeps the caller's array itself, not a copy, so later writes to that array change what E and
     * Y report.
     */
    public ByteBody(jz0 contentType, byte[] content, int kind) {
        super();
        this.kind = kind;
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public final long E() {
        switch (kind) {
            case 0: return this.content.length;
            case 1: return this.content.length;
            case 2: return this.content.length;
            default: return this.content.length;
        }
    }

    @Override
    public final jz0 F() {
        switch (kind) {
            case 0: return this.contentType;
            case 1: return this.contentType;
            case 2: return this.contentType;
            default: return this.contentType;
        }
    }

    /**
     * Hands the whole array to sink.w at once, with no offset or chunking, whatever kind holds.
     */
    @Override
    public final void Y(Fv sink) {
        switch (kind) {
            case 0: sink.w(this.content); break;
            case 1: sink.w(this.content); break;
            case 2: sink.w(this.content); break;
            default: sink.w(this.content); break;
        }
    }
}
