/*
 * Collects composable content blocks in a snapshot list and renders them in insertion order inside
 * one restartable Compose group.
 */
package app.core;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ContentRegistry {
    public final SnapshotStateList contents = new SnapshotStateList();

    /**
     * Bit 8 of i drops restartableLambda to null. The content is wrapped with an empty Modifier
     * into a ComposeBlock, then into a RestartableLambda keyed 424163756, and appended to
     * contents.
     */
    public static void addContent(ContentRegistry contentRegistry, ContentLambda contentLambda, RestartableLambda restartableLambda, Thunk thunk, int i) {
        Modifier.Companion emptyModifier = Modifier.Companion;
        RestartableLambda restartableLambda2 = (i & 8) != 0 ? null : restartableLambda;
        contentRegistry.getClass();
        ComposeBlock composeBlock = new ComposeBlock(contentLambda, true, emptyModifier, restartableLambda2, thunk, 4);
        RestartableLambda restartableLambda3 = new RestartableLambda(424163756, composeBlock, true);
        contentRegistry.contents.add(restartableLambda3);
    }

    public final void renderContent(ContextMenuColors contextMenuColors, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(1320309496);
        // Change bits: when the caller left them unset, 4 marks contextMenuColors as changed and 2
        // as unchanged; 32 and 16 do the same for this. With i = 0 and nothing changed, i2 becomes
        // 18, (18 & 19) == 18, and the body may be skipped.
        if ((i & 6) == 0) {
            i2 = (composer.changed(contextMenuColors) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(this) ? 32 : 16;
        }
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            SnapshotStateList changeList = this.contents;
            int size = changeList.size();
            for (int i3 = 0; i3 < size; i3++) {
                ((TripleFunction) changeList.get(i3)).invoke(contextMenuColors, composer, i2 & 14);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-runs renderContent with the original i when Compose recomposes this scope.
            scope.updateScope(new RestartBlock(i, 16, this, contextMenuColors));
        }
    }
}
