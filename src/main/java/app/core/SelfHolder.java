/*
 * Holds a SourceHolder; as a SelfProvider, getSelf returns this holder, not the held source.
 */
package app.core;

public final class SelfHolder implements SelfProvider {
    public final SourceHolder source;

    public SelfHolder(SourceHolder sourceHolder) {
        this.source = sourceHolder;
    }

    @Override
    public final Object getSelf() {
        return this;
    }
}
