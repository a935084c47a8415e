/*
 * Callback on a FolderBrowser: variant 0 opens the received FileEntry; other variants take a
 * depth, set currentPath from the folder segments, then refresh.
 */
package app.core;

import java.util.List;
import kotlin.Unit;

public final class PathNavigator implements UnaryFunction {
    public final int capturedInt;
    public final FolderBrowser $navigator;

    public PathNavigator(FolderBrowser navigator, int variant) {
        this.capturedInt = variant;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.capturedInt) {
            case 0: {
                FileEntry entry = (FileEntry) input;
                AppUtilsKt2.checkParameterNotNull(entry, "it");
                FolderBrowser.openEntry(this.$navigator, entry, false, false, 6);
                return Unit.INSTANCE;
            }
            default: {
                int depth = (Integer) input;
                FolderBrowser navigator = this.$navigator;
                List components2 = ((FolderUiState) navigator.uiState.getValue()).segments;
                String str;
                // A depth of zero or less gives an empty path, which the root check below turns
                // into rootPath whenever rootPath is not empty.
                if (depth <= 0) {
                    str = "";
                } else {
                    // The first segment is skipped and the next depth segments are joined with
                    // slashes: segments [x, a, b, c] with depth 2 give a/b.
                    str = CollectionUtils.joinToString(CollectionUtils.take(CollectionUtils.drop(components2, 1), depth), "/", null, null, null, 62);
                }
                // An empty rootPath disables the check, so the joined path is used as is.
                String navigationString = navigator.rootPath;
                // A path outside the root falls back to the root.
                navigator.currentPath = navigationString.length() != 0 && !AppUtilsKt2.objectsEqual(str, navigationString)
                        && !StringUtils2.startsWith(str, navigationString.concat("/"), false) ? navigationString : str;
                navigator.refreshEntries();
                navigator.updateNavigation();
                return Unit.INSTANCE;
            }
        }
    }
}
