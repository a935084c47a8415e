/*
 * Single-method interface that produces a SizeResult from an AnnotatedString argument.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

public interface SizeProvider {
    SizeResult measureSize(AnnotatedString constraints);
}
