/*
 * Feeds a progress callback from global transfer stats while other work runs, sharing an
 * AtomicBoolean that the other side sets to stop it.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutTicker implements Runnable {
    public final UnaryFunction onProgress;
    public final AtomicBoolean finished;
    public final long start;
    public final long timeoutMs;

    public TimeoutTicker(AtomicBoolean finished, RcloneUploader uploader, long start, UnaryFunction onProgress, long timeoutMs) {
        this.finished = finished;
        this.start = start;
        this.onProgress = onProgress;
        this.timeoutMs = timeoutMs;
    }

    // Reports progress every 500 ms until the finished flag is set.
    @Override
    public final void run() {
        while (!this.finished.get()) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException interrupted) {
                // An interrupt ends the loop without a final report.
                return;
            }
            // The flag is checked again after sleeping, so no report is sent once the work has
            // finished.
            if (!this.finished.get()) {
                // The amount since start is clamped to the range 0 to timeoutMs. With start 1000,
                // stats of 800 give 0, and stats far past the limit give timeoutMs.
                this.onProgress.invoke(new UploadProgress(Math.min(AetherUiKt.coerceAtLeast(RcloneUploader.getTransferStats() - this.start, 0L), this.timeoutMs), this.timeoutMs));
            } else {
                return;
            }
        }
    }
}
