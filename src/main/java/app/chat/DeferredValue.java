package app.chat;

public final class DeferredValue implements Action0 {
    public final DateModel delegate;
    public final long utcTime;

    public DeferredValue(DateModel delegate, long utcTime) {
        this.delegate = delegate;
        this.utcTime = utcTime;
    }

    @Override
    public final Object invoke() {
        return ((DateModelImpl) this.delegate).canonicalDate(this.utcTime);
    }
}
