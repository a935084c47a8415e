/*
 * Composable callback that stores the arguments of one call and replays them when Compose invokes
 * it with a composer and a changed mask. Each of the three constructors fixes kind by its argument
 * shape: a scroll state and modifier give 0, an image vector and thunk give 1, and a string and
 * thunk give 2. invoke renders only kind 2, by calling SettingsWidgets.StorageRow with the stored
 * values. Kinds 0 and 1 throw IllegalArgumentException.
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeCallAdapter implements Function2 {

    public final int kind;
    public final long timeoutMs;
    public final String tag;
    public final Object payload;
    public final Object content;
    public final boolean enabled;
    public final int count;
    public final int flags;

    /**
     * In every constructor, the last two int parameters go into count and flags respectively. The
     * kind field comes from which constructor is chosen, not from any argument.
     */
    public ComposeCallAdapter(String tag, long timeoutMs, ScrollState payload, Modifier content, boolean enabled, int flags, int kind) {
        this.kind = 0;
        this.tag = tag;
        this.timeoutMs = timeoutMs;
        this.payload = payload;
        this.content = content;
        this.enabled = enabled;
        this.count = flags;
        this.flags = kind;
    }

    public ComposeCallAdapter(ImageVector payload, long timeoutMs, String tag, boolean enabled, Thunk content, int flags, int kind) {
        this.kind = 1;
        this.payload = payload;
        this.timeoutMs = timeoutMs;
        this.tag = tag;
        this.enabled = enabled;
        this.content = content;
        this.count = flags;
        this.flags = kind;
    }

    public ComposeCallAdapter(long timeoutMs, String tag, String payload, Thunk content, boolean enabled, int flags, int kind) {
        this.kind = 2;
        this.timeoutMs = timeoutMs;
        this.tag = tag;
        this.payload = payload;
        this.content = content;
        this.enabled = enabled;
        this.count = flags;
        this.flags = kind;
    }

    @Override
    public Object invoke(Object composer, Object rawChanged) {
        switch (this.kind) {
            // Kinds 0 (ScrollableTextPreview, in no file) and 1 (AppHelpers.ActionButton, in AppHelpersOther.kt) wait
            // in ComposeCallAdapterOther.java.
            case 0:
            case 1:
                throw new IllegalArgumentException("ComposeCallAdapter kind " + this.kind);
            default: {
                // The changed mask passed to invoke is only unboxed and its value is dropped. The
                // mask used below is built from the stored count instead.
                Composer composerRef = (Composer) composer;
                ((Integer) rawChanged).intValue();
                // Bit 0 is set on the stored count before it passes through updateChangedFlags.
                // This is the same pattern used when a recompose scope restarts a composable.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                // Only the third constructor yields kind 2, and it types payload as String and
                // content as Thunk. The casts here therefore match what was stored.
                String str = (String) this.payload;
                boolean z = this.enabled;
                int defaults = this.flags;
                SettingsWidgets.StorageRow(this.timeoutMs, this.tag, str, (Thunk) this.content, z, composerRef, changed, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
