// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableIntState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stateless static helpers: Composer slot and node updates, group-closing steps that return an
 * exception for the caller to throw, string building, logging and batch SQL. No method keeps a
 * field, so each call works only on its arguments.
 */
public final class ComposerUtils {
    /**
     * The three parts are joined by string concatenation, so a null part shows as "null" in the
     * debug message instead of failing.
     */
    public static void logConcat(String prefix, String value, String suffix, Logger3 logger, String tag) { logger.debug(tag, prefix + value + suffix); }
    /**
     * Same join with two parts, sent at warn level through the logger under tag.
     */
    public static void logJoined(String prefix, String message, Logger3 logger, String tag) { logger.warn(tag, prefix + message); }
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ComposerUtils() {}
    /**
     * changed.intValue() unboxes first, so a null changed throws before either argument is
     * checked. Then receiver and arg are checked in that order, and the first null one throws with
     * its given name.
     */
    public static void checkComposableArgs(Number changed, Object receiver, String receiverName, Object arg, String argName) { changed.intValue(); Intrinsics.checkNotNullParameter(receiver, receiverName); Intrinsics.checkNotNullParameter(arg, argName); }
    /**
     * The checks run before getArguments, so a null entry fails with argName instead of an
     * anonymous NullPointerException. The returned Bundle may be null, as the Navigation library
     * declares it.
     */
    public static android.os.Bundle extractBundle(Number changed, Object receiver, String receiverName, androidx.navigation.NavBackStackEntry entry, String argName) { checkComposableArgs(changed, receiver, receiverName, entry, argName); return entry.getArguments(); }
    /**
     * Statements run one by one in array order, and an empty array does nothing. If one throws,
     * the rest are skipped and the earlier ones stay applied unless the caller holds a
     * transaction.
     */
    public static void execAll(SupportSQLiteDatabase database, String... statements) {
        for (String sql : statements) database.execSQL(sql);
    }
    /**
     * Same loop as execAll, with the same order and the same behaviour on a failing statement.
     */
    public static void executeAll(SupportSQLiteDatabase database, String... statements) {
        for (String sql : statements) database.execSQL(sql);
    }
    /**
     * Stores value and applies block only when the composer is inserting or the remembered slot
     * differs from value by null-aware equality. For example, with the slot holding 3 and not
     * inserting, value 3 does nothing; value 4 writes 4 and runs block with 4.
     */
    public static void O(Composer composer, Function2 block, Object value) { if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) { composer.updateRememberedValue(value); composer.apply(value, block); } }
    /**
     * Unlike O there is no equality test: hash is always written to the remembered slot, and then
     * block is applied to the current node with value boxed. The caller decides when a call is
     * needed.
     */
    public static void applyKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    /**
     * This method and each method through updateHashCode do the same two steps as applyKeyHash
     * under another name.
     */
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void updateCompositeKey(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void updateKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void setIfChanged(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void applyCompoundKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void updateHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void initNodeKey(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void updateNode(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void createOrUpdateNode(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void updateHashCode(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    /**
     * Starts a replace group under key and closes it at once, as a node when isNode is true and as
     * a replace group otherwise, so the caller's group nesting stays balanced. The exception is
     * returned, not thrown, so the caller must write throw.
     */
    public static RuntimeException stateError(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    /**
     * This method and each method through invalidStateError repeat stateError's steps exactly.
     */
    public static RuntimeException invalidBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException noWhenBranchMatched(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException noBranchMatched(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException unknownBrandError(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException noMatchingBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException illegalState(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException unexpectedBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException missingBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException invalidStateError(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    /**
     * Closes the current node or replace group and starts a new replace group under key. It then
     * returns composer.changed(value), which is true when value differs from what that position
     * recorded in the previous composition.
     */
    public static boolean restartGroupChanged(Composer composer, boolean isNode, int key, Object value) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.changed(value); }
    /**
     * Same steps as restartGroupChanged, as is switchGroupChanged below.
     */
    public static boolean nextGroupChanged(Composer composer, boolean isNode, int key, Object value) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.changed(value); }
    public static boolean switchGroupChanged(Composer composer, boolean isNode, int key, Object value) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.changed(value); }
    /**
     * Creates a snapshot-backed int state with the given start value and writes it to the current
     * remembered slot. Later passes can then read the same object back through rememberedValue
     * instead of building a new one; the returned instance is the one stored.
     */
    public static MutableIntState rememberIntState(int value, Composer composer) { MutableIntState state = SnapshotIntStateKt.mutableIntStateOf(value); composer.updateRememberedValue(state); return state; }
    /**
     * Returns the builder without calling toString so that one of the append helpers below can
     * finish it. For example, builderOf("w=", "") then appendAndClose(b, 12, "px") gives "w=12px".
     */
    public static StringBuilder builderOf(String first, String second) { StringBuilder builder = new StringBuilder(); builder.append(first); builder.append(second); return builder; }
    /**
     * The float is written in Float.toString form and then the char, and the builder keeps its
     * content. For example, "x=" with 1.5f and ')' gives "x=1.5)", and 2f gives "x=2.0)".
     */
    public static String appendAndClose(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * The int overload: a builder holding "n=" with 7 and " items" yields "n=7 items".
     */
    public static String appendAndClose(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * The float/char and int/String methods from here through k follow the two appendAndClose
     * overloads above step for step.
     */
    public static String appendClosing(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendFloat(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendFloatAndClose(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendInt(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendIntAndClose(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendTail(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String build(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finish(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishString(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishWith(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishWithInt(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String finishWithSize(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String k(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Plain concatenation; a null argument becomes "null".
     */
    public static String concat(String a, String b) { return a + b; }
    /**
     * Returns a new object holding one pair. Under org.json a null value removes the key, so the
     * result is then empty.
     */
    public static org.json.JSONObject jsonOf(String key, String value) throws org.json.JSONException { return new org.json.JSONObject().put(key, value); }
    /**
     * The int is written in decimal between the strings; for example, ("page ", 2, " of ", "5")
     * gives "page 2 of 5".
     */
    public static String concat(String a, int n, String b, String c) { return a + n + b + c; }
    /**
     * Same steps as the int overload of appendAndClose.
     */
    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Writes prefix+message at warn level under tag and returns Android Log's result, the number
     * of bytes written.
     */
    public static int log(String prefix, String message, String tag) { return android.util.Log.w(tag, prefix + message); }
    /**
     * logWithPrefix, logWarning, warn and logFailure behave as log; logError below writes at error
     * level instead.
     */
    public static int logWithPrefix(String prefix, String message, String tag) { return android.util.Log.w(tag, prefix + message); }
    public static int logError(String prefix, String message, String tag) { return android.util.Log.e(tag, prefix + message); }
    public static int logWarning(String prefix, String message, String tag) { return android.util.Log.w(tag, prefix + message); }
    public static int warn(String prefix, String message, String tag) { return android.util.Log.w(tag, prefix + message); }
    public static int logFailure(String prefix, String message, String tag) { return android.util.Log.w(tag, prefix + message); }
    /**
     * The builder starts with first, so a null first throws NullPointerException in the
     * StringBuilder constructor, while a null second or third appends "null". The builder is
     * returned open for more appends.
     */
    public static StringBuilder buildPrefix(String first, String second, String third) { StringBuilder builder = new StringBuilder(first); builder.append(second); builder.append(third); return builder; }
    /**
     * Same as buildPrefix, as is concatToBuilder below.
     */
    public static StringBuilder openBuilder(String first, String second, String third) { StringBuilder builder = new StringBuilder(first); builder.append(second); builder.append(third); return builder; }
    public static StringBuilder concatToBuilder(String first, String second, String third) { StringBuilder builder = new StringBuilder(first); builder.append(second); builder.append(third); return builder; }
    /**
     * Same two steps as applyKeyHash, as are updateKey, setIfNotEqual, updateRemembered and
     * applyCompositeHash below.
     */
    public static void setKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void updateKey(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void setIfNotEqual(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void updateRemembered(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void applyCompositeHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    /**
     * Same result as the four-part concat above, for example ("a", 1, "b", "c") gives "a1bc".
     */
    public static String concatWithInt(String first, int second, String third, String fourth) { return first + second + third + fourth; }
    /**
     * These two overloads repeat the int and float forms of appendAndClose.
     */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendAndBuild(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Only builds the exception, so the caller must throw it. Its stack trace is filled in here,
     * so this helper appears as its top frame.
     */
    public static IllegalStateException throwError(String message) { return new IllegalStateException(message); }
    /**
     * Same as log; logWithDetail below does the same but drops the returned count.
     */
    public static int logMessage(String prefix, String message, String tag) { return android.util.Log.w(tag, prefix + message); }
    public static void logWithDetail(String prefix, String detail, String tag) { android.util.Log.w(tag, prefix + detail); }
    /**
     * Sends prefix+message at error level through Logger3 under tag; the next overload does the
     * same through AppLog.
     */
    public static void logError(String prefix, String message, Logger3 logger, String tag) { logger.error(tag, prefix + message); }
    public static void logError(String prefix, String message, AppLog logger, String tag) { logger.error(tag, prefix + message); }
    /**
     * Same two steps as applyKeyHash.
     */
    public static void recordHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }

    /** A composable route's lambda checks (MultiSlotContent variant 0): Outlines.checkArgs. */
    public static void checkLambdaParams(Number changed, Object scope, String scopeName, Object entry, String entryName) { Outlines.checkArgs(changed, scope, scopeName, entry, entryName); }
    /** A new icon path: moveTo(x, y), lineToRelative(dx, dy) (SkipNext's "M6,18l8.5,-6" in MenuContent, CloseFullscreen's "M22,3.41l-5.29,5.29" in ChatComposables). */
    public static androidx.compose.ui.graphics.vector.PathBuilder pathStart(float x, float y, float dx, float dy) { androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder(); path.moveTo(x, y); path.lineToRelative(dx, dy); return path; }
    /**
     * Delegates to pathStart, so it returns a fresh PathBuilder whose current point is (x+dx,
     * y+dy). For example, moveTo(6,18) then lineToRelative(8.5,-6) ends at (14.5,12).
     */
    public static androidx.compose.ui.graphics.vector.PathBuilder startPath(float x, float y, float dx, float dy) { return pathStart(x, y, dx, dy); }
    /** Path steps of FontSettingsSection's icon: h(dx), L(x, y), h(dx2). */
    public static void pathSegment(androidx.compose.ui.graphics.vector.PathBuilder path, float dx, float x, float y, float dx2) { path.horizontalLineToRelative(dx); path.lineTo(x, y); path.horizontalLineToRelative(dx2); }
    /** Path steps of FontSettingsSection's icon: L(x, y), v(dy), then close. */
    public static void pathClosingSegment(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dy) { path.lineTo(x, y); path.verticalLineToRelative(dy); path.close(); }
    /**
     * Same two steps as applyKeyHash: the slot is written before block runs.
     */
    public static void initCompositeHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }

    /** The battery icon's "h dx, to (x, y), h dx2" (ComposeLambda3 id 20: "h-2V9h2"). */
    public static void addSegments(HeadersBuilder path, float dx, float x, float y, float dx2) { path.horizontalLineToRelative(dx); path.lineTo(x, y); path.horizontalLineToRelative(dx2); }
    /** Four parts joined, the second a number (the trial's days left: StateSectionContent kind 14). */
    public static String concatParts(String a, int b, String c, String d) { return a + b + c + d; }
}
