/*
 * Compose calls this with a composer and a changed-flags int; it either skips to the group end or
 * dispatches on kind, throwing for any kind it has no content for.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The tabs of a tab row, by kind: 20, the MCP server sheet's (ComposeContent variant 1), McpForms.tabs. */
public final class TabsContentLambda implements Function2 {
    public final int kind;
    public final TabState state;

    public TabsContentLambda(int kind, TabState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Low two bits equal to 2 mean the caller reports no changed inputs; only then, and only
        // if the composer is skipping, is drawing skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (kind == 20) {
            McpForms.tabs(state, composer, 0);
        } else {
            throw new IllegalStateException("TabsContentLambda kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
