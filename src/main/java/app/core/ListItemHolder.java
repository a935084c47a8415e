/*
 * Links one item to a shared list and reports itself enabled only while that list still contains
 * this exact holder; the value and mark fields start null and are filled by other code.
 */
package app.core;

import androidx.compose.ui.semantics.ScrollAxisRange;

import java.util.ArrayList;

public final class ListItemHolder implements Toggleable {

        public final int index;

        public final ArrayList items;

        public Float startValue;

        public Float endValue;

        public ScrollAxisRange startMark;

        public ScrollAxisRange endMark;

        /**
         * Holder for list item state
         */
        public ListItemHolder(ArrayList items, int index) {
            super();
            this.index = index;
            this.items = items;
            this.startValue = null;
            this.endValue = null;
            this.startMark = null;
            this.endMark = null;
        }

        @Override
        public final boolean isEnabled() {
            // ListItemHolder does not override equals, so contains matches this instance by
            // identity, not an equal-looking copy.
            boolean contained = this.items.contains(this);
            return contained;
        }
    }
