package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of seven routes of the nav graph (ComposeLambda9 kind 1), picked by kind; each kind
 * holds only the navigation controller. Kinds and routes: 0 shared_folders_detail/{folderId},
 * 1 agent_loop_models, 2 rootfs_management, 3 mirror_category/{categoryKey}, 4 file_browser,
 * 5 chat_files/{sessionId}, 6 generated_tools. The sources hold no screen composable for any of
 * them (rootfs_management and mirror_category have only their inner content lambda RootfsScreen,
 * agent_loop_models only AgentGroupsContent); kind 0 draws the shared folder's page written in
 * SharedFoldersScreen.kt, kind 1 the agent loop's section (ModelGroupsScreen.kt), kinds 2 and 3 the pages written
 * in RootfsScreens.kt, kind 4 the file browser written in FileBrowserScreen.kt, kind 5 that browser at the session's
 * own folder (files/aether-sessions/<id>, /var/aether in its shell, titled "Session Files" as NavigationAction kind 9
 * opens a session's files), kind 6 the generated tools written in GeneratedToolsScreen.kt; the others draw nothing yet.
 */
public final class MarkdownContent implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public MarkdownContent(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry entry = (NavBackStackEntry) entryObject;
        ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        if (this.kind == 0) {
            // A shared folder's page, written in SharedFoldersScreen.kt.
            android.os.Bundle arguments = entry.getArguments();
            String folderId = arguments != null ? arguments.getString("folderId") : null;
            if (folderId != null) {
                SharedFoldersScreenKt.SharedFolderDetailScreen(this.navController, folderId, (androidx.compose.runtime.Composer) composerObject, 0);
            }
        } else if (this.kind == 1) {
            // The agent loop's models and groups, written in ModelGroupsScreen.kt.
            ModelGroupsScreenKt.AgentLoopModelsScreen(this.navController, (androidx.compose.runtime.Composer) composerObject, 0);
        } else if (this.kind == 2) {
            // The root file system page and a mirror category's page, written in RootfsScreens.kt.
            RootfsScreensKt.RootfsManagementScreen(this.navController, (androidx.compose.runtime.Composer) composerObject, 0);
        } else if (this.kind == 3) {
            android.os.Bundle arguments = entry.getArguments();
            String categoryKey = arguments != null ? arguments.getString("categoryKey") : null;
            if (categoryKey != null) {
                RootfsScreensKt.MirrorCategoryScreen(this.navController, categoryKey, (androidx.compose.runtime.Composer) composerObject, 0);
            }
        } else if (this.kind == 4) {
            // The file browser, written in FileBrowserScreen.kt.
            FileBrowserScreenKt.FileBrowserScreen(this.navController, (androidx.compose.runtime.Composer) composerObject, 0);
        } else if (this.kind == 5) {
            android.os.Bundle arguments = entry.getArguments();
            String sessionId = arguments != null ? arguments.getString("sessionId") : null;
            if (sessionId != null) {
                java.io.File root = new java.io.File(this.navController.getContext().getFilesDir(), "aether-sessions/" + sessionId);
                FileBrowserConfig shown = AnimationFactory.sessionFiles;
                if (shown == null || !root.equals(shown.rootDir)) {
                    root.mkdirs();
                    AnimationFactory.sessionFiles = new FileBrowserConfig(root, null, "Session Files", null, null, null, "/var/aether", 58);
                }
                FileBrowserScreenKt.FileBrowserScreen(this.navController, (androidx.compose.runtime.Composer) composerObject, 0);
            }
        } else if (this.kind == 6) {
            // The generated tools, written in GeneratedToolsScreen.kt.
            GeneratedToolsScreenKt.GeneratedToolsScreen(this.navController, (androidx.compose.runtime.Composer) composerObject, 0);
        }
        return Unit.INSTANCE;
    }
}
