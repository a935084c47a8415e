// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): members of
// LayoutStrategy (app/core/LayoutStrategy.java, an R8 merge of library classes with a Room DAO's constructor), moved
// here unchanged with the imports of that file (the constructors keep LayoutStrategy's name). No file in the build
// constructs these kinds, and the real libraries on the class path serve them:
// - registerActivity, onStateChanged and the TeamRepository2 constructor (kind 4): androidx.window's sidecar
//   DistinctElementCallback (a ReentrantLock and a WeakHashMap of the last layout info per activity; an equal value
//   is dropped, a new one is stored and handed to the listeners registered for that activity, lastValue first);
// - hasGlyphRun, segmentGraphemes and the ShardTrie constructor (kind 2): emoji2's EmojiProcessor (hasGlyph's
//   cached 2-bit state 0 unknown/1 absent/2 exists, DefaultGlyphChecker's ThreadLocal StringBuilder and
//   Paint.hasGlyph; process()'s trie walk with states and the variation selectors 65038/65039; the constructor's
//   scan of the emoji-as-default-style exceptions);
// - computeScrollOffset and computeSnapOffset (kind 1 and the rest): foundation's snap layout info providers:
//   AnchoredDraggable's ("The offset provided to computeTarget must not be NaN.", approach offset 0) and the
//   pager's (PagerSnapLayoutInfoProviderKt's SnapLayoutInfoProvider: "Final Snapping Offset Should Be one of ...";
//   page size plus spacing, the pager snap distance; the lazy list's provider has neither).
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

/**
 * Each kind gives the shared fields its own types: kind 4 holds a ReentrantLock in lock, a
 * WeakHashMap of last events in state and a TeamRepository2 in source; kind 2 holds the ShardTrie,
 * a GlyphChecker and AppServices3; kind 1 reads an AnchoredState, a Function0 threshold and a
 * FunctionDispatch, and other kinds a ComposeContext, a UnitMarker and an OffsetSelector, so a
 * method used with the wrong kind throws ClassCastException.
 */
abstract class LayoutStrategyLibraryCopies {
    /**
     * Mapping the activity to null makes the next onStateChanged for it store and deliver its
     * event, since no event equals null; registering the activity again clears its last event the
     * same way.
     */
    public void registerActivity(Activity activity) {
        ((ReentrantLock) this.lock).lock();
        try {
            ((WeakHashMap) this.state).put(activity, null);
        } finally {
            ((ReentrantLock) this.lock).unlock();
        }
    }

