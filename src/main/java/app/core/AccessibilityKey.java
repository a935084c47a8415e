/*
 * Holds a string key with a two-argument function, a sticky flag and an optional label. The
 * shorter constructors supply BinaryOperators.FIRST_NON_NULL as the function.
 */
package app.core;
import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
    public final String key;
    public final Function2 scope;
    public boolean sticky;
    public String label;

    public AccessibilityKey(String str, Function2 scope) {
        this.key = str;
        this.scope = scope;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.key;
    }

    public AccessibilityKey(String str) {
        this(str, BinaryOperators.FIRST_NON_NULL);
    }

    /**
     * The int argument is never read, so every key built through this overload is sticky.
     */
    public AccessibilityKey(String str, int i) {
        this(str);
        this.sticky = true;
    }

    public AccessibilityKey(String str, boolean z, Function2 scope) {
        this(str, scope);
        this.sticky = z;
        this.label = null;
    }
}
