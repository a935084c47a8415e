/*
 * Captures every argument of one TeamTaskRow call so the row can be composed again later with an
 * identical argument list. Calling invoke with a Composer recomputes the first two flag words
 * through updateChangedFlags and passes the third through unchanged before calling TeamTaskRow.
 * The second argument of invoke is ignored, and the return value is always Unit.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.TeamArtifactVersionEntity;
import com.priviren.app.data.db.TeamTaskEntity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TeamTaskUpdateAction implements Function2 {
    public final TeamTaskEntity task;
    public final String label;
    public final Long elapsedMillis;
    public final TeamArtifactVersionEntity latestVersion;
    public final Thunk onClick;
    public final Thunk onEdit;
    public final Thunk onDelete;
    public final UnaryFunction onMove;
    public final Thunk onOpen;
    public final int depth;
    public final boolean expanded;
    public final boolean highlighted;
    public final int changedFlags;
    public final int defaultFlags;
    public final int changedMask;

    /**
     * Stores the arguments exactly as received; the three int flag values are kept raw and
     * adjusted only when invoke runs.
     */
    public TeamTaskUpdateAction(TeamTaskEntity task, String label, Long elapsedMillis, TeamArtifactVersionEntity latestVersion, Thunk onClick, Thunk onEdit, Thunk onDelete, UnaryFunction onMove, Thunk onOpen, int depth, boolean expanded, boolean highlighted, int changedFlags, int defaultFlags, int changedMask) {
        this.task = task;
        this.label = label;
        this.elapsedMillis = elapsedMillis;
        this.latestVersion = latestVersion;
        this.onClick = onClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onMove = onMove;
        this.onOpen = onOpen;
        this.depth = depth;
        this.expanded = expanded;
        this.highlighted = highlighted;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The lowest bit is set on the first flag word before updateChangedFlags; the second word
        // is passed through updateChangedFlags with no bit added.
        int identity = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int structural = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // Arguments go to TeamTaskRow in the order they were captured, with the composer from
        // invoke inserted before the three flag words and changedMask passed unchanged.
        AppUtils.TeamTaskRow(this.task, this.label, this.elapsedMillis, this.latestVersion, this.onClick, this.onEdit, this.onDelete, this.onMove, this.onOpen, this.depth, this.expanded, this.highlighted, composer, identity, structural, this.changedMask);
        return Unit.INSTANCE;
    }
}
