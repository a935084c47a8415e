/*
 * A thread whose run method calls the thunk given at construction, once, on the new thread.
 */
package app.core;

public final class CallbackThread extends Thread {
    public final Thunk block;

    public CallbackThread(Thunk block) {
        super();
        this.block = block;
    }

    @Override
    public final void run() {
        block.invoke();
    }
}
