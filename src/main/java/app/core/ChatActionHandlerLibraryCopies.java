// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): three kinds of
// ChatActionHandler's kind switch (held in ChatActionHandlerOther.java), moved here unchanged. R8 merged these
// animation-core lambdas into the app's lambda class; the real library serves them:
// - kind 0: animation-core's Animatable.runAnimation frame lambda (Animatable$runAnimation$2.invokeSuspend$lambda$0);
//   evidence: it captures exactly (Animatable, AnimationState endState, Function1 block, Ref.BooleanRef clampingNeeded)
//   and runs on an AnimationScope: updateState, clamp, on a change write internal and end state, call block, cancel the
//   animation and set clampingNeeded, else call block.
// - kind 11: animation-core's InfiniteTransition.run frame lambda (withInfiniteAnimationFrameNanos in
//   InfiniteTransition$run$1$1); evidence: it captures exactly (MutableState toolingOverride, InfiniteTransition,
//   Ref.FloatRef durationScale, CoroutineScope), restarts on startTimeNanos == Long.MIN_VALUE (AnimationConstants
//   .UnspecifiedTime) or a changed coroutine durationScale, skips every TransitionAnimationState to its end at scale 0,
//   and otherwise plays each animation at (playTime - startTime) / durationScale.
// - kind 12 (and its constructor): foundation's LazyGridState line-prefetch premeasure lambda (LazyGridState$prefetchScope$1
//   .scheduleLinePrefetch...lambda$1); evidence: it captures (List, Ref.IntRef, List, int, LazyGridMeasureResult) and runs
//   on a PrefetchResultScope: the main-axis sizes of its placeables (the low 32 bits when the orientation is Vertical,
//   else the high 32) summed and added to the line sizes, the IntRef counter advanced until it reaches the list's size.
package app.core;

abstract class ChatActionHandlerLibraryCopies {
    // The constructor of ChatActionHandler (held in ChatActionHandlerOther.java) that fixes kind 12.
    /**
     * Fixes kind 12. The int argument is not stored.
     */
    public ChatActionHandlerOther(ArrayList arrayList, ListCountHolder listCountHolder, List list, int i, ListConfig listConfig) {
        this.kind = 12;
        this.first = arrayList;
        this.second = listCountHolder;
        this.third = list;
        this.fourth = listConfig;
    }

