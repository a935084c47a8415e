// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): two kinds of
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
package app.core;

abstract class ChatActionHandlerLibraryCopies {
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
            }
    }
}
