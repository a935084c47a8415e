// Kinds 0 and 1 of ComposeCallAdapter (app/core/ComposeCallAdapter.java, the recompose-scope lambdas of three
// composables behind a kind switch), moved here unchanged: kind 0 calls ScrollableTextPreview (in no file), kind 1
// AppHelpers.ActionButton (waiting in AppHelpersOther.kt). No file constructs ComposeCallAdapter. They belong to
// ComposeCallAdapter and move back there once these compile.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;


final class ComposeCallAdapterOther {
    int kind;
    long timeoutMs;
    String tag;
    Object payload;
    Object content;
    boolean enabled;
    int count;
    int flags;

    Object invoke(Object composer, Object rawChanged) {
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
        }
        return Unit.INSTANCE;
    }
}
