/*
 * Zero-argument action that passes the section's current text to a callback when the text is
 * non-null. Every kind value, including unknown ones, takes that same path, so kind doesn't change
 * the behaviour.
 */
package app.core;
import kotlin.Unit;

public final class StringCallbackAction implements Thunk {
    public final int kind;
    public final ModelSection state;
    public final UnaryFunction callback;

    public StringCallbackAction(ModelSection state, UnaryFunction callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading text once into a local means the null check and the call see the same
                // value.
                final String str = this.state.text;
                if (str != null) {
                    this.callback.invoke(str);
                }
                return Unit.INSTANCE;
            case 1:
                final String str2 = this.state.text;
                if (str2 != null) {
                    this.callback.invoke(str2);
                }
                return Unit.INSTANCE;
            default:
                final String str3 = this.state.text;
                if (str3 != null) {
                    this.callback.invoke(str3);
                }
                return Unit.INSTANCE;
        }
    }
}
