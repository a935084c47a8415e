/*
 * A LocalProvider whose provides wraps the value in a ProvidedValue that records whether the value
 * is null.
 */
package app.core;

public final class ProvidedLocal extends LocalProvider {
    @Override
    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value, value == null, null, false);
    }

    public ProvidedLocal(Thunk defaultFactory) {
        super(defaultFactory);
    }
}
