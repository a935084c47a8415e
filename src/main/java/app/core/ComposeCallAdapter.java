package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Re-invokes one of three composables with captured arguments. kind is fixed by which constructor
 * is used, and payload and content change type accordingly.
 */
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
     * The trailing flags argument is stored as count and the trailing kind argument as flags. kind
     * itself is always 0 for this overload.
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
            case 0: {
                Composer composerRef = (Composer) composer;
                ((Integer) rawChanged).intValue();
                // count, with bit 0 set, becomes the changed flags. flags is passed unchanged as
                // the last argument, which cases 1 and 2 name defaults.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                SkillUiUtils.ScrollableTextPreview(this.tag, this.timeoutMs, (ScrollState) this.payload, (Modifier) this.content, this.enabled, composerRef, changed, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerRef = (Composer) composer;
                ((Integer) rawChanged).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                ImageVector key = (ImageVector) this.payload;
                Thunk onClick = (Thunk) this.content;
                int defaults = this.flags;
                // Argument order differs per target, and timeoutMs always fills the long slot.
                // Reordering the fields here would silently swap arguments of matching type.
                AppHelpers.ActionButton(key, this.timeoutMs, this.tag, this.enabled, onClick, composerRef, changed, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composerRef = (Composer) composer;
                ((Integer) rawChanged).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                String str = (String) this.payload;
                boolean z = this.enabled;
                int defaults = this.flags;
                SettingsWidgets.StorageRow(this.timeoutMs, this.tag, str, (Thunk) this.content, z, composerRef, changed, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
