/*
 * Keeps the latest collected data source in Compose state and renders it through a ContentLambda.
 * collect wraps the incoming source in a FlowSourceAdapter and hands a CollectorBlock to
 * MutationQueue.runExclusive with this instance's gate. It returns the coroutine-suspended marker
 * when that run suspends, and Unit otherwise. Content reads stateFlow during each composition,
 * emits nothing while it is null, and registers a RecomposeBlock restart either way, so it runs
 * again with the same thunk and flags when recomposed.
 */
package app.core;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Renders the most recently collected source through the renderer; nothing is rendered
 * until a source has been collected.
 */
public final class FlowBoundContent implements FlowSink {

    public final ContentLambda renderer;

    public final MutationQueue gate;

    /**
     * Starts as null, which Content treats as nothing collected yet.
     */
    public final MutableState stateFlow;

    public FlowBoundContent(ContentLambda renderer) {
        this.renderer = renderer;
        this.gate = new MutationQueue();
        this.stateFlow = StateFactory.create(null);
    }

    @Override
    public final Object collect(DataSource4 dataSource, ContinuationStep continuation) {
        Object runExclusive = MutationQueue.runExclusive(this.gate, new CollectorBlock(this, new FlowSourceAdapter(dataSource), null), continuation);
        return runExclusive == CoroutineMarkers.COROUTINE_SUSPENDED ? runExclusive : Unit.INSTANCE;
    }

    public final void Content(Thunk thunk, Composer composer, int i) {
        composer.startRestartGroup(723898654);
        int dirty;
        // When the caller left thunk's change bits (mask 6) at zero they are computed here: 4 when
        // thunk changed, 2 when not; the same is done for this instance under mask 48 with 32 or
        // 16.
        if ((i & 6) == 0) {
            dirty = (composer.changed(thunk) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changedInstance(this) ? 32 : 16;
        }
        // Skipping is possible only when dirty & 19 equals 18, that is, both parameters are known
        // unchanged (bits 2 and 16) and bit 1 is clear; for example dirty 18 may skip, while 19 or
        // 20 executes.
        if (!composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            FlowSourceAdapter flowSourceAdapter = (FlowSourceAdapter) this.stateFlow.getValue();
            // With nothing collected the group ends without rendering, but a restart block is
            // still registered so a later recomposition can call Content again.
            if (flowSourceAdapter == null) {
                ScopeUpdateScope scopeState = composer.endRestartGroup();
                if (scopeState != null) {
                    scopeState.updateScope(new RecomposeBlock(this, thunk, i, 0));
                    return;
                }
                return;
            }
            // Moves dirty bits 2, 4 and 8 up to 128, 256 and 512, the change-flag slot of thunk as
            // the renderer's third argument; for example dirty 4 (thunk changed) becomes 256.
            Integer numValueOf = (dirty << 6) & 896;
            this.renderer.render(flowSourceAdapter, flowSourceAdapter.state, thunk, composer, numValueOf);
        }
        ScopeUpdateScope scopeState2 = composer.endRestartGroup();
        if (scopeState2 != null) {
            scopeState2.updateScope(new RecomposeBlock(this, thunk, i, 1));
        }
    }
}
