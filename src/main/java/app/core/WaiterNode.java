package app.core;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        // Records the creating thread through the atomic helper.
        FutureBase.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Does not record the current thread; used for SENTINEL.
    public WaiterNode(int marker) {
    }
}
