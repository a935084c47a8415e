/*
 * Implements one Function1 whose invoke runs one of twelve callback bodies chosen by kind, each
 * casting its argument and the captured object to the types that body needs. The bodies handle key
 * shortcuts, layout and transform updates, setting and toggle writes, resuming or completing a
 * waiter, and shutting down or releasing resources. kind is fixed at construction, and captured
 * must be of the type the chosen body casts to, or invoke throws ClassCastException. Most bodies
 * return Unit; the key-event bodies return a Boolean telling whether the event was consumed, and
 * kind 0 returns an EffectDisposer.
 */
package app.chat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.ToggleState;
import kotlin.Unit;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ActionHandler implements Function1 {
    // Selects which callback body invoke runs.
    public final int kind;
    /**
     * Object each body acts on; its expected type depends on kind, and because the field is not
     * final it can be set after construction.
     */
    public Object captured;

    /**
     * Builds the kind 8 toggle callback with captured still null; invoke then skips the write
     * until captured is assigned.
     */
    public ActionHandler() {
        this.kind = 8;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared return value for every body that produces no result of its own.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The receiver scope is only checked for null; the disposer is built from tag 7
                // and the captured pair, not from the scope.
                Intrinsics.checkNotNullParameter((EffectScope) obj, "$this$DisposableEffect");
                return new EffectDisposer(7, (StringPair) this.captured);
            case 1:
                // Unwraps the Compose key event to the Android KeyEvent so its type, modifier
                // state and key code can be read.
                KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(event, "event");
                Boolean handled;
                // Events whose type does not match 2 return false at once, without looking at
                // modifiers or the key.
                if (!EventTypes.isType(PolicyEngine.eventType(event), 2)) {
                    handled = Boolean.FALSE;
                } else if (!event.isCtrlPressed() && !event.isMetaPressed()) {
                    handled = Boolean.FALSE;
                } else {
                    long key = MemoryOps.keyOf(event.getKeyCode());
                    boolean consumed = false;
                    // TRIGGER runs the captured Function0 and INCREMENT adds one to the shared
                    // counter; any other key leaves consumed false. Example: a counter at 3 reads
                    // 4 after one INCREMENT press.
                    if (KeyTable.matches(key, KeyTable.TRIGGER)) {
                        ((Function0) this.captured).invoke();
                        consumed = true;
                    } else if (KeyTable.matches(key, KeyTable.INCREMENT)) {
                        CounterState counter = CounterHolder.counter;
                        counter.update(null, ((Number) counter.getValue()).intValue() + 1);
                        consumed = true;
                    }
                    handled = consumed;
                }
                return handled;
            case 2:
                LayoutHandle layoutHandle = (LayoutHandle) obj;
                // A null tracker leaves nowhere to record the layout, so the handle is dropped.
                PositionTracker tracker = ((TrackerSource) this.captured).tracker();
                if (tracker != null) {
                    tracker.layout = layoutHandle;
                }
                return unit;
            case 3:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Slot slot = AppSettings.defaultSlot;
                // Stores the received flag in the captured holder's settings store.
                AppSettings.setEnabled(((SettingsHolder) this.captured).store, booleanValue);
                return unit;
            // Ignores the argument and resumes the captured waiter with Unit.
            case 4:
                ((PendingResume) this.captured).resumeWith(unit);
                return unit;
            case 5:
                // Starts ReleaseJob on the shared scope and returns at once, so the release may
                // still be running after invoke returns.
                CoroutineLauncher.launch(AppScope.shared, null, null, new ReleaseJob((ReleasableResource) this.captured, null), 3);
                return unit;
            case 6:
                BackupHolder holder = (BackupHolder) this.captured;
                // Shut down text-to-speech, ignoring any failure.
                try {
                    TextToSpeech speech = (TextToSpeech) holder.speechEngine;
                    if (speech != null) {
                        speech.shutdown();
                    }
                } catch (Throwable error) {
                    ResultFactory.createFailure(error);
                }
                return unit;
            // Ignores the argument and completes the captured target.
            case 7:
                ((CompletionTarget) this.captured).complete();
                return unit;
            case 8:
                boolean flag = ((Boolean) obj).booleanValue();
                ToggleState state = (ToggleState) this.captured;
                if (state != null) {
                    // A null state skips the write, which is the case for the no-argument
                    // constructor.
                    state.enabled = flag;
                }
                return unit;
            case 9:
                // Copies and returns true only for key events mapped to COPY; every other event
                // yields false so it stays unhandled.
                if (StreamUtilsKt.keyMapping.commandFor(((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent()) == ShortcutCommand.COPY) {
                    ((CopyTarget) this.captured).copy();
                    return true;
                }
                return false;
            case 10:
                float[] matrix = ((MatrixBox) obj).values;
                LayoutHandle target = (LayoutHandle) this.captured;
                // The matrix is applied only while the target is attached; otherwise it is
                // discarded.
                if (target.isAttached()) {
                    OwnerLookup.requireOwner(target).applyTransform(target, matrix);
                }
                return unit;
            default:
                ChannelOwner owner = (ChannelOwner) this.captured;
                ChannelHandle channel = owner.channel;
                // Throws NullPointerException when the owner holds no channel, so release is never
                // called on null.
                Intrinsics.checkNotNull(channel);
                channel.release();
                return unit;
        }
    }

    /**
     * General form: the caller picks the body with i and must pass obj of the type that body casts
     * captured to.
     */
    public ActionHandler(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    /**
     * Builds the kind 6 text-to-speech shutdown callback around the given holder; the scope
     * argument is not stored.
     */
    public ActionHandler(CoroutineScope coroutineScope2, BackupHolder backupHolder) {
        this.kind = 6;
        this.captured = backupHolder;
    }
}
