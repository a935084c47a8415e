/*
 * Runs one frame of recomposition for a recomposer. When the recomposer reports pending work, the
 * frame time first goes to its frame clock and any pending global snapshot changes are applied.
 * Then pending scopes are gathered into a work list, each is recomposed, and the step repeats
 * until neither work nor the cear list has entries. After that, the queued compositions apply
 * their changes inside a frame snapshot, and collected scopes are forgotten and deactivated. Any
 * throwable ends the frame early: it is reported through ViewModelRef.handleError and the shared
 * collections are reset by RecomposerHelpers.clearState.
 */
package app.core;

import android.os.Trace;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

// copy of a library class: the frame body of androidx.compose.runtime.Recomposer
// (runRecomposeAndApplyChanges, the block passed to withFrameNanos). R8 merged this library lambda
// into the app's ComposeLambda9 as its kind 2; no app code builds that kind. The real Recomposer
// runs this code, so this copy stays out of the build.
final class RecomposerFrameLambda {
    /**
     * The nine constructor values are kept untyped and cast back in runRecomposeFrame. Apart from
     * the recomposer reference and the set in extra, they are scratch collections that the frame
     * empties as it goes.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object items;
    public final Object pending;
    public final Object removed;
    public final Object callbacks;
    public final Object extra;
    public final Object key;

    /**
     * The eighth argument is stored in key and the ninth in extra, so runRecomposeFrame reads
     * changeList from key and afterList from extra.
     */
    RecomposerFrameLambda(ViewModelRef viewModelRef, HashSetStorage hashSetStorage, HashSetStorage hashSetStorage2, List list, List list2, HashSetStorage hashSetStorage3, List list3, HashSetStorage hashSetStorage4, Set set) {
        this.primary = viewModelRef;
        this.secondary = hashSetStorage;
        this.tertiary = hashSetStorage2;
        this.items = list;
        this.pending = list2;
        this.removed = hashSetStorage3;
        this.callbacks = list3;
        this.key = hashSetStorage4;
        this.extra = set;
    }

