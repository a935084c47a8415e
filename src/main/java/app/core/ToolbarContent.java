/*
 * Composable lambda that calls VoiceInputKt.holdToTalkButton again with the captured values: two
 * flags, five Thunk slots, the UnaryFunction stored as colors, and the elevation. The Integer
 * argument is only unboxed. The call receives flags with 1 ORed in, passed through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 工具条内容：以捕获的参数重新调用 VoiceInputKt.holdToTalkButton。 */
public final class ToolbarContent implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final Thunk leadingIcon;
    public final Thunk trailingIcon;
    public final Thunk titleSlot;
    public final Thunk subtitleSlot;
    public final Thunk actionSlot;
    public final UnaryFunction colors;
    public final float elevation;
    public final int flags;

    /**
     * The windowInsets parameter is stored as colors. All arguments are passed on in the order
     * they are captured.
     */
    public ToolbarContent(boolean enabled, boolean visible, Thunk leading, Thunk trailing, Thunk title,
                          Thunk subtitle, Thunk actions, UnaryFunction windowInsets,
                          float elevation, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.leadingIcon = leading;
        this.trailingIcon = trailing;
        this.titleSlot = title;
        this.subtitleSlot = subtitle;
        this.actionSlot = actions;
        this.colors = windowInsets;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        VoiceInputKt.holdToTalkButton(enabled, visible, leadingIcon, trailingIcon, titleSlot,
                subtitleSlot, actionSlot, colors, elevation, composer, changed);
        return Unit.INSTANCE;
    }
}
