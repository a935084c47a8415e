/*
 * Adapter that exposes one ColorSource both as a ConfigRef and as a SourceProvider, with its
 * identity defined by that source.
 */
package app.core;

import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function2;

public final class StateKeyWrapper implements ConfigRef, SourceProvider {

    public final ColorSource stateKey;

    public StateKeyWrapper(ColorSource colorSource) {
        this.stateKey = colorSource;
    }

    /**
     * Returns whatever long the current Color from stateKey holds.
     */
    @Override // ConfigRef
    public final long getTimeMillis() {
        return Color2.unbox(this.stateKey.get());
    }

    @Override // SourceProvider
    public final Function2 getSource() {
        return this.stateKey;
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches any object that implements both interfaces and whose getSource equals stateKey,
        // so wrappers of the same source are equal. hashCode uses the same source, which keeps the
        // two consistent.
        return (obj instanceof ConfigRef)
                && (obj instanceof SourceProvider)
                && this.stateKey.equals(((SourceProvider) obj).getSource());
    }

    @Override
    public final int hashCode() {
        return this.stateKey.hashCode();
    }
}
