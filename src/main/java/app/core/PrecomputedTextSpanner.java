/*
 * AppHelpers5 variant whose shouldRedact is true exactly for PrecomputedText instances; the int
 * goes to the superclass.
 */
package app.core;

import android.text.PrecomputedText;

public final class PrecomputedTextSpanner extends AppHelpers5 {
    @Override
    public final boolean shouldRedact(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }

    public PrecomputedTextSpanner(int i) {
        super(i);
    }
}
