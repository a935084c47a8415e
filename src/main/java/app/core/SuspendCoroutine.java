package app.core;

public final class SuspendCoroutine extends ContinuationBase {
    public Object result;
    public int label;
    public final AppHub owner;

    public SuspendCoroutine(AppHub roomsViewModel, ContinuationBase completion) {
        super(completion);
        this.owner = roomsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters findSessionIdByRoom with this as the
        // continuation and null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.findSessionIdByRoom(null, null, this);
    }
}
