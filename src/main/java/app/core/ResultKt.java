// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * A bare ResultKt inside this package names this class, not Kotlin's. That is why the calls below
 * spell out kotlin.ResultKt in full; dropping the prefix would make them call themselves.
 */
public final class ResultKt {
    private ResultKt() {}
    /**
     * Returns Kotlin's internal failure box wrapping exception, as an opaque Object. Pass it
     * wherever a raw Result value is expected, for example a suspend result.
     */
    public static Object createFailure(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
    /**
     * Has the same effect as createFailure.
     */
    public static Object toFailure(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
    /**
     * If result is a failure box, rethrows the exception it holds; any other value, including
     * null, returns normally.
     */
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    /**
     * Has the same effect as throwOnFailure.
     */
    public static void throwIfFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    /**
     * Builds the Pair(first, second), as Kotlin's infix to does.
     */
    public static Pair pairOf(Object first, Object second) { return TuplesKt.to(first, second); }
    /** mutableStateOf(value) with the structural equality policy. */
    public static MutableState stateOf(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    /**
     * Starts at the flow's current value and updates on each emission while this call stays in
     * composition. EmptyCoroutineContext adds nothing to the composition's own context for
     * collecting.
     */
    public static MutableState collectAsState(StateFlow flow, Composer composer) { return (MutableState) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0); }

    /** TextUnit: value.sp, packed. */
    public static long intToPackedFloat(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
    /** TextUnit: value.sp, packed. */
    public static long sp(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
    /** TextUnit's checkArithmetic (an unspecified TextUnit cannot be scaled), through ComposeSupport.checkSpecified. */
    public static void checkArithmetic(long packed) { ComposeSupport.checkSpecified(packed); }
    /** TextUnit pack(unitType, value), through ComposeSupport.packFloat. */
    public static long packTextUnit(long unitType, float value) { return ComposeSupport.packFloat(unitType, value); }
    /**
     * Same as stateOf. With the structural policy, setting a value that equals the current one
     * does not notify readers, so it triggers no recomposition.
     */
    public static MutableState mutableStateOf(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
}
