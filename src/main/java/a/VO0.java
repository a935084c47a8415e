/*
 * Holds one string as a WO0 value and shows it inside a PaneAdaptedValue[...] label when printed.
 */
package a;

import app.core.FormatUtils;

public final class VO0 implements WO0 {
    public final String a_4;

    public VO0(String a_4) {
        this.a_4 = a_4;
    }

    @Override
    public final String toString() {
        return FormatUtils.appendWithChar(new StringBuilder("PaneAdaptedValue["), this.a_4, ']');
    }
}
