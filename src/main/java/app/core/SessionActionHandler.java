/*
 * Forwards a pair of strings to onEvent and sets the pending state to false. Before forwarding, it
 * checks that both strings are non-null; mode decides which parameter names those checks report
 * and whether pending is cleared before or after the call.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SessionActionHandler implements Function2 {
    /**
     * Mode 0 names the arguments name and path, mode 1 names them id and title, and any other
     * value names them id and preview.
     */
    public final int mode;
    public final Function2 $onEvent;
    public final MutableState $pending;

    public SessionActionHandler(Function2 onEvent, MutableState pending, int mode) {
        this.mode = mode;
        this.$onEvent = onEvent;
        this.$pending = pending;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                String name = (String) obj;
                String path = (String) obj2;
                AppUtilsKt2.checkParameterNotNull(name, "name");
                AppUtilsKt2.checkParameterNotNull(path, "path");
                // Mode 0 clears pending before calling onEvent, so the flag is already false if
                // onEvent reads it or throws. The other modes clear it only after onEvent returns,
                // so a throwing onEvent leaves it unchanged.
                this.$pending.setValue(Boolean.FALSE);
                this.$onEvent.invoke(name, path);
                return Unit.INSTANCE;
            }
            case 1: {
                String id = (String) obj;
                String title = (String) obj2;
                AppUtilsKt2.checkParameterNotNull(id, "id");
                AppUtilsKt2.checkParameterNotNull(title, "title");
                this.$onEvent.invoke(id, title);
                this.$pending.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                String id = (String) obj;
                String preview = (String) obj2;
                AppUtilsKt2.checkParameterNotNull(id, "id");
                AppUtilsKt2.checkParameterNotNull(preview, "preview");
                this.$onEvent.invoke(id, preview);
                this.$pending.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
