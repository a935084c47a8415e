/*
 * Holds what a recomposition restart needs to redraw the PDF error screen: the caller's changed
 * flags, the item and the message. When invoked with a composer, it calls FilePreview.showPdfError
 * again with the stored values.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of FilePreview.showPdfError (kind 23): the error screen again with its item and message. */
public final class ComposeRestartLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeRestartLambda(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Setting bit 0, the force flag, makes the restarted call recompose instead of skipping,
        // and updateChangedFlags adapts the remaining bits for the new call.
        FilePreview.showPdfError((FileItem) first, (String) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
