/*
 * Re-exports ColorLocal.localContentColor as the composition local DEFAULT_STATE, referring to the
 * same object.
 */
package app.core;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class Defaults {
    public static final ProvidableCompositionLocal DEFAULT_STATE = ColorLocal.localContentColor;
}
