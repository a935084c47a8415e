/*
 * Bridges a state listener to a suspended coroutine: a reported change resumes the waiting
 * continuation with Unit, whatever the data source.
 */
package app.core;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeCallback implements StateListener {
    public final CancellableContinuation continuation;

    public ResumeCallback(CancellableContinuation cancellableContinuation2) {
        this.continuation = cancellableContinuation2;
    }

    @Override
    public final void onChanged(DataSource3 dataSource) {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
