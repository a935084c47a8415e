// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.State;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Static forwarders into the Compose runtime and ResultKt, called from the app's Java code in
 * place of the library calls themselves. Many members are one call under several names: eight
 * build a structural-equality MutableState, three create a failure value, two rethrow one, and two
 * wrap derivedStateOf. The others cover flow collection, saveable and updated remembering,
 * composable lambda remembering, TextUnit packing, a shadow modifier and an icon getter. The class
 * has no fields, so every member returns whatever the library returns, with a cast where the
 * caller needs MutableState.
 */
public final class ComposeSupport {
    private ComposeSupport() {}
    /**
     * Structural equality means that writing a value equal by equals does not mark the state as
     * changed, so its readers are not recomposed.
     */
    public static MutableState mutableStateOf(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    public static MutableState createState(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    public static MutableState toBooleanState(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    public static MutableState stateOf(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    public static MutableState createMutableState(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    public static MutableState mutableState(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    public static MutableState newMutableState(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    /**
     * Identical to mutableStateOf despite its one-letter name.
     */
    public static MutableState R(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    /**
     * Remembers hash in the current slot, then schedules block on the node with value. The
     * remembered value is what the next comparison sees, even when it differs from the applied
     * one.
     */
    public static void applyKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    /**
     * Opens a replace group with key and closes it, as a node when isNode is true. The
     * NoWhenBranchMatchedException is returned, not thrown, so the caller has to write the throw.
     */
    public static RuntimeException noWhenBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException unexpectedBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static State derivedState(Function0 calculation) { return SnapshotStateKt.derivedStateOf(calculation); }
    /**
     * The remembered holder is returned as MutableState through a cast, and its value is reset to
     * value on each recomposition; 0 is passed as changed flags.
     */
    public static MutableState rememberUpdatedState(Object value, Composer composer) { return (MutableState) SnapshotStateKt.rememberUpdatedState(value, composer, 0); }
    /**
     * initial is the state's value until the flow first emits, and changed and defaults are passed
     * through unchanged.
     */
    public static MutableState rememberDerivedValue(Flow flow, Object initial, CoroutineContext context, Composer composer, int changed, int defaults) { return (MutableState) SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults); }
    /**
     * Both overloads forward unchanged. init runs only when nothing is saved or restored, or when
     * inputs change.
     */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) { return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed); }
    public static Object rememberSaveableArray(Object[] inputs, Function0 init, Composer composer, int changed) { return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed); }
    /**
     * Uses fixed changed flags of 0 and casts the saved object to MutableState.
     */
    public static MutableState rememberSavedObjects(Object[] inputs, Function0 init, Composer composer) { return (MutableState) RememberSaveableKt.rememberSaveable(inputs, init, composer, 0); }
    /**
     * true marks the lambda as tracked. The same key at the same composer position returns the
     * remembered lambda, updated with block.
     */
    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    /**
     * Builds a failure value from ResultKt; throwIfFailure and throwOnFailure below are its
     * counterparts for rethrowing it.
     */
    public static Object createFailure(Throwable exception) { return ResultKt.createFailure(exception); }
    public static Object failure(Throwable exception) { return ResultKt.createFailure(exception); }
    public static Object toFailure(Throwable exception) { return ResultKt.createFailure(exception); }
    public static void throwIfFailure(Object result) { ResultKt.throwOnFailure(result); }
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
    /**
     * mutableStateOf(value) under the renamer's name: its only callers are ProviderTask's rememberSaveable initialisers
     * (kinds 11, 14, 20, 21, 24, 25; kind 25 is ListDetailScreenKt's floating-pane visibility, which it casts to
     * MutableState).
     */
    public static Object toSuccess(Object value) { return mutableStateOf(value); }
    /**
     * The StateFlow's current value becomes the initial state, and the empty coroutine context
     * leaves collection in the composition's own context.
     */
    public static MutableState collectAsState(StateFlow flow, Composer composer) { return (MutableState) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0); }

    /** TextUnit: value.sp, packed. */
    public static long intToPackedFloat(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
    /** TextUnit: value.sp, packed. */
    public static long sp(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
    /** TextUnit: value.sp, packed. */
    public static long doubleToPackedFloat(double value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
    /** TextUnit packing: the unit type (0x1_0000_0000 sp, 0x2_0000_0000 em) in the high bits, the float bits in the low ones. */
    public static long packFloat(long unitType, float value) { return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL); }
    /** TextUnit arithmetic check (checkArithmetic): an unspecified TextUnit cannot be scaled. */
    public static void checkSpecified(long packed) { if ((packed & 0xFF00000000L) == 0L) throw new IllegalArgumentException("Cannot perform operation for Unspecified type."); }
    /**
     * calculation reruns only when a state it read changes, and readers otherwise get the cached
     * result.
     */
    public static State derivedStateOf(Function0 calculation) { return SnapshotStateKt.derivedStateOf(calculation); }
    /** collectAsState(flow) under the name its Java callers use (AnimatedPlaceholder, LicenseScreenKt...): the flow's value as composition state. */
    public static MutableState rememberBoundState(StateFlow flow, Composer composer) { return collectAsState(flow, composer); }

    /** Modifier.shadow (R8 helper; the mask is shadow's $default mask), through UiCalls.shadow. */
    public static androidx.compose.ui.Modifier shadow(androidx.compose.ui.Modifier modifier, float elevation, androidx.compose.ui.graphics.Shape shape, long ambientColor, long spotColor, int mask) { return com.priviren.app.compose.UiCalls.shadow(modifier, elevation, shape, ambientColor, spotColor, mask); }
    /** The deep-thinking row's icon (SettingsToggleContent kind 2). */
    public static androidx.compose.ui.graphics.vector.ImageVector getPsychologyIcon() { return SettingsToggleIcons.INSTANCE.getPsychology(); }
}
