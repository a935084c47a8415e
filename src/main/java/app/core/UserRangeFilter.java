/*
 * A Boolean predicate on LazyListItemInfo items, built from a start bound and an end bound, in
 * that order.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListItemInfo;

public final class UserRangeFilter implements UnaryFunction {

    public final int maxEnd;

    public final int minStart;

    public UserRangeFilter(int i, int i2) {
        this.minStart = i;
        this.maxEnd = i2;
    }

    // Matches "user:" tagged lines lying entirely within [minStart, maxEnd]
    @Override
    public final Object invoke(Object obj) {
        String tagText;
        LazyListItemInfo lineInfo = (LazyListItemInfo) obj;
        Object tag = lineInfo.getKey();
        // Keys that are not Strings, including null, never match.
        if (tag instanceof String) {
            tagText = (String) tag;
        } else {
            tagText = null;
        }
        boolean matches = false;
        if (tagText != null && StringUtils2.startsWith(tagText, "user:", false)) {
            int start = lineInfo.getOffset();
            // Both bounds are inclusive. With minStart 0 and maxEnd 500, offset 100 and size 300
            // ends at 400 and matches, but offset 300 and size 300 ends at 600 and does not.
            if (start >= this.minStart && start + lineInfo.getSize() <= this.maxEnd) {
                matches = true;
            }
        }
        return matches;
    }
}
