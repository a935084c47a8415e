package app.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Drains a process stream into a shared buffer: mode 0 copies stdout as raw characters,
 * mode 1 copies stdout line by line and any other mode copies stderr line by line.
 */
public final class ProcessStreamReader implements Runnable {

    public final int flag;

    public final Process process;

    public final StringBuilder output;

    /**
     * runner is not stored; only mode, process and output are kept.
     */
    public ProcessStreamReader(CommandRunner runner, Process process, StringBuilder sb, int i) {
        this.flag = i;
        this.process = process;
        this.output = sb;
    }

    @Override
    public final void run() {
        switch (this.flag) {
            case 0:
                Process process = this.process;
                StringBuilder sb = this.output;
                try {
                    InputStream inputStream = process.getInputStream();
                    AppUtilsKt2.requireNonNullNamed(inputStream, "getInputStream(...)");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, TextCharsets.DEFAULT), 8192);
                    try {
                        char[] buffer = new char[8192];
                        while (true) {
                            int read = bufferedReader.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            // The builder is shared with other readers, so each chunk is appended
                            // under its lock. Chunks from different streams may interleave between
                            // appends.
                            synchronized (sb) {
                                sb.append(buffer, 0, read);
                            }
                        }
                    } catch (Throwable readError) {
                        // On a read error the reader is closed with that error passed along, then
                        // rethrown to the outer handler.
                        Closeables.closeWithException(bufferedReader, readError);
                        throw readError;
                    }
                    Closeables.closeWithException(bufferedReader, null);
                    return;
                } catch (Throwable error) {
                    // Failures, including opening the stream, end the thread without propagating.
                    // output keeps whatever was appended before.
                    ComposeSupport.toFailure(error);
                    return;
                }
            case 1:
                Process process2 = this.process;
                StringBuilder sb2 = this.output;
                try {
                    InputStream inputStream2 = process2.getInputStream();
                    // A null stream skips reading entirely. Here the raw stream is closed, not the
                    // wrapping reader.
                    if (inputStream2 != null) {
                        try {
                            TextReaders.forEachLine(new BufferedReader(new InputStreamReader(inputStream2, TextCharsets.DEFAULT), 8192), new LineAppender(1, sb2));
                        } catch (Throwable readError) {
                            Closeables.closeWithException(inputStream2, readError);
                            throw readError;
                        }
                        Closeables.closeWithException(inputStream2, null);
                    }
                    return;
                } catch (Throwable error) {
                    ComposeSupport.toFailure(error);
                    return;
                }
            default:
                Process process3 = this.process;
                StringBuilder sb3 = this.output;
                try {
                    InputStream errorStream = process3.getErrorStream();
                    if (errorStream != null) {
                        try {
                            TextReaders.forEachLine(new BufferedReader(new InputStreamReader(errorStream, TextCharsets.DEFAULT), 8192), new LineAppender(0, sb3));
                        } catch (Throwable readError) {
                            Closeables.closeWithException(errorStream, readError);
                            throw readError;
                        }
                        Closeables.closeWithException(errorStream, null);
                    }
                    return;
                } catch (Throwable error) {
                    ComposeSupport.toFailure(error);
                    return;
                }
        }
    }

    /**
     * Always selects mode 0, the raw stdout copy.
     */
    public ProcessStreamReader(Process process, StringBuilder sb) {
        this.flag = 0;
        this.process = process;
        this.output = sb;
    }
}
