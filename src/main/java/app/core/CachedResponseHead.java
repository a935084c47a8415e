/*
 * Holds the head data of an HTTP response: request and response times, a handshake flag and the
 * headers. It moves this data to and from a line-based text layout. One constructor parses that
 * layout from a DataSource, writeTo emits it to a DataSink, and the other constructor takes the
 * fields from an HttpResponse. Both constructors set up cacheControl and contentType lazily
 * through OffsetMath.lazy.
 */
package app.core;

import android.graphics.Bitmap;

public final class CachedResponseHead {
    public final long sentRequestMillis;
    public final long receivedResponseMillis;
    public final boolean hasHandshake;
    public final HeaderList headers;
    public final Object cacheControl;
    public final Object contentType;

    public CachedResponseHead(DataSource source) {
        LazyMode none = LazyMode.NONE;
        this.cacheControl = OffsetMath.lazy(none, new MediaTypeResolver(this, 0));
        this.contentType = OffsetMath.lazy(none, new MediaTypeResolver(this, 1));
        this.sentRequestMillis = Long.parseLong(source.readLineStrict(Long.MAX_VALUE));
        this.receivedResponseMillis = Long.parseLong(source.readLineStrict(Long.MAX_VALUE));
        int i = 0;
        // The lines must come in this order: sent millis, received millis, handshake flag, header
        // count. A non-numeric line throws NumberFormatException, and any flag value above 0
        // counts as a handshake.
        this.hasHandshake = Integer.parseInt(source.readLineStrict(Long.MAX_VALUE)) > 0;
        int headerCount = Integer.parseInt(source.readLineStrict(Long.MAX_VALUE));
        HeadersBuilder headersBuilder = new HeadersBuilder(1);
        // A header count of 0 or less reads no header lines.
        while (i < headerCount) {
            String line = source.readLineStrict(Long.MAX_VALUE);
            Bitmap.Config defaultConfig = BitmapDefaults.CONFIG;
            int index = StringUtils.indexOf(line, ':', 0, false, 6);
            // A line such as "Content-Type: text/html" gives the trimmed name "Content-Type" and
            // the untrimmed value " text/html". A line with no colon stops parsing with
            // IllegalArgumentException.
            if (index == -1) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Unexpected header: ");
                stringBuilder.append(line);
                throw new IllegalArgumentException(stringBuilder.toString().toString());
            }
            String substring = line.substring(0, index);
            AppUtilsKt2.requireNonNullNamed(substring, "substring(...)");
            String name = StringUtils.trim(substring).toString();
            String substring2 = line.substring(index + 1);
            AppUtilsKt2.requireNonNullNamed(substring2, "substring(...)");
            headersBuilder.addValidated(name, substring2);
            i += 1;
        }
        this.headers = headersBuilder.build();
    }

    public final void writeTo(DataSink sink) {
        sink.writeDecimal(this.sentRequestMillis);
        // Byte 10 is the newline that ends each field, giving the same line layout the DataSource
        // constructor reads back.
        sink.writeByte(10);
        sink.writeDecimal(this.receivedResponseMillis);
        sink.writeByte(10);
        // The handshake is written as 1 or 0, which the reader turns back into true or false
        // through its > 0 test.
        sink.writeDecimal(this.hasHandshake ? 1L : 0L);
        sink.writeByte(10);
        HeaderList headers = this.headers;
        sink.writeDecimal(headers.size());
        sink.writeByte(10);
        int size = headers.size();
        int i = 0;
        while (i < size) {
            sink.writeText(headers.name(i));
            sink.writeText(": ");
            sink.writeText(headers.value(i));
            sink.writeByte(10);
            i++;
        }
    }

    public CachedResponseHead(HttpResponse httpResponse) {
        LazyMode none = LazyMode.NONE;
        this.cacheControl = OffsetMath.lazy(none, new MediaTypeResolver(this, 0));
        this.contentType = OffsetMath.lazy(none, new MediaTypeResolver(this, 1));
        this.sentRequestMillis = httpResponse.sentRequestAtMillis;
        this.receivedResponseMillis = httpResponse.receivedResponseAtMillis;
        this.hasHandshake = httpResponse.handshake != null;
        this.headers = httpResponse.headers;
    }
}
