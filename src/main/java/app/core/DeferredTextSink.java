/*
 * Sends text to a read-aloud sink that is created only on first use. Each new text stops whatever
 * is playing and is then queued, so the latest submission replaces earlier speech.
 */
package app.core;

import android.content.Context;

public final class DeferredTextSink {
    public final Context appContext;
    public volatile ReadAloudManager sink;

    public DeferredTextSink(Context context) {
        super();
        // Keeping the application context lets the lazily built sink outlive any single Activity.
        this.appContext = context.getApplicationContext();
    }

    public final void submitText(String text) {
        // Text that StringUtils.isBlank accepts is dropped before any sink is created.
        if (!StringUtils.isBlank(text)) {
            ReadAloudManager sink = this.sink;
            if (sink == null) {
                // Double-checked locking: the volatile field is read again under the lock, so two
                // threads racing here build at most one ReadAloudManager.
                synchronized (this) {
                    sink = this.sink;
                    if (sink == null) {
                        ReadAloudManager value = new ReadAloudManager(this.appContext);
                        this.sink = value;
                        sink = value;
                    }
                }
            }

            sink.stopPlayback();
            sink.enqueue(text);
        }
    }
}
