/*
 * Re-invokes one of two composables with arguments captured at construction, in the Function2 form
 * Compose uses to restart a composable. The constructor chosen sets kind, and kind decides how the
 * shared Object fields are cast. Kind 0 calls ContentCard with a UnaryFunction, a Modifier and
 * SwitchColors. Kind 1 calls OptionItem with a String, a Thunk and a Function2 child.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda9 implements Function2 {
    public final int kind;
    public final Object callback;
    public final boolean flag;
    public final Object transform;
    public final Object inner;
    public final boolean enabled;
    public final int count;
    public final int limit;

    /**
     * Sets kind 1; callback, transform and inner hold the String, Thunk and Function2 that invoke
     * casts back for OptionItem.
     */
    public ContentLambda9(String callback, boolean flag, Thunk transform, Function2 inner, boolean enabled, int count, int limit) {
        this.kind = 1;
        this.callback = callback;
        this.flag = flag;
        this.transform = transform;
        this.inner = inner;
        this.enabled = enabled;
        this.count = count;
        this.limit = limit;
    }

    /**
     * Sets kind 0; here callback, transform and inner hold the UnaryFunction, Modifier and
     * SwitchColors passed to ContentCard.
     */
    public ContentLambda9(boolean flag, UnaryFunction callback, Modifier transform, boolean enabled, SwitchColors inner, int count, int limit) {
        this.kind = 0;
        this.flag = flag;
        this.callback = callback;
        this.transform = transform;
        this.enabled = enabled;
        this.inner = inner;
        this.count = count;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // count is ORed with 1 before updateChangedFlags, so the lowest bit is always set
                // on the flags handed to the restarted call; limit passes through unchanged.
                int changedFlags = ActionTarget.updateChangedFlags(this.count | 1);
                boolean flag = this.flag;
                UnaryFunction unaryFunction = (UnaryFunction) this.callback;
                Modifier modifier2 = (Modifier) this.transform;
                boolean enabled = this.enabled;
                SwitchColors longFingerprint = (SwitchColors) this.inner;
                int limit = this.limit;
                AetherUiUtils.ContentCard(flag, unaryFunction, modifier2, enabled, longFingerprint, composer, changedFlags, limit);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes the OptionItem path.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = ActionTarget.updateChangedFlags(this.count | 1);
                String str = (String) this.callback;
                boolean flag = this.flag;
                Thunk thunk = (Thunk) this.transform;
                Function2 function2 = (Function2) this.inner;
                boolean enabled = this.enabled;
                int limit = this.limit;
                AetherUiUtils.OptionItem(str, flag, thunk, function2, enabled, composer, changedFlags, limit);
                return Unit.INSTANCE;
            }
        }
    }
}
