// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): seven tasks and the default branch of
// DispatchTask's task switch (held in DispatchTaskOther.java), moved here unchanged. R8 merged these library lambdas
// into the app's no-argument lambda class; the real libraries serve them:
// - task 4: foundation's MouseWheelScrollingLogic.sumOrNull lambda (sumOrNull$lambda$4: channel.tryReceive().getOrNull());
//   evidence: it returns a MouseWheelScrollDelta, a foundation-internal class, from a channel's tryReceive result.
// - task 12: runtime's Recomposer broadcastFrameClock onNewAwaiters lambda; evidence: the error string "Recomposer
//   shutdown; frame clock awaiter will never resume" with closeCause, checked against RunState.ShuttingDown under the lock.
// - task 19: foundation's ScrollingContainerNode.attachOverscrollNodeIfNeeded lambda (attachOverscrollNodeIfNeeded$lambda$2);
//   evidence: it reads the LocalOverscrollFactory composition local, keeps it (localOverscrollFactory) and builds
//   AndroidEdgeEffectOverscrollEffect(context, density, glowColor, glowDrawPadding) from the factory's four fields.
// - task 20: animation-core's SeekableTransitionState.recalculateTotalDurationNanos lambda (recalculateTotalDurationNanos$lambda$0);
//   evidence: totalDurationNanos = transition?.totalDurationNanos ?: 0L.
// - task 25: runtime's SnapshotStateObserver.sendNotifications lambda; evidence: under the observed-scope-maps lock a
//   sendingNotifications flag guards one pass that notifies every ScopeMap's invalidated scopes (a ScatterSet scan
//   over 8-slot metadata groups) and clears them, reset in finally, repeated while drainChanges() reports more.
// - default branch: foundation's TextAnnotatedStringNode (or TextStringSimpleNode) applySemantics clearTextSubstitution
//   action (applySemantics$lambda$8: clearSubstitution(); invalidateForTranslate(); true); evidence: on the same node
//   class ScreenModel whose setTextSubstitution / showTextSubstitution lambdas are the library copy StateCallback.java,
//   one field is nulled, semantics, measurement and draw are invalidated through the node, and true is returned.
// - task 7: kotlinx.serialization's PolymorphicSerializer `descriptor by lazy(PUBLICATION) { ... }` initializer; evidence:
//   the lambda only calls the library class's own synthetic static (R8's PolymorphicSerializer.a) on the serializer.
// - task 22: kotlinx.serialization's SerialDescriptorImpl lazy initializer (its `_hashCode by lazy { ... }`); evidence:
//   the lambda only calls the library class's own synthetic static (R8's SerialDescriptorImpl.a) on the descriptor.
package app.core;
import app.core.Cv;
import app.core.Mw;
import app.core.Nw;
import app.core.Ti1;

