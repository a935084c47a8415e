// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): eight kinds (and the default)
// FunctionDispatcher2's kind switch (held in FunctionDispatcher2Other.java), moved here unchanged. R8 merged these Compose
// runtime lambdas (the (Set<Any>, Snapshot) -> Unit apply observers handed to Snapshot.registerApplyObserver) and a
// kotlinx.coroutines fold lambda into the app's function class; no file in the build constructs them, and the real
// compose-runtime (1.9.4) and kotlinx-coroutines serve them:
// - kind 13: runtime's Recomposer.recompositionRunner apply observer (ViewModelRef is Recomposer, StateKind its State,
//   Flagged StateObjectImpl, hasFlag(1) isReadIn(ReaderKind.Composition)); evidence: under stateLock, only while the state
//   is >= Idle, each changed object that is not a StateObjectImpl unread by composition goes into snapshotInvalidations
//   (a ScatterSet: its 0x8080808080808080L control-byte scan), then deriveStateLocked()'s continuation is resumed with
//   Unit outside the lock.
// - kind 19: runtime's snapshotFlow apply observer; evidence: changed.any { it !is StateObjectImpl ||
//   it.isReadIn(ReaderKind.SnapshotFlow) } (flag 4 = ReaderKind.SnapshotFlow), then appliedChanges.trySend(changed)
//   (SnapshotChannel.enqueue).
// - kind 20: runtime's SnapshotStateObserver.applyObserver (StyleRenderer is SnapshotStateObserver): addChanges (null ->
//   the set, a Set -> listOf(old, set), a List -> old + listOf(set), else "Unexpected notification", the library's error
//   string) with compareAndSet on pendingChanges, then if (drainChanges()) sendNotifications() (DispatchTask 25, already
//   in DispatchTaskLibraryCopies).
// - kind 15: kotlinx.coroutines' SafeCollector.checkContext fold lambda (currentContext.fold(0) { count, element -> ... };
//   ContextElement is CoroutineContext.Element, McpBridge.kind3 the Job key, the ResumableFrame walk
//   transitiveCoroutineParent over ScopeCoroutine); evidence: the library's own error text "Flow invariant is violated:
//   Emission from another coroutine is detected. ... FlowCollector is not thread-safe and concurrent emissions are
//   prohibited. To mitigate this restriction please use 'channelFlow' builder instead of 'flow'", Int.MIN_VALUE for a
//   mismatched element, count unchanged when the collector has no Job.
// - kind 0: ui-text's AndroidParagraph.getRangeForRect lambda (getRangeForRect_8_6BmAI$lambda$6: TextInclusionStrategy,
//   RectF, RectF), with the strategies R8 inlined (TaggedHandler kind 22 AnyOverlap, else ContainsCenter); evidence: both
//   RectF go through toComposeRect (ArrayUtils.toRect2), then textBounds.overlaps(rect) or rect.contains(textBounds.center).
// - kind 18: foundation's SelectionRegistrarImpl.sort comparator (sort$lambda$2; ColorPair is Selectable, getBrush its
//   getLayoutCoordinates, resolve LayoutCoordinates.localPositionOf); evidence: each selectable's position in the
//   container (Offset.Zero when it has no coordinates), compared by y, then by x on equal y (compareValues).
// - kinds 24, 25 and the default: foundation-layout's WrapContentElement.Companion width/height/size alignment callbacks
//   (width$lambda$0, height$lambda$1, size$lambda$2; PackedIntOffset is IntOffset); evidence: IntOffset(align.align(0,
//   size.width, layoutDirection), 0), IntOffset(0, align.align(0, size.height)) and align.align(IntSize.Zero, size,
//   layoutDirection), with the same 0xffffffff packing.
package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import android.graphics.RectF;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Job;

abstract class FunctionDispatcher2LibraryCopies {
    public final int kind;

