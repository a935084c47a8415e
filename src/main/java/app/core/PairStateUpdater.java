/*
 * Receives two values and writes them, or values derived from them, into two Compose MutableState
 * holders, target first and sink second. kind chooses how the pair is read. Kind 0 takes a
 * StatusInfo and a text, kind 1 an ErrorKind and an optional message, kinds 2 and 3 two strings,
 * and any other kind two Integers.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PairStateUpdater implements Function2 {
    public final MutableState target;

    public final int kind;

    public final MutableState sink;

    public PairStateUpdater(int kind, MutableState target, MutableState sink) {
        super();
        this.kind = kind;
        this.target = target;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                StatusInfo status = (StatusInfo) p1;
                String text = (String) p2;
                this.target.setValue(status);
                this.sink.setValue(text);
                return Unit.INSTANCE;
            }
            case 1: {
                ErrorKind error = (ErrorKind) p1;
                String message = (String) p2;
                ConstructorArgument2.checkParameterNotNull(error, "error");
                // Ordinal 0 writes nothing, and ordinal 3 sets target to true and leaves sink
                // alone. Every other ordinal sets sink to the message, or to the enum name when
                // the message is null.
                switch (error.ordinal()) {
                    case 0:
                        break;
                    case 3:
                        Boolean flag = Boolean.TRUE;
                        this.target.setValue(flag);
                        break;
                    default:
                        String shown = message == null ? error.name() : message;
                        this.sink.setValue(shown);
                        break;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String id = (String) p1;
                String preview = (String) p2;
                // Both strings are checked for null before either state changes, so a failed check
                // leaves both states as they were.
                ConstructorArgument2.checkParameterNotNull(id, "id");
                ConstructorArgument2.checkParameterNotNull(preview, "preview");
                this.target.setValue(id);
                this.sink.setValue(preview);
                return Unit.INSTANCE;
            }
            case 3: {
                String first = (String) p1;
                String second = (String) p2;
                this.target.setValue(first);
                this.sink.setValue(second);
                return Unit.INSTANCE;
            }
            default: {
                Integer first = (Integer) p1;
                // Both Integers are unboxed first, so a null argument throws before target or sink
                // is written.
                first.intValue();
                Integer second = (Integer) p2;
                second.intValue();
                this.target.setValue(first);
                this.sink.setValue(second);
                return Unit.INSTANCE;
            }
        }
    }
}
