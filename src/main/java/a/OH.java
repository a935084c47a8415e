/*
 * Sorts a list in place, by natural order in A0 or by a given comparator in B0; lists with fewer
 * than two elements are left untouched.
 */
package a;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import app.core.Ll0;

public abstract class OH extends NH {

    public static void A0(List list) {
        // A size of zero or one needs no sorting, so the sort call is skipped.
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }

    public static void B0(List list, Comparator comparator) {
        Ll0.x(list, "<this>");
        Ll0.x(comparator, "comparator");
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