abstract class DispatchTaskLibraryCopies {
    public final Object invoke() {
            switch (this.taskId) {
                // case 4 of DispatchTask.invoke: foundation's MouseWheelScrollingLogic.sumOrNull lambda
                case 4:
                    return (MouseWheelScrollDelta) BoxedValue.unwrap(((Cv) this.payload).p());
                // case 12 of DispatchTask.invoke: runtime's Recomposer broadcastFrameClock awaiter lambda
                case 12:
                    {
                        androidx.compose.runtime.Recomposer ref = (androidx.compose.runtime.Recomposer) this.payload;
                        Mw continuation;
                        // The awaiter is taken and the run state checked under the lock. RunState
                        // values ordered at or below ShuttingDown abort with a cancellation
                        // carrying closeCause.
                        synchronized (ref.lock) {
                            continuation = ref.takeAwaiter();
                            if (((RunState) ref.runState.getValue()).compareTo(RunState.ShuttingDown) <= 0) {
                                throw ExceptionFactory.cancellation("Recomposer shutdown; frame clock awaiter will never resume", ref.closeCause);
                            }
                        }

                        // The continuation is resumed after the lock is released, so resumed code
                        // never runs while the lock is held.
                        if (continuation != null) {
                            ((Nw) continuation).resumeWith(Unit.INSTANCE);
                        }
                        return Unit.INSTANCE;
                    }
                // case 19 of DispatchTask.invoke: foundation's ScrollingContainerNode.attachOverscrollNodeIfNeeded lambda
                case 19:
                    {
                        DirectionalNode node = (DirectionalNode) this.payload;
                        LayoutConfig config = (LayoutConfig) LocalValueReader.read(node, androidx.compose.foundation.e.a_4);
                        node.currentFocus = config;
                        LayoutResult result = null;
                        // With no config, focusedState becomes null and currentFocus is cleared
                        // along with it.
                        if (config != null) {
                            result = new LayoutResult(config.context, config.density, config.color, config.padding);
                        }
                        node.focusedState = result;
                        return Unit.INSTANCE;
                    }
                // case 20 of DispatchTask.invoke: animation-core's SeekableTransitionState.recalculateTotalDurationNanos lambda
                case 20:
                    {
                        UserStateSnapshot snapshot = (UserStateSnapshot) this.payload;
                        ChildState child = snapshot.child;
                        // With no child, the count resets to 0.
                        snapshot.lastCount = child != null ? ((Number) child.count.getValue()).longValue() : 0L;
                        return Unit.INSTANCE;
                    }
                // case 25 of DispatchTask.invoke: runtime's SnapshotStateObserver.sendNotifications lambda
                case 25:
                    {
                        StyleRenderer renderer = (StyleRenderer) this.payload;
                        // The whole pass repeats while hasPendingChanges reports more work, so
                        // changes made during a pass are handled in a later pass.
                        do {
                            synchronized (renderer.lock) {
                                // The processing flag stops a nested call from starting a second
                                // pass over the same observers. Such a call skips the work and
                                // only rechecks pending changes.
                                if (!renderer.processing) {
                                    renderer.processing = true;
                                    try {
                                        MutableVector observers = renderer.observers;
                                        Object[] content = observers.content;
                                        int size = observers.getSize();
                                        for (int i = 0; i < size; i++) {
                                            Ti1 entry = (Ti1) content[i];
                                            CompositionHost host = entry.g;
                                            Object[] keys = host.keys;
                                            long[] metadata = host.metadata;
                                            int lastGroup = metadata.length - 2;
                                            // Visits every occupied slot, eight metadata bytes per group.
                                            if (lastGroup >= 0) {
                                                int group = 0;
                                                while (true) {
                                                    long word = metadata[group];
                                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                        // count is 8 for every group before lastGroup and 7
                                                        // for lastGroup. For group 3 of lastGroup 3, ~(0)
                                                        // >>> 31 = 1, giving 8 - 1 = 7.
                                                        int count = 8 - (~(group - lastGroup) >>> 31);
                                                        for (int slot = 0; slot < count; slot++) {
                                                            // Each slot's low metadata byte is tested, then the
                                                            // word shifts right by 8 to bring the next slot
                                                            // down.
                                                            if ((word & 0xffL) < 128L) {
                                                                int index = (group << 3) + slot;
                                                                entry.a_4.invoke(keys[index]);
                                                            }
                                                            word >>= 8;
                                                        }
                                                        // Only the final group yields a count below 8, so
                                                        // this ends the scan after it.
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
                                            // Each host is emptied once its keys have been
                                            // delivered to the entry.
                                            host.clear();
                                        }
                                    } finally {
                                        // Reset in finally so an exception in a callback does not
                                        // leave later passes permanently skipped.
                                        renderer.processing = false;
                                    }
                                }
                            }
                        } while (renderer.hasPendingChanges());
                        return Unit.INSTANCE;
                    }
                // default of DispatchTask.invoke: foundation's TextAnnotatedStringNode clearTextSubstitution semantics action
                default:
                    {
                        // Every taskId not listed above, including 29 and higher, lands here.
                        ScreenModel model = (ScreenModel) this.payload;
                        model.pendingLayout = null;
                        NodeUtils.getNodeCoordinator(model).detach();
                        NodeUtils.getNodeCoordinator(model).invalidateLayer();
                        AetherUtil.invalidateLayoutIfNeeded(model);
                        return Boolean.TRUE;
                    }
                // case 7 of DispatchTask.invoke: kotlinx.serialization's PolymorphicSerializer descriptor lazy initializer
                case 7:
                    return PolymorphicSerializer.a((PolymorphicSerializer) this.payload);
                // case 22 of DispatchTask.invoke: kotlinx.serialization's SerialDescriptorImpl lazy initializer
                case 22:
                    return SerialDescriptorImpl.a((SerialDescriptorImpl) this.payload);
            }
    }
}
