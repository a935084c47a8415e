/*
 * Frame callback interface where only onFinish must be implemented; the other methods default to
 * zero or do nothing.
 */
package app.core;

public interface FrameListener {

    default int getPointerCount() {
        return 0;
    }

    default long getTimeout(int dur) {
        return 0;
    }

    default void dispatch(TraversalCollector touchData) {

    }

    default void onChanged(int ptrCount, long duration) {
    }

    void onFinish();

}
