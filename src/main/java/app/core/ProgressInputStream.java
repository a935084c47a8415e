/*
 * Wraps an input stream, counts bytes consumed by reads and skips, and reports progress to a
 * listener as a fraction.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Progress reporting InputStream wrapper.
 */
public final class ProgressInputStream extends FilterInputStream {

    public long bytesRead;
    public final long totalBytes;
    public final LambdaDispatcher3 listener;
    public int lastPercent;

    public ProgressInputStream(InputStream input, long j, LambdaDispatcher3 lambdaDispatcher3) {
        super(input);
        totalBytes = j;
        listener = lambdaDispatcher3;
        // Starting at -1 makes the first computed percentage differ from any value in 0 to 99, so
        // the first counted byte triggers a report.
        lastPercent = -1;
    }

    public final void notifyProgress() {
        long j = totalBytes;
        if (j <= 0) {
            return;
        }
        // For 1000 of 2000 bytes the percent is 50 and the listener gets 0.5; coerceIn gets bounds
        // 0 and 99, and a zero or negative total skips reporting.
        int percent = (int) ((bytesRead * 100) / j);
        int coerceIn = AetherUiKt.coerceIn(percent, 0, 99);
        if (coerceIn != lastPercent) {
            lastPercent = coerceIn;
            listener.invoke(lastPercent / 100.0f);
        }
    }

    @Override
    public final int read() throws IOException {
        int read = super.read();
        // End of stream (-1) is not counted.
        if (read >= 0) {
            bytesRead++;
            notifyProgress();
        }
        return read;
    }

    @Override
    public final long skip(long j) throws IOException {
        long skip = super.skip(j);
        if (skip > 0) {
            bytesRead += skip;
            notifyProgress();
        }
        return skip;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        AppUtilsKt2.checkParameterNotNull(bArr, "b");
        int read = super.read(bArr, i, i2);
        if (read > 0) {
            bytesRead += read;
            notifyProgress();
        }
        return read;
    }
}
