/*
 * Writes values from a flow into one MutableState, handling each value according to the kind. Kind
 * 0 stores non-null handles. Kind 1 clears the state when a selection's start equals its end. Kind
 * 2 turns a triple of two ints and a flag into a Boolean. Kind 3 stores a list, and any other kind
 * stores the value as it is. No branch suspends, and each returns Unit.
 */
package app.core;

import androidx.compose.foundation.text.Handle;
import kotlin.Triple;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateSetter4 implements FlowCollector {
    public final int kind;
    public final MutableState state;

    public StateSetter4(MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                Handle handleAnchor = (Handle) obj;
                // A null emission is ignored, so the last non-null handle stays in the state.
                if (handleAnchor != null) {
                    this.state.setValue(handleAnchor);
                }
                return Unit.INSTANCE;
            case 1:
                SelectionInfo2 selectionInfo = (SelectionInfo2) obj;
                // Only a selection whose start equals its end resets the state to null. A
                // non-empty selection or a null emission leaves the state unchanged.
                if (selectionInfo != null && StringUtils2.objectsEqual(selectionInfo.start, selectionInfo.end)) {
                    this.state.setValue(null);
                }
                return Unit.INSTANCE;
            case 2:
                Triple clauseOutcome = (Triple) obj;
                int intValue = ((Number) clauseOutcome.getFirst()).intValue();
                int intValue2 = ((Number) clauseOutcome.getSecond()).intValue();
                boolean booleanValue = ((Boolean) clauseOutcome.getThird()).booleanValue();
                // The difference between the two ints is clamped at zero. For example, (10, 17,
                // true) gives 7 and sets TRUE. (10, 17, false) writes nothing and keeps the old
                // value. (10, 13, any) and (10, 5, any) both set FALSE.
                int i = intValue2 - intValue;
                if (i < 0) {
                    i = 0;
                }
                if (booleanValue && i > 4) {
                    this.state.setValue(Boolean.TRUE);
                } else if (i <= 4) {
                    this.state.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 3:
                this.state.setValue((List) obj);
                return Unit.INSTANCE;
            default:
                this.state.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
