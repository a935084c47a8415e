/*
 * Adapts a UnaryCallback into a no-argument Thunk: each invoke sends one fixed value to the
 * callback, chosen by the command code given at construction, and returns Unit. The values sent
 * are null, a shared instance, a freshly generated id string, the integer 0, three fixed strings,
 * single characters and newly allocated one-byte arrays.
 */
package app.core;

import java.util.UUID;
import kotlin.Unit;

public final class CommandSender implements Thunk {
    /**
     * Receives the chosen value; it is called exactly once per invoke and its return value is
     * discarded.
     */
    public final UnaryCallback callback;
    /**
     * Selects the value sent; codes 0 to 19 have their own cases and every other code, negative
     * ones included, falls to the default branch.
     */
    public final int command;

    public CommandSender(int command, UnaryCallback unaryCallback) {
        this.command = command;
        this.callback = unaryCallback;
    }

    @Override // app.core.Thunk
    public final Object invoke() {
        Object result;
        switch (this.command) {
            case 0:
                this.callback.invoke(null);
                result = Unit.INSTANCE;
                break;
            case 1:
                this.callback.invoke(InitialValue.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 2:
                // A new random UUID is drawn on every invoke, so two calls on the same instance
                // send different strings, each "__new__" followed by the 36-character UUID text.
                this.callback.invoke("__new__" + UUID.randomUUID());
                result = Unit.INSTANCE;
                break;
            case 3:
                this.callback.invoke(0);
                result = Unit.INSTANCE;
                break;
            case 4:
                // Codes 0, 4, 5 and 6 all send null, so the callback cannot tell them apart by its
                // argument.
                this.callback.invoke(null);
                result = Unit.INSTANCE;
                break;
            case 5:
                this.callback.invoke(null);
                result = Unit.INSTANCE;
                break;
            case 6:
                this.callback.invoke(null);
                result = Unit.INSTANCE;
                break;
            case 7:
                this.callback.invoke(EmptySetHolder.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 8:
                this.callback.invoke("replay");
                result = Unit.INSTANCE;
                break;
            case 9:
                this.callback.invoke("skip");
                result = Unit.INSTANCE;
                break;
            case 10:
                this.callback.invoke("take_over");
                result = Unit.INSTANCE;
                break;
            case 11:
                // Each byte-array case builds a fresh one-element array per invoke, so the
                // callback may keep or change it without affecting later calls.
                this.callback.invoke(new byte[]{27});
                result = Unit.INSTANCE;
                break;
            case 12:
                this.callback.invoke(new byte[]{9});
                result = Unit.INSTANCE;
                break;
            case 13:
                this.callback.invoke(new byte[]{13});
                result = Unit.INSTANCE;
                break;
            case 14:
                this.callback.invoke('A');
                result = Unit.INSTANCE;
                break;
            case 15:
                this.callback.invoke('B');
                result = Unit.INSTANCE;
                break;
            case 16:
                this.callback.invoke('D');
                result = Unit.INSTANCE;
                break;
            case 17:
                this.callback.invoke('C');
                result = Unit.INSTANCE;
                break;
            case 18:
                this.callback.invoke(new byte[]{3});
                result = Unit.INSTANCE;
                break;
            case 19:
                this.callback.invoke(new byte[]{4});
                result = Unit.INSTANCE;
                break;
            // Reached for any code outside 0 to 19, such as 20 or -1, and sends a one-byte array
            // like the cases above.
            default:
                this.callback.invoke(new byte[]{26});
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
