// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SharedHelpers {
    private SharedHelpers() {}
    /**
     * Closes the current node or replace group depending on isNode, then opens a new replace group
     * under key. It returns whatever that group has remembered, so the caller can reuse a stored
     * value or store a new one.
     */
    public static Object endAndRestartGroup(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    /**
     * Creates a structural-equality boolean state and stores it as the current group's remembered
     * value.
     */
    public static MutableState rememberBooleanState(boolean value, Composer composer) { MutableState state = SnapshotStateKt.mutableStateOf(Boolean.valueOf(value), SnapshotStateKt.structuralEqualityPolicy()); composer.updateRememberedValue(state); return state; }
    /**
     * value must not be null, since its hashCode is called; hashString(0, 31, "a") gives (0 + 97)
     * * 31 = 3007.
     */
    public static int hashString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }
    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so hashBoolean(0, 31, true) is
     * 38161.
     */
    public static int hashBoolean(int acc, int multiplier, boolean v) { return (acc + Boolean.hashCode(v)) * multiplier; }
    public static String concat(String first, String second, String third) { return first + second + third; }
    public static void logMessage(String prefix, String value, String tag) { android.util.Log.e(tag, prefix + value); }
    public static void logConcat(String prefix, String value, Logger3 logger, String tag) { logger.d(tag, prefix + value); }

    /** One step of a data class's hashCode: (acc + value) * multiplier. */
    public static int combineIntHash(int value, int acc, int multiplier) { return (acc + value) * multiplier; }
}
