// Kept out of the build: the kinds of NavContentLambda (app/core/NavContentLambda.java) but 0, moved here unchanged: a
// workflow node run as a lazy-list item, built by no file, calls WorkflowRunUi.renderNodeRun, in no file. The kind moves
// back to NavContentLambda once it is written.
package app.core;
import com.priviren.app.data.db.WorkflowNodeRunEntity;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.WorkflowNodeRunEntity;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

/**
 * A four-argument composable item lambda for a lazy list: for the item at the given index it reads
 * an entry from the source list and renders that workflow node run. It passes the run found in the
 * extra map under the entry's id. Source and extra are untyped and cast on each call, so source
 * must be a List of ActionParams and extra a Map keyed by id.
 */
public final class NavContentLambdaOther implements Function4 {
    /**
     * invoke switches on this value, but every kind runs the same default body.
     */
    public final int kind;
    public final Object source;
    public final Object extra;

    /**
     * Takes source first, kind second and extra last.
     */
    public NavContentLambdaOther(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            default:
                androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                // When the caller has not supplied the item scope's change state, the composer is
                // asked: 4 means changed and 2 means unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer2.changed(items) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer2.changed(index) ? 32 : 16;
                }
                // With incoming flags 0 and both arguments unchanged, flags is 18, and 18 & 147 is
                // not 146, so the body still runs.
                if (composer2.shouldExecute((flags & 147) != 146, flags & 1)) {
                    List list = (List) this.source;
                    ActionParams actionParams = (ActionParams) list.get(index);
                    composer2.startReplaceGroup(-1106959228);
                    // A node with no run in the map passes null to the renderer.
                    WorkflowRunUi.renderNodeRun(actionParams.getId(), actionParams.getType().name(), (WorkflowNodeRunEntity) ((Map) this.extra).get(actionParams.getId()), composer2, 0);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
