// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.comparisons.ComparisonsKt;

/** kotlin.comparisons' minOf of two Comparable values under the name the callers use. */
public final class Ordering {
    private Ordering() {}
    public static Comparable min(Comparable a, Comparable b) { return ComparisonsKt.minOf(a, b); }
}
