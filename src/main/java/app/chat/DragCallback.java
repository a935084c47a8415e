/*
 * Declares callbacks for each stage of a drag: start, move, scroll, stop, end and cancel.
 */
package app.chat;

public interface DragCallback {
    void onScroll(long offset);

    void onEnd();

    void onStart();

    void onCancel();

    void onStop();

    void onMove(long offset);
}
