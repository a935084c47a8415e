/*
 * Back-gesture callback that keeps at most one FrameState job, built from $scope, $dispatcher and
 * this callback. onBackStarted cancels any previous job and, when enabled, creates a new one.
 * onBackProgressed forwards each event into the job's channel. onBackInvoked sends null into the
 * channel, and together with onBackCancelled it clears the job's opened flag and _isInitiated.
 */
package app.core;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ResettableJobHolder extends BackCallback {
    public CoroutineScope $scope;
    public boolean _isInitiated;
    public FrameState job;
    public Function2 $dispatcher;

    public ResettableJobHolder(boolean z) {
        super(z);
    }

    @Override
    public final void onBackCancelled() {
        FrameState frameState = this.job;
        if (frameState != null) {
            frameState.cancelBack();
        }
        FrameState frameState2 = this.job;
        if (frameState2 != null) {
            frameState2.opened = false;
        }
        this._isInitiated = false;
    }

    @Override
    public final void onBackInvoked() {
        FrameState frameState = this.job;
        // A job whose opened flag is already false is cancelled and dropped. A new job is then
        // built with false as its second argument, so an invoke always has a job to send into.
        if (frameState != null && !frameState.opened) {
            frameState.cancelBack();
            this.job = null;
        }
        if (this.job == null) {
            this.job = new FrameState(this.$scope, false, this.$dispatcher, this);
        }
        FrameState frameState2 = this.job;
        if (frameState2 != null) {
            ((Channel) frameState2.state).accept(null);
        }
        FrameState frameState3 = this.job;
        if (frameState3 != null) {
            frameState3.opened = false;
        }
        this._isInitiated = false;
    }

    @Override
    public final void onBackProgressed(BackGestureEvent backGestureEvent) {
        // The super call runs first. Events are dropped when no job exists.
        super.onBackProgressed(backGestureEvent);
        FrameState frameState = this.job;
        if (frameState != null) {
            ((Channel) frameState.state).dispatch(backGestureEvent);
        }
    }

    @Override
    public final void onBackStarted(BackGestureEvent backGestureEvent) {
        super.onBackStarted(backGestureEvent);
        FrameState frameState = this.job;
        if (frameState != null) {
            frameState.cancelBack();
        }
        // When disabled, no new job is made and the cancelled previous job, if any, stays in
        // place. The gesture is still marked initiated.
        if (this.enabled) {
            this.job = new FrameState(this.$scope, true, this.$dispatcher, this);
        }
        this._isInitiated = true;
    }
}
