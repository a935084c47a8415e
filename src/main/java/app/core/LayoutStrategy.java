/*
 * Bundles a kind code with three untyped slots that callers read back. One constructor fills them
 * directly from its arguments; the other ties them to the app's database implementation, storing
 * it with two adapters built over it.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;

import android.app.Activity;
import android.graphics.Paint;
import android.util.SparseArray;

import com.priviren.app.data.db.AppDatabase_Impl;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;

public final class LayoutStrategy {
    public final int kind;
    public final Object source;
    public final Object lock;
    public final Object state;

    /**
     * Arguments map by position: obj to source, the Function2 callback to lock and obj2 to state,
     * with the trailing int becoming kind.
     */
    public LayoutStrategy(Object obj, Function2 callback2, Object obj2, int i) {
        this.kind = i;
        this.source = obj;
        this.lock = callback2;
        this.state = obj2;
    }

    public LayoutStrategy(AppDatabase_Impl appDatabase_Impl) {
        // The database form always has kind 0, and its adapter constructors receive fixed numeric
        // arguments exactly as written.
        this.kind = 0;
        this.source = appDatabase_Impl;
        this.lock = new MultiEntityInsertAdapter(appDatabase_Impl, 14);
        this.state = new EntityUpdateAdapter(appDatabase_Impl, 4);
        new SqlStatements(appDatabase_Impl, 29);
    }

    // The library members of the merge (androidx.window's activity layout callback, emoji2's EmojiProcessor, foundation's
    // snap layout info providers) and their constructors moved unchanged to LayoutStrategyLibraryCopies.java.
}
