// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableIntState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ComposerUtils {
    private ComposerUtils() {}
    public static void execAll(SupportSQLiteDatabase database, String... statements) {
        for (String sql : statements) database.execSQL(sql);
    }
    public static void executeAll(SupportSQLiteDatabase database, String... statements) {
        for (String sql : statements) database.execSQL(sql);
    }
    public static void O(Composer composer, Function2 block, Object value) { if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) { composer.updateRememberedValue(value); composer.apply(value, block); } }
    public static void applyKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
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
    public static void updateHashCode(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static RuntimeException stateError(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException invalidBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException noWhenBranchMatched(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException noBranchMatched(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException unknownBrandError(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException noMatchingBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException illegalState(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException unexpectedBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException missingBranch(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static RuntimeException invalidStateError(int key, Composer composer, boolean isNode) { composer.startReplaceGroup(key); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return new NoWhenBranchMatchedException(); }
    public static boolean restartGroupChanged(Composer composer, boolean isNode, int key, Object value) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.changed(value); }
    public static boolean nextGroupChanged(Composer composer, boolean isNode, int key, Object value) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.changed(value); }
    public static boolean switchGroupChanged(Composer composer, boolean isNode, int key, Object value) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.changed(value); }
    public static MutableIntState rememberIntState(int value, Composer composer) { MutableIntState state = SnapshotIntStateKt.mutableIntStateOf(value); composer.updateRememberedValue(state); return state; }
}
