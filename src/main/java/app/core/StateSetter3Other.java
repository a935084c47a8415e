// Kinds of StateSetter3 (app/core/StateSetter3.java, an R8-merged lambda class behind a kind switch) that no file
// constructs: 8 (Loading) and 12 to 14 (StateDefaults, read for its class initialisation), classes in no file. They
// belong to StateSetter3 and move back there, unchanged, once those classes exist (dispatch, session 13).
// Also moved (dispatch, session 13): kind 23 (a layout position stored as a boxed Offset through the PackedOffset copy; LayoutCoordinates.toLong is no library member), built by no file.
package app.core;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.MutableState;
import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;

public final class StateSetter3Other implements UnaryFunction {
    public final int kind;
    public final MutableState state;

    public StateSetter3Other(MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String it;
        Set keySet;
        // Every kind except 24 writes the argument into state and returns Unit. String kinds
        // reject null through checkParameterNotNull first, so a null never reaches state.
        switch (this.kind) {
            case 8:
                // Inverted on purpose in form: true only activates Loading and leaves state
                // untouched; false writes TRUE.
                if ((Boolean) obj) {
                    Loading.setActive(true);
                } else {
                    this.state.setValue(Boolean.TRUE);
                }
                return unit;
            case 12:
                DeviceAuthorization oauth = (DeviceAuthorization) obj;
                keySet = StateDefaults.keySet;
                this.state.setValue(oauth);
                return unit;
            case 13:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                keySet = StateDefaults.keySet;
                this.state.setValue(it);
                return unit;
            case 14:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                keySet = StateDefaults.keySet;
                this.state.setValue(it);
                return unit;
            case 23:
                LayoutCoordinates alignment2 = (LayoutCoordinates) obj;
                AppUtilsKt.checkParameterNotNull(alignment2, "it");
                // The alignment is packed into a long with toLong(0L) and stored wrapped in
                // PackedOffset.
                long packed = alignment2.toLong(0L);
                this.state.setValue(new PackedOffset(packed));
                return unit;
            default:
                throw new IllegalStateException("StateSetter3 kind " + this.kind);
        }
    }
}
