/*
 * Holds either a loaded Typeface with resultCode 0, or a result code with a null typeface.
 */
package app.core;

import android.graphics.Typeface;

/** 字体结果：Typeface 或结果码，二者取其一。 */
public final class TypefaceResult {
    public final int resultCode;
    public final Typeface typeface;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }

    public TypefaceResult(int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
    }
}
