/*
 * Keeps the first AnnotatedString fixed in initial, while current starts from the same reference
 * and may be replaced.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

public final class DualRef {
    public final AnnotatedString initial;
    public AnnotatedString current;

    public DualRef(AnnotatedString snapshot) {
        this.initial = snapshot;
        this.current = snapshot;
    }
}
