/*
 * Defines a playback callback where only onFinish and onProcess need implementing. Stopping and
 * disposing both fall back to onFinish, reset does nothing, the handler is not dismissible, and
 * its timeout comes from Constants.zeroLong.
 */
package app.chat;

public interface PlaybackHandler extends Playback {

    default boolean isDismissible() {
        return false;
    }

    void onFinish();

    void onProcess(ListHolder items, PassType passType, long time);

    default void onReset() {
    }

    default void onStop() {
        onFinish();
    }

    default long getTimeoutMs() {
        int i = Constants.zero;
        return Constants.zeroLong;
    }

    @Override
    default void dispose() {
        onFinish();
    }
}