    /**
     * block is the frame time passed in as a boxed Long. Every normal exit returns Unit.INSTANCE,
     * including the early exits after an error.
     */
    private final Object runRecomposeFrame(Object block) {
        ViewModelRef recomposerRef = (ViewModelRef) this.primary;
        HashSetStorage invalidations = (HashSetStorage) this.secondary;
        HashSetStorage resumed = (HashSetStorage) this.tertiary;
        List work = (List) this.items;
        List cear = (List) this.pending;
        HashSetStorage workCopy = (HashSetStorage) this.removed;
        List compositions = (List) this.callbacks;
        HashSetStorage changeList = (HashSetStorage) this.key;
        Set afterList = (Set) this.extra;
        long frameTime = ((Long) block).longValue();
        boolean isTrue = false;
        // hasPendingWork is read under the recomposer's lock, and its answer alone decides whether
        // the animation step runs.
        synchronized (recomposerRef.lock) {
            if (recomposerRef.hasPendingWork()) {
                isTrue = true;
            }
        }
        if (isTrue) {
            Trace.beginSection("Recomposer:animation");
            try {
                recomposerRef.frameClock.sendFrame(frameTime);
                boolean hasChanges;
                // The global snapshot's modified set is checked under Snapshots.lock, and pending
                // changes are applied only when it holds entries, before the recompose step
                // begins.
                synchronized (Snapshots.lock) {
                    HashSetStorage modified = Snapshots.globalSnapshot.modified;
                    hasChanges = modified != null && modified.hasEntries();
                }
                if (hasChanges) {
                    Snapshots.applyPendingChanges();
                }
            } finally {
                Trace.endSection();
            }
        }
        Trace.beginSection("Recomposer:recompose");
        try {
            recomposerRef.runRecompose();
            // Pending states are copied into work and then cleared while the lock is held. Scopes
            // that become pending after this copy are picked up by the check after recomposition.
            synchronized (recomposerRef.lock) {
                NodeStack stackArray = recomposerRef.pendingStates;
                Object[] objArray = stackArray.elements;
                int stackCount = stackArray.count;
                int i = 0;
                while (i < stackCount) {
                    Object item = objArray[i];
                    ScopeOwner inv = (ScopeOwner) item;
                    work.add(inv);
                    i++;
                }
                recomposerRef.pendingStates.clear();
            }
            // Both sets start the recompose step empty, so scopes recorded in an earlier frame
            // cannot keep a scope out of this one.
            invalidations.clear();
            resumed.clear();
            // Each turn recomposes the work list, queues any newly affected scopes, and drains
            // cear only once work is empty. The loop exits through the branch below once both
            // lists are empty.
            while (true) {
                if (work.isEmpty() && cear.isEmpty()) {
                    Snapshot2 current = Snapshots.currentSnapshot();
                    // A ParentSnapshot gets a ParentSnapshotWrapper and any other snapshot a
                    // DelegatingPlaceable. The snapshot returned by unlink is handed to recycle,
                    // and the frame snapshot is closed afterwards, in finally blocks that also run
                    // on the error returns.
                    Snapshot2 frameSnapshot = current instanceof ParentSnapshot ? new ParentSnapshotWrapper((ParentSnapshot) current, null, null, true, false) : new DelegatingPlaceable(current, null, true, false);
                    try {
                        Snapshot2 previous = frameSnapshot.unlink();
                        try {
                            if (!compositions.isEmpty()) {
                                try {
                                    int size = compositions.size();
                                    for (int index = 0; index < size; index++) {
                                        // Every composition is added to changeList before any
                                        // applyChanges runs, so each one is deactivated later even
                                        // when applying stops at a later entry.
                                        changeList.add((ScopeOwner) compositions.get(index));
                                    }
                                    int size2 = compositions.size();
                                    for (int index = 0; index < size2; index++) {
                                        ((ScopeOwner) compositions.get(index)).applyChanges();
                                    }
                                } catch (Throwable t) {
                                    ViewModelRef.handleError(recomposerRef, t, false, 6);
                                    // clearState resets all the shared collections, and the early
                                    // return skips updateState, notifyInitialized and the reset of
                                    // pendingFrame.
                                    RecomposerHelpers.clearState(recomposerRef, work, cear, compositions, workCopy, changeList, invalidations, resumed);
                                    return Unit.INSTANCE;
                                } finally {
                                    compositions.clear();
                                }
                            }
                            // Scopes inserted into workCopy while cear was drained are also added
                            // to changeList, so they are deactivated after being forgotten.
                            if (workCopy.hasEntries()) {
                                try {
                                    changeList.addAll(workCopy);
                                    Object[] objArray2 = workCopy.keys;
                                    long[] metadata = workCopy.metadata;
                                    int lastGroup = metadata.length - 2;
                                    // Walk the occupied slots of the open-addressed set, eight per metadata word.
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                                // The last metadata group visits 7 slots and every
                                                // other group visits 8. For example, with lastGroup
                                                // 3 and group 3, group minus lastGroup is 0, its
                                                // complement shifted right by 31 gives 1, and slots
                                                // is 8 minus 1, which is 7.
                                                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                                for (int slot = 0; slot < slots; slot++) {
                                                    // A low byte below 128 marks an occupied slot, and
                                                    // shifting the word right by 8 moves the next slot's
                                                    // byte down. The slot index is group times 8 plus
                                                    // slot.
                                                    if ((255 & word) < 128) {
                                                        ((ScopeOwner) objArray2[(group << 3) + slot]).forget();
                                                    }
                                                    word >>= 8;
                                                }
                                                // A group with fewer than 8 slots can only be the
                                                // last group, so the walk ends there.
                                                if (slots != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                } catch (Throwable t) {
                                    ViewModelRef.handleError(recomposerRef, t, false, 6);
                                    RecomposerHelpers.clearState(recomposerRef, work, cear, compositions, workCopy, changeList, invalidations, resumed);
                                    return Unit.INSTANCE;
                                } finally {
                                    workCopy.clear();
                                }
                            }
                            // This covers both the compositions that applied changes and the
                            // scopes forgotten above.
                            if (changeList.hasEntries()) {
                                try {
                                    Object[] objArray3 = changeList.keys;
                                    long[] metadata2 = changeList.metadata;
                                    int lastGroup2 = metadata2.length - 2;
                                    if (lastGroup2 >= 0) {
                                        int group2 = 0;
                                        while (true) {
                                            long word2 = metadata2[group2];
                                            if ((((~word2) << 7) & word2 & -9187201950435737472L) != -9187201950435737472L) {
                                                int slots2 = 8 - ((~(group2 - lastGroup2)) >>> 31);
                                                for (int slot2 = 0; slot2 < slots2; slot2++) {
                                                    if ((255 & word2) < 128) {
                                                        ((ScopeOwner) objArray3[(group2 << 3) + slot2]).deactivate();
                                                    }
                                                    word2 >>= 8;
                                                }
                                                if (slots2 != 8) {
                                                    break;
                                                }
                                            }
                                            if (group2 == lastGroup2) {
                                                break;
                                            }
                                            group2++;
                                        }
                                    }
                                } catch (Throwable t) {
                                    ViewModelRef.handleError(recomposerRef, t, false, 6);
                                    RecomposerHelpers.clearState(recomposerRef, work, cear, compositions, workCopy, changeList, invalidations, resumed);
                                    return Unit.INSTANCE;
                                } finally {
                                    changeList.clear();
                                }
                            }
                        } finally {
                            Snapshot2.recycle(previous);
                        }
                    } finally {
                        frameSnapshot.close();
                    }
                    // The recomposer's state is updated only after the frame snapshot is closed.
                    // Clearing pendingFrame is the last step of a frame that completes.
                    synchronized (recomposerRef.lock) {
                        recomposerRef.updateState();
                    }
                    Snapshots.currentSnapshot().notifyInitialized();
                    resumed.clear();
                    invalidations.clear();
                    recomposerRef.pendingFrame = null;
                    return Unit.INSTANCE;
                }
                try {
                    int size = work.size();
                    // A non-null result from recompose queues that composition for applyChanges.
                    // Every scope that was tried is recorded in resumed, so it is not queued again
                    // during this frame.
                    for (int index = 0; index < size; index++) {
                        ScopeOwner composition = (ScopeOwner) work.get(index);
                        ScopeOwner applied = recomposerRef.recompose(composition, invalidations);
                        if (applied != null) {
                            compositions.add(applied);
                        }
                        resumed.add(composition);
                    }
                } catch (Throwable t) {
                    // Errors in recomposition and in draining cear pass true and 2 to handleError,
                    // whereas errors in the apply, forget and deactivate steps pass false and 6.
                    ViewModelRef.handleError(recomposerRef, t, true, 2);
                    RecomposerHelpers.clearState(recomposerRef, work, cear, compositions, workCopy, changeList, invalidations, resumed);
                    return Unit.INSTANCE;
                } finally {
                    work.clear();
                }
                // New invalidations or pending states after recomposition queue two kinds of
                // scope: known scopes affected by afterList, and pending ones not yet resumed or
                // queued.
                if (invalidations.hasEntries() || recomposerRef.pendingStates.count != 0) {
                    synchronized (recomposerRef.lock) {
                        List knownScopes = recomposerRef.copyScopes();
                        int k = knownScopes.size();
                        for (int index = 0; index < k; index++) {
                            ScopeOwner inv2 = (ScopeOwner) knownScopes.get(index);
                            if (!resumed.contains(inv2) && inv2.isAffectedBy(afterList)) {
                                work.add(inv2);
                            }
                        }
                        NodeStack nodeStack = recomposerRef.pendingStates;
                        int sizeEnd = nodeStack.count;
                        int l = 0;
                        // Queued entries are removed from pendingStates and the rest are moved
                        // down to fill the gaps. For example, take elements A, B and C where B is
                        // in resumed. A is queued, so l becomes 1. B moves to index 0. C is
                        // queued, so l becomes 2. That leaves newCount 1, the tail is set to null,
                        // and B is the only element kept.
                        for (int j = 0; j < sizeEnd; j++) {
                            ScopeOwner inv3 = (ScopeOwner) nodeStack.elements[j];
                            if (!resumed.contains(inv3) && !work.contains(inv3)) {
                                work.add(inv3);
                                l++;
                            } else if (l > 0) {
                                Object[] objArray4 = nodeStack.elements;
                                objArray4[j - l] = objArray4[j];
                            }
                        }
                        Object[] objArray5 = nodeStack.elements;
                        int newCount = sizeEnd - l;
                        Arrays.fill(objArray5, newCount, sizeEnd, (Object) null);
                        nodeStack.count = newCount;
                    }
                }
                // Newly queued scopes are recomposed before cear is drained.
                boolean isEmpty = work.isEmpty();
                if (!isEmpty) {
                    continue;
                }
                try {
                    // cear is processed, and each time it still has entries, drainPending yields
                    // items that are inserted into workCopy, to be forgotten and deactivated in
                    // the final step.
                    RecomposerHelpers.processPending(cear, recomposerRef);
                    while (!cear.isEmpty()) {
                        Iterable pendingModifiedSets = recomposerRef.drainPending(cear, invalidations);
                        for (Object next : pendingModifiedSets) {
                            workCopy.insert(next);
                        }
                        RecomposerHelpers.processPending(cear, recomposerRef);
                    }
                } catch (Throwable t) {
                    ViewModelRef.handleError(recomposerRef, t, true, 2);
                    RecomposerHelpers.clearState(recomposerRef, work, cear, compositions, workCopy, changeList, invalidations, resumed);
                    return Unit.INSTANCE;
                }
            }
        } finally {
            // This closes the Recomposer:recompose trace section on every exit path.
            Trace.endSection();
        }
    }

}
