// Kinds 1 and 2 of ProcessStreamReader (app/core/ProcessStreamReader.java, an R8-merged Runnable behind a mode switch),
// with the constructor that builds them: no file constructs them (their constructor takes a CommandRunner, which no file
// defines). They read stdout or stderr line by line and wait for CommandRunner, LineAppender and TextReaders.forEachLine;
// they belong to ProcessStreamReader and move back there, bodies unchanged, once these compile.
package app.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ProcessStreamReaderOther implements Runnable {

    public final int flag;

    public final Process process;

    public final StringBuilder output;

    /**
     * runner is not stored; only mode, process and output are kept.
     */
    public ProcessStreamReaderOther(CommandRunner runner, Process process, StringBuilder sb, int i) {
        this.flag = i;
        this.process = process;
        this.output = sb;
    }

    @Override
    public final void run() {
        switch (this.flag) {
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
}
