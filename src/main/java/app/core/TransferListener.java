/*
 * Six callbacks, two taking a long position: start, progress, seek, resume, cancel and finish.
 */
package app.core;

public interface TransferListener {
    void onFinish();

    void onSeek(long position);

    void onStart();

    void onCancel();

    void onProgress(long position);

    void onResume();
}
