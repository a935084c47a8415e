/*
 * Fixed input limits shared as static constants.
 */
package app.core;

import java.util.List;
import kotlin.text.Regex;

public abstract class InputLimits {
    public static final int defaultSize;
    public static final List sizeOptions;
    public static final Regex amountPattern;

    static {
        List<Integer> options = ListFactory.listOf(new Integer[]{10, 50, 100, 200});
        sizeOptions = options;

        // defaultSize is the first option, 10.
        defaultSize = ((Number) CollectionUtils.first(options)).intValue();

        // Accepts digits with an optional dot and one or two decimals: "12" and "12.5" match, but
        // "12." and ".5" do not.
        amountPattern = new Regex("^\\d+(\\.\\d{1,2})?$");
    }
}
