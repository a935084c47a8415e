package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

/**
 * What a DisposableEffect returns when its body launched a coroutine: kind 17 holds that job and
 * cancels it when the effect leaves composition or its key changes (SwitchLambda kind 12, the
 * activity's back-stack collector for one nav controller).
 */
public final class JobDisposer implements DisposableEffectResult {
    public final int kind;
    public final Job job;

    public JobDisposer(int kind, Job job) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final void dispose() {
        this.job.cancel((CancellationException) null);
    }
}
