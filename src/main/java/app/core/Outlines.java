// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class Outlines {
    private Outlines() {}
    /**
     * Stores hash as the composer's remembered value, then passes value and block to
     * composer.apply.
     */
    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    /**
     * changed is read only for its int value; scope and entry are checked as non-null, each
     * reported under its given name.
     */
    public static void checkArgs(Number changed, Object scope, String scopeName, Object entry, String entryName) { changed.intValue(); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, scopeName); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, entryName); }
    /**
     * Runs the same checks as checkArgs, then returns the entry's argument bundle.
     */
    public static android.os.Bundle checkArgsAndGetArguments(Number changed, Object scope, String scopeName, androidx.navigation.NavBackStackEntry entry, String entryName) { checkArgs(changed, scope, scopeName, entry, entryName); return entry.getArguments(); }
    /**
     * Closes the current node or replace group, opens a replace group under key, and reports
     * whether value differs from the instance the composer holds there.
     */
    public static boolean nextGroupChanged(Composer composer, boolean isNode, int key, Object value) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.changedInstance(value); }
}