    /**
     * The low two bits of glyphEntry.flags cache the answer (0 not checked, 1 absent, 2 present)
     * and bit 4 is kept; only an unchecked entry asks Paint.hasGlyph about the chars from i up to,
     * not including, i2. For example flags 4 with a glyph found become 4 | 2 = 6, and 6 & 3 == 2
     * returns true with no second lookup.
     */
    public boolean hasGlyphRun(CharSequence charSequence, int i, int i2, GlyphEntry glyphEntry) {
        if ((glyphEntry.flags & 3) == 0) {
            GlyphChecker glyphChecker = (GlyphChecker) this.state;
            FlatTable table = glyphEntry.metadata();
            int offset = table.fieldOffset(8);
            if (offset != 0) {
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            glyphChecker.getClass();
            // The builder is created on first use and cleared with setLength(0) before each run,
            // so text from an earlier check never ends up in this one.
            if (GlyphChecker.builderCache.get() == null) {
                GlyphChecker.builderCache.set(new StringBuilder());
            }
            StringBuilder sb = (StringBuilder) GlyphChecker.builderCache.get();
            sb.setLength(0);
            while (i < i2) {
                sb.append(charSequence.charAt(i));
                i++;
            }
            Paint paint = glyphChecker.paint;
            String text = sb.toString();
            int supportValue = GlyphSupport.value;
            boolean hasGlyph = paint.hasGlyph(text);
            int i3 = glyphEntry.flags & 4;
            glyphEntry.flags = hasGlyph ? i3 | 2 : i3 | 1;
        }
        return (glyphEntry.flags & 3) == 2;
    }

    /**
     * The lock guards only the map: an event equal to the activity's stored one is dropped, the
     * return inside try still unlocks through finally, and a new event replaces the stored one
     * before delivery.
     */
    public void onStateChanged(Activity activity, InitialStateEvent initialStateEvent) {
        AppUtilsKt2.checkParameterNotNull(activity, "activity");
        ((ReentrantLock) this.lock).lock();
        WeakHashMap weakHashMap = (WeakHashMap) this.state;
        try {
            if (initialStateEvent.equals((InitialStateEvent) weakHashMap.get(activity))) {
                return;
            }
            weakHashMap.put(activity, initialStateEvent);
        } finally {
            ((ReentrantLock) this.lock).unlock();
        }
        // Listeners are notified outside the lock
        for (ActivityListener listener : (CopyOnWriteArrayList<ActivityListener>) ((ListenerRegistry) ((TeamRepository2) this.source).delegate).listeners) {
            // The CopyOnWriteArrayList is walked over a snapshot, so listeners added or removed
            // during delivery leave the loop intact; only listeners registered for this activity
            // get the event, and lastValue is set before accept so it already matches what the
            // listener is handed.
            if (listener.activity.equals(activity)) {
                listener.lastValue = initialStateEvent;
                listener.consumer.accept(initialStateEvent);
            }
        }
    }

    @Override // app.core.SnapOffsetProvider
    public float computeScrollOffset(float f, float f2) {
        // Kind 1 returns 0; the other kinds derive the distance from the pager, and a zero page
        // size (item size plus spacing) also gives 0, so the division below never divides by zero.
        switch (this.kind) {
            case 1:
                return 0.0f;
            default:
                ComposeContext composeContext = (ComposeContext) this.source;
                int n = composeContext.spacing();
                int i = ((LazyListLayoutInfo2) composeContext.layoutInfoState.getValue()).itemSize + n;
                float offset = 0.0f;
                if (i != 0) {
                    // The start page is the current one, or the next when f is negative; f2
                    // divided by the page size, truncated toward zero, is the number of pages
                    // added, and the sum is held to 0..itemCount.
                    int i2 = f < 0.0f ? composeContext.currentIndex + 1 : composeContext.currentIndex;
                    int i3 = ((int) (f2 / i)) + i2;
                    int m = composeContext.itemCount();
                    int target = RangeUtils.coerceIn(i3, 0, m);
                    composeContext.spacing();
                    int itemSize = ((LazyListLayoutInfo2) composeContext.layoutInfoState.getValue()).itemSize;
                    UnitMarker unitMarker = (UnitMarker) this.state;
                    long j = i2;
                    unitMarker.getClass();
                    // The target is then held within one page of the start and again within
                    // 0..itemCount, so for a start page inside that range the distance never
                    // exceeds 0. Example: page 100, current 3, f 500, f2 350: start 3, 3 + 3 = 6,
                    // held to 4, 1 × 100 − 100 = 0.
                    int distance = Math.abs((RangeUtils.coerceIn(RangeUtils.coerceIn(target, (int) RangeUtils.coerceAtLeast(j - 1, 0L), (int) RangeUtils.coerceAtMost(j + 1, 2147483647L)), 0, composeContext.itemCount()) - i2) * i) - i;
                    int abs = distance >= 0 ? distance : 0;
                    offset = abs == 0 ? abs : Math.signum(f) * abs;
                }
                return offset;
        }
    }

    /**
     * Walks the trie one code point at a time from i toward i2, handing each matched sequence to
     * breakIterator until i3 matches are counted or matches returns false; z set skips the check
     * that otherwise drops sequences the font already draws. start marks where the current
     * candidate began, and the result is breakIterator.value().
     */
    public Object segmentGraphemes(CharSequence charSequence, int i, int i2, int i3, boolean z, CharSequenceFilter breakIterator) {
        TrieWalker walker = new TrieWalker((ShardTrieNode) ((ShardTrie) this.lock).root);
        // Character.codePointAt needs i to index a char of the text, so an empty range at the very
        // end of the text throws IndexOutOfBoundsException.
        int codePointAt = Character.codePointAt(charSequence, i);
        boolean z2 = true;
        int i4 = 0;
        outer:
        while (true) {
            int start = i;
            while (i < i2 && i4 < i3 && z2) {
                SparseArray sparseArray = walker.current.children;
                ShardTrieNode next = sparseArray == null ? null : (ShardTrieNode) sparseArray.get(codePointAt);
                int action;
                // State 2 means a walk is in progress; action 1 is no match, action 2 consumes the
                // code point and goes on, action 3 ends a match just before it.
                if (walker.state != 2) {
                    if (next == null) {
                        walker.reset();
                        action = 1;
                    } else {
                        walker.state = 2;
                        walker.current = next;
                        walker.depth = 1;
                        action = 2;
                    }
                } else if (next != null) {
                    walker.current = next;
                    walker.depth++;
                    action = 2;
                } else if (codePointAt == 65038) {
                    walker.reset();
                    action = 1;
                } else if (codePointAt != 65039) {
                    ShardTrieNode current = walker.current;
                    if (current.shard != null) {
                        // A one-code-point candidate counts only if canEndHere allows it; longer
                        // candidates with a shard at their node always match.
                        if (walker.depth == 1) {
                            if (!walker.canEndHere()) {
                                walker.reset();
                                action = 1;
                            } else {
                                walker.matched = walker.current;
                                walker.reset();
                                action = 3;
                            }
                        } else {
                            walker.matched = current;
                            walker.reset();
                            action = 3;
                        }
                    } else {
                        walker.reset();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                walker.lastCodePoint = codePointAt;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // On a match i is not advanced, so the code point that ended it starts the
                        // next candidate; a sequence the font already has a glyph for is skipped
                        // without counting toward i3, while a reported one counts and matches
                        // decides whether the walk goes on.
                        if (!z && hasGlyphRun(charSequence, start, i, walker.matched.shard)) {
                            continue outer;
                        }
                        z2 = breakIterator.matches(charSequence, start, i, walker.matched.shard);
                        i4++;
                        continue outer;
                    }
                    i = Character.charCount(codePointAt) + i;
                    if (i < i2) {
                        codePointAt = Character.codePointAt(charSequence, i);
                    }
                    continue;
                }
                // After a failed candidate the walk restarts one code point after its start, not
                // at i, so a sequence beginning inside the failed one is still found.
                i = Character.charCount(Character.codePointAt(charSequence, start)) + start;
                if (i < i2) {
                    codePointAt = Character.codePointAt(charSequence, i);
                }
                continue outer;
            }
            // When the text runs out mid-walk the pending candidate is reported under the same
            // depth, limit, stop and glyph rules as inside the loop; the return of matches is not
            // needed since nothing follows.
            if (walker.state == 2 && walker.current.shard != null && (walker.depth > 1 || walker.canEndHere()) && i4 < i3 && z2 && (z || !hasGlyphRun(charSequence, start, i, walker.current.shard))) {
                breakIterator.matches(charSequence, start, i, walker.current.shard);
            }
            return breakIterator.value();
        }
    }

    /**
     * Returns how far to move from the current offset to the chosen target, as the target's
     * position minus the offset.
     */
    @Override // app.core.SnapOffsetProvider
    public float computeSnapOffset(float f) {
        switch (this.kind) {
            case 1: {
                AnchoredState anchoredState = (AnchoredState) this.source;
                float e = anchoredState.offset();
                AnchorSet anchors = anchoredState.anchors();
                Function0 voidAction = (Function0) this.state;
                if (Float.isNaN(e)) {
                    throw new IllegalArgumentException("The offset provided to computeTarget must not be NaN.");
                }
                // An f of 0 picks the nearest anchor; otherwise its sign gives the direction, and
                // an |f| of at least the Function0's value goes straight to the next anchor that
                // way.
                boolean z = Math.abs(f) > 0.0f;
                boolean z2 = z && f > 0.0f;
                Object target;
                if (z) {
                    float floatValue = ((Number) voidAction.invoke()).floatValue();
                    if (Math.abs(f) >= Math.abs(floatValue)) {
                        target = anchors.closestAnchorToward(e, z2);
                        AppUtilsKt2.checkNotNullValue(target);
                    } else {
                        // Below that threshold the offset lies between the anchors found toward
                        // false and toward true; the Function given their distance yields a
                        // threshold, and the distance already covered from the anchor left behind
                        // decides. Example: anchors 0 and 100, threshold 50, moving positive: at
                        // 30 the target stays 0 and the result is −30; at 60 the target is 100 and
                        // the result is 40.
                        int i = 0;
                        target = anchors.closestAnchorToward(e, false);
                        AppUtilsKt2.checkNotNullValue(target);
                        float e2 = anchors.positionOf(target);
                        Object upper = anchors.closestAnchorToward(e, true);
                        AppUtilsKt2.checkNotNullValue(upper);
                        float e3 = anchors.positionOf(upper);
                        float abs = Math.abs(e2 - e3);
                        FunctionDispatch functionDispatch = (FunctionDispatch) this.lock;
                        float abs2 = Math.abs(((Number) functionDispatch.invoke(Float.valueOf(abs))).floatValue());
                        float abs3 = Math.abs((!z2 ? e3 : e2) - e);
                        if (abs3 >= abs2) {
                            i = 1;
                        }
                        if (i == 1) {
                            if (z2) {
                                target = upper;
                            }
                        } else {
                            if (i != 0) {
                                throw new NoWhenBranchMatchedException();
                            }
                            if (!z2) {
                                target = upper;
                            }
                        }
                    }
                } else {
                    target = anchors.closestAnchor(e);
                    AppUtilsKt2.checkNotNullValue(target);
                }
                return anchoredState.anchors().positionOf(target) - e;
            }
            default: {
                // Each visible item's distance to its snap position is its offset minus the
                // IntMeasurer result for viewport size, item size and paddings; f3 keeps the
                // closest distance at or below 0 and f4 the closest at or above 0. Example:
                // distances −40, 60 and 160 give f3 −40 and f4 60, and an item exactly at 0 sets
                // both to 0.
                ComposeContext composeContext = (ComposeContext) this.source;
                IntMeasurer intMeasurer = composeContext.layoutInfo().measurer;
                Object items = composeContext.layoutInfo().visibleItems;
                int size = ((Collection) items).size();
                float f3 = Float.NEGATIVE_INFINITY;
                float f4 = Float.POSITIVE_INFINITY;
                for (int i = 0; i < size; i++) {
                    LazyListMeasuredItem2 item = (LazyListMeasuredItem2) ((List) items).get(i);
                    int viewport = RangeUtils.mainAxisSize(composeContext.layoutInfo());
                    int before = -composeContext.layoutInfo().beforePadding;
                    int after = composeContext.layoutInfo().afterPadding;
                    int itemSize = composeContext.layoutInfo().itemSize;
                    int itemOffset = item.offset;
                    composeContext.itemCount();
                    float measure = (float) itemOffset - intMeasurer.measure(viewport, itemSize, before, after);
                    if (measure <= 0.0f && measure > f3) {
                        f3 = measure;
                    }
                    if (measure >= 0.0f && measure < f4) {
                        f4 = measure;
                    }
                }
                // If one side has no item the other side's value is used; with no visible items
                // both stay positive infinity.
                if (f3 == Float.NEGATIVE_INFINITY) {
                    f3 = f4;
                }
                if (f4 == Float.POSITIVE_INFINITY) {
                    f4 = f3;
                }
                // When the list cannot scroll forward f4 becomes 0, and f3 too if
                // shouldReverseScroll holds for f; when it cannot scroll backward f3 becomes 0,
                // and f4 too unless shouldReverseScroll holds.
                if (!composeContext.canScrollForward()) {
                    if (ComposeSupport.shouldReverseScroll(composeContext, f)) {
                        f3 = 0.0f;
                        f4 = 0.0f;
                    } else {
                        f4 = 0.0f;
                    }
                }
                if (!composeContext.canScrollBackward()) {
                    boolean shouldReverseScroll = ComposeSupport.shouldReverseScroll(composeContext, f);
                    f3 = 0.0f;
                    if (!shouldReverseScroll) {
                        f4 = 0.0f;
                    }
                }
                // OffsetSelector picks from f, f3 and f4; a pick other than those bounds or 0 goes
                // to Checks.reportError, and an infinite pick, as with no visible items, gives 0.
                float floatValue2 = ((Number) ((OffsetSelector) this.lock).invoke(Float.valueOf(f), Float.valueOf(f3), Float.valueOf(f4))).floatValue();
                if (floatValue2 != f3 && floatValue2 != f4 && floatValue2 != 0.0f) {
                    Checks.reportError("Final Snapping Offset Should Be one of " + f3 + ", " + f4 + " or 0.0");
                }
                if (floatValue2 == Float.POSITIVE_INFINITY || floatValue2 == Float.NEGATIVE_INFINITY) {
                    return 0.0f;
                }
                return floatValue2;
            }
        }
    }

    /**
     * Fields are set before the scan because segmentGraphemes takes its trie from lock. An empty
     * set skips the scan; otherwise each int array is read as code points into a String and walked
     * over its full length with a limit of one match and z true, so hasGlyphRun is not called
     * during construction.
     */
    public LayoutStrategy(ShardTrie shardTrie, AppServices3 appServices3, GlyphChecker glyphChecker, Set set) {
        this.kind = 2;
        this.source = appServices3;
        this.lock = shardTrie;
        this.state = glyphChecker;
        if (set.isEmpty()) {
            return;
        }
        for (int[] iArr : (Set<int[]>) set) {
            String str = new String(iArr, 0, iArr.length);
            StringMatchCollector collector = new StringMatchCollector(str, 13);
            segmentGraphemes(str, 0, str.length(), 1, true, collector);
        }
    }

    /**
     * A fresh lock and an empty WeakHashMap start each kind 4 instance with no activity known;
     * entries drop out once their activity is only weakly reachable, and onStateChanged reaches
     * the listeners through the TeamRepository2's delegate.
     */
    public LayoutStrategy(TeamRepository2 teamRepository2) {
        this.kind = 4;
        this.source = teamRepository2;
        this.lock = new ReentrantLock();
        this.state = new WeakHashMap();
    }
}
