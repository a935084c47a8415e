/*
 * Function0 that defers a canonicalDate lookup for a fixed UTC time until it is invoked.
 */
package app.chat;
import kotlin.jvm.functions.Function0;

public final class DeferredValue implements Function0 {
    public final DateModel delegate;
    public final long utcTime;

    public DeferredValue(DateModel delegate, long utcTime) {
        this.delegate = delegate;
        this.utcTime = utcTime;
    }

    @Override
    public final Object invoke() {
        // The delegate is cast to DateModelImpl, so any other DateModel implementation fails with
        // a ClassCastException here.
        return ((DateModelImpl) this.delegate).canonicalDate(this.utcTime);
    }
}
