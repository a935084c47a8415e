/*
 * Restarts FilePreview.showPreview when Compose reruns its group, passing back the captured item,
 * back callback and changed flags; the tag is kept beside them but the call does not depend on it.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart of FilePreview.showPreview (tag 0 after the image gallery, 1 after the other files): showPreview again. */
public final class PreviewBackRestart implements Function2 {
    public final FileItem item;
    public final Function0 onBack;
    public final int changed;
    public final int tag;

    public PreviewBackRestart(FileItem item, Function0 onBack, int changed, int tag) {
        this.item = item;
        this.onBack = onBack;
        this.changed = changed;
        this.tag = tag;
    }

    /**
     * The first argument is the Composer to redraw with; the second is not read.
     */
    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Setting the low bit forces the rerun the way Compose restart lambdas do, and
        // updateChangedFlags turns the saved flags into the form a fresh call expects.
        FilePreview.showPreview(item, onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
