/*
 * Composable lambda that calls AbstractWebElement.composeText again with the arguments captured at
 * construction. invoke takes a Composer and a boxed Integer whose value is not used. It ORs 1 into
 * the saved changedBits and passes the result through RecomposeScopeImplKt.updateChangedFlags
 * before the call.
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 文本内容：以捕获的参数重新调用 AbstractWebElement.composeText。 */
public final class TextComposable implements Function2 {
    public final ImageVector style;
    public final long id;
    public final String text;
    public final boolean enabled;
    public final UnaryFunction content;
    public final boolean flag;
    public final int changedBits;
    public final int modifierFlags;

    /**
     * currentTabFlow is stored as enabled and trailingIcon as flag, and both are passed to
     * composeText in those positions.
     */
    public TextComposable(ImageVector style, long id, String text, boolean currentTabFlow,
                          UnaryFunction content, boolean trailingIcon, int changedBits, int modifierFlags) {
        this.style = style;
        this.id = id;
        this.text = text;
        this.enabled = currentTabFlow;
        this.content = content;
        this.flag = trailingIcon;
        this.changedBits = changedBits;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        AbstractWebElement.composeText(style, id, text, enabled, content, flag, composer, changed, modifierFlags);
        return Unit.INSTANCE;
    }
}
