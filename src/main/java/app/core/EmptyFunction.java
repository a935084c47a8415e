/*
 * A Kotlin lambda of arity zero whose constructor argument is discarded.
 */
package app.core;
import kotlin.jvm.internal.Lambda;

public final class EmptyFunction extends Lambda {
    public EmptyFunction(Object obj) {
        super(0);
    }
}
