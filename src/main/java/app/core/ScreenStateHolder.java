/*
 * Wraps a single Rect2 and returns it from getStateHolder. equals and hashCode depend only on that
 * rect, and hashCode dereferences it, so state must be non-null before the holder is hashed.
 */
package app.core;

public final class ScreenStateHolder extends AppUtilsKt {
    public final Rect2 state;

    public ScreenStateHolder(Rect2 state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ScreenStateHolder)) {
                return false;
            }
            if (!AppUtilsKt2.objectsEqual(this.state, ((ScreenStateHolder) obj).state)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Rect2 getStateHolder() {
        return this.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
