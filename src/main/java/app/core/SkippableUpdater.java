/*
 * Holds a Composer and gives the holder value semantics: equality, hash and text form all come
 * from that composer.
 */
package app.core;
import androidx.compose.runtime.Composer;

public final class SkippableUpdater {
    public final Composer composer;

    public SkippableUpdater(Composer composer) {
        this.composer = composer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SkippableUpdater)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.composer, ((SkippableUpdater) obj).composer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences composer, so an instance built with null throws here, while equals
        // still works.
        return this.composer.hashCode();
    }

    @Override
    public final String toString() {
        return "SkippableUpdater(composer=" + this.composer + ')';
    }
}
