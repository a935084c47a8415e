// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Static helpers for schema setup, string joins, logging, and the same Composer slot and group
 * steps used in ComposerUtils; no state is kept between calls.
 */
public final class CompositionHelpers {
    private CompositionHelpers() {}
    /**
     * Runs statements in array order; a failing statement stops the loop and leaves the earlier
     * ones applied unless the caller holds a transaction.
     */
    public static void executeAll(SupportSQLiteDatabase database, String... statements) {
        for (String sql : statements) database.execSQL(sql);
    }
    /**
     * Puts the column under name, replacing any column already there. It then returns a new empty
     * set whose initial capacity is foreignKeyCount, so a negative count throws
     * IllegalArgumentException.
     */
    public static HashSet putColumnAndCreateSet(HashMap columns, String name, TableInfo.Column column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet(foreignKeyCount);
    }
    /**
     * The Object parts go through String.valueOf, so null shows as "null".
     */
    public static String concat(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }
    /**
     * Always writes hash to the remembered slot and then applies block with value, with no
     * equality test; the next two methods do the same.
     */
    public static void applyKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void updateCompositeKey(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void updateKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    /**
     * A builder holding "id " with 4 and ":" yields "id 4:".
     */
    public static String finishWithInt(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Sends prefix+message at warn level through AppLog under tag.
     */
    public static void logFailure(String prefix, String message, AppLog logger, String tag) { logger.warn(tag, prefix + message); }
    /**
     * Opens and closes a group under key so the nesting stays balanced, then returns the exception
     * for the caller to throw.
     */
    public static RuntimeException unexpectedBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new kotlin.NoWhenBranchMatchedException(); }
    /** The throwing else branch of a composable's when over an enum: opens and closes its group, gives the exception. */
    public static RuntimeException invalidStateError(int key, Composer composer, boolean unused) { composer.startReplaceGroup(key); composer.endReplaceGroup(); return new kotlin.NoWhenBranchMatchedException(); }
    /**
     * Same two steps as applyKeyHash.
     */
    public static void recordGroup(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    /**
     * Same steps as invalidStateError above.
     */
    public static RuntimeException illegalStateError(int key, Composer composer, boolean unused) { composer.startReplaceGroup(key); composer.endReplaceGroup(); return new kotlin.NoWhenBranchMatchedException(); }
}