    public final Object target;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // case 13 of FunctionDispatcher2.invoke: runtime's Recomposer apply observer
            case 13: {
                ViewModelRef viewModelRef = (ViewModelRef) this.target;
                Set set = (Set) obj;
                CancellableContinuation continuation;
                synchronized (viewModelRef.lock) {
                    // Changes are recorded only while the state is at or after Idle in StateKind
                    // order. Otherwise nothing is recorded and no continuation is resumed.
                    if (((StateKind) viewModelRef.stateFlow.getValue()).compareTo(StateKind.Idle) >= 0) {
                        HashSetStorage pending = viewModelRef.mutatesGlobalStateWhenExecuted;
                        if (set instanceof HashSetWrapper) {
                            HashSetStorage storage = ((HashSetWrapper) set).storage;
                            Object[] slots = storage.slots;
                            long[] controlBytes = storage.controlBytes;
                            // controlBytes holds one more word than the groups scanned, so the
                            // scan stops at length - 2. An array shorter than two words means
                            // nothing is scanned.
                            int lastGroup = controlBytes.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = controlBytes[group];
                                    // Per byte, this mask keeps the high bit only where the high
                                    // bit is set and the low bit is clear. The group is skipped
                                    // only when all eight bytes pass that test
                                    // (-9187201950435737472L is 0x8080808080808080L).
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // 8 slots for every group before lastGroup and 7 for
                                        // lastGroup itself. For example, group 2 with lastGroup 2
                                        // gives ~0 >>> 31 = 1, so the count is 7.
                                        int count = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            // A control byte below 128 (high bit clear) marks a
                                            // slot that holds an element. Shifting the word right
                                            // by 8 brings the next slot's byte into the low
                                            // position.
                                            if ((word & 0xffL) < 128L) {
                                                // Group g, slot s maps to slots[g * 8 + s]. For
                                                // example, group 3, slot 5 reads slots[29].
                                                Object element = slots[(group << 3) + slot];
                                                // Non-Flagged elements are always recorded. Flagged
                                                // ones are recorded only when flag 1 is set. The
                                                // plain-Set branch below applies the same rule.
                                                if (!(element instanceof Flagged) || ((Flagged) element).hasFlag(1)) {
                                                    pending.insert(element);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        // Only the last group has a count other than 8, so this
                                        // exits after lastGroup has been scanned.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object element : set) {
                                if (element instanceof Flagged && !((Flagged) element).hasFlag(1)) {
                                    continue;
                                }
                                pending.insert(element);
                            }
                        }
                        continuation = viewModelRef.takeContinuation();
                    } else {
                        continuation = null;
                    }
                }
                // The continuation is resumed after the synchronized block has ended, so the
                // resumed code never runs while viewModelRef.lock is held.
                if (continuation != null) {
                    ((CancellableContinuation) continuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            // case 15 of FunctionDispatcher2.invoke: kotlinx.coroutines' SafeCollector.checkContext fold
            case 15: {
                int intValue3 = ((Integer) obj).intValue();
                ContextElement element = (ContextElement) obj2;
                ContextKey key = element.getKey();
                ContextElement element2 = ((ResultHolder) this.target).context.get(key);
                // For keys other than McpBridge.kind3, the count goes up by one when the element
                // is the same instance as the collector context's. Any mismatch yields
                // Integer.MIN_VALUE, which stays negative after later +1 steps, so it can never
                // equal a full count.
                if (key != McpBridge.kind3) {
                    return Integer.valueOf(element != element2 ? Integer.MIN_VALUE : intValue3 + 1);
                }
                Job activeJob = (Job) element2;
                Job activeJob2 = (Job) element;
                Object emitter = null;
                // Walk up from the emitting job until the collector's job or a non-frame job is reached
                while (activeJob2 != null) {
                    // The walk stops at the collector's job or at the first job that is not a
                    // ResumableFrame. A frame with no parentMap entry ends the walk with emitter
                    // null.
                    if (activeJob2 == activeJob || !(activeJob2 instanceof ResumableFrame)) {
                        emitter = activeJob2;
                        break;
                    }
                    FrameInfo frameInfo = (FrameInfo) Job.parentMap.get((ResumableFrame) activeJob2);
                    if (frameInfo != null) {
                        activeJob2 = frameInfo.getParent();
                        continue;
                    }
                    activeJob2 = null;
                }
                // Emission is allowed only when the emitting job resolves to the collector's own
                // job. When both are null the check passes, and the count is left unchanged.
                if (emitter != activeJob) {
                    StringBuilder reason = new StringBuilder();
                    reason.append("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
                    reason.append(emitter);
                    reason.append(", expected child of ");
                    reason.append(activeJob);
                    reason.append(".\n\t\t");
                    reason.append("FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t");
                    reason.append("To mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    throw new IllegalStateException(reason.toString().toString());
                }
                return activeJob != null ? Integer.valueOf(intValue3 + 1) : Integer.valueOf(intValue3);
            }
            // case 19 of FunctionDispatcher2.invoke: runtime's snapshotFlow apply observer
            case 19: {
                Set set2 = (Set) obj;
                if (set2 instanceof HashSetWrapper) {
                    HashSetStorage hashSetStorage2 = ((HashSetWrapper) set2).storage;
                    Object[] slots = hashSetStorage2.slots;
                    long[] jArr = hashSetStorage2.controlBytes;
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i11 = 0;
                        while (true) {
                            long j12 = jArr[i11];
                            if ((~j12 << 7 & j12 & 0x8080808080808080L) != -9187201950435737472L) {
                                int i12 = 8 - (~(i11 - length) >>> 31);
                                for (int i13 = 0; i13 < i12; i13++) {
                                    if ((j12 & 0xffL) < 128L) {
                                        Object obj5 = slots[(i11 << 3) + i13];
                                        // Unlike case 13, this enqueues the whole set once, on the
                                        // first element that is non-Flagged or has flag 4. It does
                                        // not record individual elements.
                                        if (!(obj5 instanceof Flagged) || ((Flagged) obj5).hasFlag(4)) {
                                            ((SnapshotChannel) this.target).enqueue(set2);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    j12 >>= 8;
                                }
                                if (i12 != 8) {
                                    break;
                                }
                            }
                            if (i11 == length) {
                                break;
                            }
                            i11++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Iterable iterable = (Iterable) set2;
                // An empty collection returns without enqueuing, as does a collection where every
                // element is Flagged without flag 4.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator it4 = iterable.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    Object next4 = it4.next();
                    if (next4 instanceof Flagged && !((Flagged) next4).hasFlag(4)) {
                        continue;
                    }
                    break;
                }
                ((SnapshotChannel) this.target).enqueue(set2);
                return Unit.INSTANCE;
            }
            // case 20 of FunctionDispatcher2.invoke: runtime's SnapshotStateObserver apply observer
            case 20: {
                Set set3 = (Set) obj;
                while (true) {
                    StyleRenderer styleRenderer = (StyleRenderer) this.target;
                    AtomicReference atomicReference = styleRenderer.state;
                    Object obj6 = atomicReference.get();
                    Collection collection;
                    // Pending notifications grow by shape. Nothing pending stores the set itself.
                    // A pending Set is combined with the new one through ListFactory.union. A
                    // pending List gets the new set appended. Any other value fails.
                    if (obj6 == null) {
                        collection = (Collection) set3;
                    } else if (obj6 instanceof Set) {
                        collection = ListFactory.union(new Set[]{(Set) obj6, set3});
                    } else {
                        if (!(obj6 instanceof List)) {
                            Preconditions3.fail("Unexpected notification");
                            throw new NoBranchException(0);
                        }
                        collection = CollectionUtils.plus((Collection) obj6, ListFactory2.listOf(set3));
                    }
                    do {
                        if (atomicReference.compareAndSet(obj6, collection)) {
                            // Dispatch happens only after this thread's CAS succeeded, and only
                            // when shouldDispatch agrees.
                            if (styleRenderer.shouldDispatch()) {
                                DispatchTask task = new DispatchTask(25, styleRenderer);
                                styleRenderer.dispatcher.invoke(task);
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == obj6);
                }
            }
            // case 0 of FunctionDispatcher2.invoke: ui-text's AndroidParagraph.getRangeForRect RectF lambda
            case 0: {
                RectF rectF = (RectF) obj;
                RectF rectF2 = (RectF) obj2;
                Rect first = ArrayUtils.toRect2(rectF);
                Rect second = ArrayUtils.toRect2(rectF2);
                // TaggedHandler kind 22 asks whether the two rects overlap. Every other kind asks
                // whether the first rect's center lies inside the second.
                switch (((TaggedHandler) this.target).kind) {
                    case 22:
                        return Boolean.valueOf(first.overlaps(second));
                    default:
                        return Boolean.valueOf(second.containsPoint(first.center()));
                }
            }
            // case 18 of FunctionDispatcher2.invoke: foundation's SelectionRegistrarImpl.sort comparator
            case 18: {
                ColorPair colorPair2 = (ColorPair) obj;
                ColorPair colorPair3 = (ColorPair) obj2;
                LayoutCoordinates brush = colorPair2.getBrush();
                LayoutCoordinates brush2 = colorPair3.getBrush();
                LayoutCoordinates alignment2 = (LayoutCoordinates) this.target;
                // A missing brush resolves to 0L, which means x = 0 and y = 0 in the comparison.
                long resolved = brush != null ? alignment2.resolve(brush, 0L) : 0L;
                long resolved2 = brush2 != null ? alignment2.resolve(brush2, 0L) : 0L;
                int y1 = (int) (resolved & 0xffffffffL);
                int y2 = (int) (resolved2 & 0xffffffffL);
                // Compare by y first; fall back to x when y is equal
                return Float.intBitsToFloat(y1) == Float.intBitsToFloat(y2)
                        ? ComparisonHelper.compareNullable(Float.valueOf(Float.intBitsToFloat((int) (resolved >> 32))),
                        Float.valueOf(Float.intBitsToFloat((int) (resolved2 >> 32))))
                        : ComparisonHelper.compareNullable(Float.valueOf(Float.intBitsToFloat(y1)), Float.valueOf(Float.intBitsToFloat(y2)));
            }
            // case 24 of FunctionDispatcher2.invoke: foundation-layout's WrapContentElement.width lambda
            case 24: {
                IntSize intSize = (IntSize) obj;
                LayoutDirection layoutDirection3 = (LayoutDirection) obj2;
                int width = (int) (intSize.packedValue >> 32);
                // x is the horizontal alignment within the width and y is 0. For example, align
                // returning 40 packs to 40L << 32.
                long packed = (long) ((AlignmentHorizontal) this.target).align(0, width, layoutDirection3) << 32 | 0 & 0xffffffffL;
                return new PackedIntOffset(packed);
            }
            // case 25 of FunctionDispatcher2.invoke: foundation-layout's WrapContentElement.height lambda
            case 25: {
                IntSize intSize = (IntSize) obj;
                LayoutDirection layoutDirection4 = (LayoutDirection) obj2;
                int height = (int) (intSize.packedValue & 0xffffffffL);
                // x is 0 and y is the vertical alignment within the height. The mask keeps a
                // negative y from setting the high 32 bits.
                long packed = (long) 0 << 32 | ((Alignment.Vertical) this.target).align(0, height) & 0xffffffffL;
                return new PackedIntOffset(packed);
            }
            // default of FunctionDispatcher2.invoke: foundation-layout's WrapContentElement.size lambda
            default: {
                IntSize intSize = (IntSize) obj;
                LayoutDirection layoutDirection5 = (LayoutDirection) obj2;
                long packedValue6 = intSize.packedValue;
                long align3 = ((Alignment) this.target).align(0L, packedValue6, layoutDirection5);
                return new PackedIntOffset(align3);
            }
        }
        return null;
    }
}
