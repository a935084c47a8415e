/*
 * Exposes a fixed, read-only set of four two-letter string codes.
 */
package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

public abstract class ReservedCodes {
    public static final Set codes = SetsKt.setOf(new String[]{"nr", "ns", "nz", "nt"});
}
