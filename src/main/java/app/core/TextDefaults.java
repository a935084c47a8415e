/*
 * Holds one TextStyle, built once at class load by sB1.a, with a pt0 and wZ.a among its arguments.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;

import app.core.mt0;
import app.core.pt0;
import app.core.wZ;

public abstract class TextDefaults {
    public static final TextStyle DEFAULT;

    static {
        pt0 lineHeightStyle = new pt0(mt0.b, 0);
        DEFAULT = sB1.a(sB1.d, 0L, 0L, null, null, 0L, 0, 0L, wZ.a, lineHeightStyle, 15204351);
    }
}
