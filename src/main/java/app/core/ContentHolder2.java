/*
 * Immutable pairing of a two-argument function with an enabled flag; both values are fixed at
 * construction and read directly through public final fields.
 */
package app.core;
import kotlin.jvm.functions.Function2;

public final class ContentHolder2 {
    public final Function2 content;
    public final boolean enabled;

    public ContentHolder2(boolean enabled, Function2 content) {
        this.enabled = enabled;
        this.content = content;
    }
}
