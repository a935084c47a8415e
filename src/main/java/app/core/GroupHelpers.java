// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Static helpers that close the current Compose group and open the next one. Each isNode flag
 * chooses endNode or endReplaceGroup, so it must match the kind of group the caller actually
 * opened at that level.
 */
public final class GroupHelpers {
    private GroupHelpers() {}
    /**
     * The seven methods from here to nextGroup do the same thing. Each ends the current group,
     * starts a replace group with key, and returns that group's remembered value. On first
     * composition this is Composer.Empty, so the caller tests for Empty and stores a value with
     * updateRememberedValue.
     */
    public static Object nextRemembered(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    public static Object nextRememberedValue(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    public static Object nextGroupRememberedValue(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    public static Object nextGroupValue(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    public static Object nextGroupRemembered(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    public static Object restartGroup(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    public static Object nextGroup(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    /**
     * The order is reversed from the other methods. It opens the group before closing it, so the
     * group structure stays balanced when a when expression finds no branch. The exception is
     * returned for the caller to throw.
     */
    public static RuntimeException missingBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    /**
     * Stores hash as the remembered value at the current slot. composer.apply then records a
     * change that runs block on the current node with value when changes are applied, not
     * immediately.
     */
    public static void updateKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    /**
     * Returns composer.changed(value) for the first slot of the new group. The result is true when
     * value differs from the one stored there in the previous composition, and the new value is
     * recorded.
     */
    public static boolean nextGroupChanged(Composer composer, boolean isNode, int key, Object value) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.changed(value); }
    /**
     * Closes three nested groups, innermost first; each flag picks the end call for its own level.
     */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) { if (first) composer.endNode(); else composer.endReplaceGroup(); if (second) composer.endNode(); else composer.endReplaceGroup(); if (third) composer.endNode(); else composer.endReplaceGroup(); }
    /**
     * Closes two levels, innermost first, then opens a replace group with key without reading a
     * slot.
     */
    public static void endAndStart(int key, Composer composer, boolean first, boolean second) { if (first) composer.endNode(); else composer.endReplaceGroup(); if (second) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); }
    /** lineTo(x, y), a relative vertical line, close(): an icon path step (Outlined.DeleteSweep "H3v10z", "H5v-8z"). */
    public static void lineTriple(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dy) { path.lineTo(x, y); path.verticalLineToRelative(dy); path.close(); }
    /** moveTo(x, y), a relative horizontal and a relative vertical line: an icon path step (Outlined.DeleteSweep "m0-8h7v2", "m2-8h6v8"). */
    public static void lineQuad(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dx, float dy) { path.moveTo(x, y); path.horizontalLineToRelative(dx); path.verticalLineToRelative(dy); }
    /** lineTo(x, y), lineTo(x2, y2), close(): the last two steps of each corner of Filled.CloseFullscreen ("L20.59,2L22,3.41z"; ChatComposables). */
    public static void segment(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float x2, float y2) { path.lineTo(x, y); path.lineTo(x2, y2); path.close(); }
}
