/*
 * Runs as a Runnable, reads the process's standard output until the end of the stream, and appends
 * each chunk to a StringBuilder shared with other code. Errors are absorbed, so run returns
 * normally whatever happens.
 */
package app.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Drains a process stream into a shared buffer: mode 0 copies stdout as raw characters,
 * mode 1 copies stdout line by line and any other mode copies stderr line by line (modes 1 and 2 wait in
 * ProcessStreamReaderOther.java).
 */
public final class ProcessStreamReader implements Runnable {

    /**
     * The constructor always sets flag to 0, and run has a branch only for 0.
     */
    public final int flag;

    public final Process process;

    public final StringBuilder output;

    @Override
    public final void run() {
        switch (this.flag) {
            case 0:
                Process process = this.process;
                StringBuilder sb = this.output;
                try {
                    InputStream inputStream = process.getInputStream();
                    AppUtilsKt2.requireNonNullNamed(inputStream, "getInputStream(...)");
                    // Decodes with TextCharsets.DEFAULT and reads through an 8192-char buffer.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, TextCharsets.DEFAULT), 8192);
                    try {
                        char[] buffer = new char[8192];
                        while (true) {
                            int read = bufferedReader.read(buffer);
                            // read returns -1 at the end of the stream, which ends the loop.
                            if (read < 0) {
                                break;
                            }
                            // Appending while holding the builder's lock means code that holds the
                            // same lock sees whole chunks, never a half-written append.
                            synchronized (sb) {
                                sb.append(buffer, 0, read);
                            }
                        }
                    } catch (Throwable readError) {
                        // The reader is closed with the read error attached, and the error is then
                        // rethrown to the outer catch.
                        Closeables.closeWithException(bufferedReader, readError);
                        throw readError;
                    }
                    Closeables.closeWithException(bufferedReader, null);
                    return;
                } catch (Throwable error) {
                    // Any failure is passed to toFailure and its result is dropped. The thread
                    // then ends without throwing, and output keeps whatever was read up to that
                    // point.
                    ComposeSupport.toFailure(error);
                    return;
                }
        }
    }

    public ProcessStreamReader(Process process, StringBuilder sb) {
        this.flag = 0;
        this.process = process;
        this.output = sb;
    }
}
