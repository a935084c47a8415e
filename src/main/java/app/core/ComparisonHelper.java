// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.comparisons.ComparisonsKt;

public final class ComparisonHelper {
    private ComparisonHelper() {}
    public static int compareNullable(Comparable a, Comparable b) { return ComparisonsKt.compareValues(a, b); }
    public static int compareValues(Comparable a, Comparable b) { return ComparisonsKt.compareValues(a, b); }
}