    public final Object invoke(Object arg) {
            switch (this.kind) {
                // case 0 of ChatActionHandler.invoke: animation-core's Animatable.runAnimation frame lambda
                case 0:
                    {
                        FrameScope frame = (FrameScope) arg;
                        MutableValueFlow flow = (MutableValueFlow) this.first;
                        SettingsWidgets.copyAnimationState(frame, flow.holder);
                        MutableState state = frame.state;
                        // The transformed value is compared with the current one. Only a change is
                        // written to both states, finishes the frame and sets the box flag to
                        // true. Otherwise the callback runs and the frame continues.
                        Object value = MutableValueFlow.transform(flow, state.getValue());
                        boolean unchanged = AppUtilsKt2.objectsEqual(value, state.getValue());
                        UnaryFunction callback = (UnaryFunction) this.third;
                        if (!unchanged) {
                            flow.holder.state.setValue(value);
                            ((Animatable3) this.second).state.setValue(value);
                            if (callback != null) {
                                callback.invoke(flow);
                            }
                            frame.finish();
                            ((BooleanBox) this.fourth).value = true;
                        } else if (callback != null) {
                            callback.invoke(flow);
                        }
                        return unit.INSTANCE;
                    }
                // case 11 of ChatActionHandler.invoke: animation-core's InfiniteTransition.run frame lambda
                case 11:
                    {
                        long frameTime = (Long) arg;
                        // When first holds a holder, its value replaces the frame time as play
                        // time. Otherwise the frame time itself drives the animation.
                        State override = (State) ((MutableState) this.first).getValue();
                        long playTime = override != null ? ((Number) override.getValue()).longValue() : frameTime;
                        AnimationGroup group = (AnimationGroup) this.second;
                        long startTime = group.startTime;
                        ItemArray slots = group.list;
                        Ref.FloatRef scale = (Ref.FloatRef) this.third;
                        CoroutineScope scope = (CoroutineScope) this.fourth;
                        // Long.MIN_VALUE marks a group that has not started. A changed duration
                        // scale also restarts the group, so every slot re-bases its start offset
                        // on the next pass.
                        if (startTime == Long.MIN_VALUE || scale.element != SettingsWidgets.densityScale(scope.getContext())) {
                            group.startTime = frameTime;
                            Object[] elements = slots.elements;
                            int size = slots.size;
                            for (int index = 0; index < size; index++) {
                                ((AnimatedSlot) elements[index]).restart = true;
                            }
                            scale.element = SettingsWidgets.densityScale(scope.getContext());
                        }
                        float durationScale = scale.element;
                        if (durationScale == 0.0F) {
                            // Animations are disabled: jump every slot to its initial value
                            Object[] elements = slots.elements;
                            int size = slots.size;
                            for (int index = 0; index < size; index++) {
                                AnimatedSlot slot = (AnimatedSlot) elements[index];
                                Object initial = slot.spec.initialValue;
                                slot.state.setValue(initial);
                                slot.restart = true;
                            }
                        } else {
                            // Elapsed play time is divided by the duration scale. For example,
                            // 1000 units elapsed at scale 2 gives 500, and at scale 0.5 gives
                            // 2000.
                            long scaledTime = (long) ((playTime - group.startTime) / durationScale);
                            Object[] elements = slots.elements;
                            int size = slots.size;
                            boolean allDone = true;
                            for (int index = 0; index < size; index++) {
                                AnimatedSlot slot = (AnimatedSlot) elements[index];
                                if (!slot.done) {
                                    AnimationGroup parent = slot.parent;
                                    Boolean no = Boolean.FALSE;
                                    parent.running.setValue(no);
                                    // A restarted slot measures its elapsed time from the scaled
                                    // time of its restart, not from the group start.
                                    if (slot.restart) {
                                        slot.restart = false;
                                        slot.startOffset = scaledTime;
                                    }
                                    long elapsed = scaledTime - slot.startOffset;
                                    Object value = slot.spec.valueAt(elapsed);
                                    slot.state.setValue(value);
                                    slot.done = slot.spec.isFinished(elapsed);
                                }
                                // Slots already done before this frame also count, so allDone is
                                // true only when every slot has finished.
                                if (!slot.done) {
                                    allDone = false;
                                }
                            }
                            // The group's finished state receives true while any slot is still
                            // running and false once all are done.
                            Boolean notDone = !allDone;
                            group.finished.setValue(notDone);
                        }
                        return unit.INSTANCE;
                    }
                // case 12 of ChatActionHandler.invoke: foundation's LazyGridState line-prefetch premeasure lambda
                case 12:
                    {
                        MeasureOutcome measure = (MeasureOutcome) arg;
                        FrameListener placeables = measure.placeables;
                        // A null placeables object counts as zero items, so total stays 0 and 0 is
                        // still appended.
                        int count = placeables != null ? placeables.getPointerCount() : 0;
                        int total = 0;
                        for (int index = 0; index < count; index++) {
                            long size;
                            // Sizes are packed: width in the high 32 bits, height in the low 32 bits
                            if (((ListConfig) this.fourth).orientation == LayoutOrientation.Vertical) {
                                FrameListener current = measure.placeables;
                                size = (current != null ? current.getTimeout(index) : 0L) & 0xffffffffL;
                            } else {
                                FrameListener current = measure.placeables;
                                size = (current != null ? current.getTimeout(index) : 0L) >> 32;
                            }
                            total += (int) size;
                        }
                        List sizes = (ArrayList) this.first;
                        if (sizes != null) {
                            sizes.add(Integer.valueOf(total));
                        }
                        ListCountHolder counter = (ListCountHolder) this.second;
                        // The counter advances by one per call and stops once it equals the size
                        // of the third list.
                        if (counter.value != ((List) this.third).size()) {
                            counter.value++;
                        }
                        return unit.INSTANCE;
                    }
            }
    }
}
