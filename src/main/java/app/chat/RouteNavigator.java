/*
 * Turns a navigation request into a route string and hands it, with the stored NavController, to
 * UiSupport.navigate; kind picks the destination and the expected argument type. Most kinds append
 * a string id to a fixed route prefix, three encode a name first, and the file cases write the
 * argument into a static field on AnimationFactory before navigating to a fixed route. Every
 * branch returns Unit, so callers get no result back.
 */
package app.chat;

import app.core.FileItem;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import kotlin.Unit;
import android.net.Uri;

import java.io.File;

public final class RouteNavigator implements Function1 {
    /**
     * Fixed at construction; values 0 to 21 have their own case, and any other value falls to the
     * default, which expects a FileItem.
     */
    public final int kind;
    /**
     * Shared by every call; each navigation goes through this controller.
     */
    public final NavController navController;

    /**
     * The controller comes first in the arguments and the kind second.
     */
    public RouteNavigator(NavController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    // Each kind opens a different destination for the given argument.
    @Override
    public final Object invoke(Object obj) {
        // Several kinds behave the same: 0 and 14, 4 and 5, 10, 11 and the default, and 18, 20 and
        // 21 each produce the same route for the same argument.
        switch (this.kind) {
            case 0: {
                String name = (String) obj;
                CoreUtils.checkNotNullParameter(name, "name");
                // Uri.encode escapes characters such as spaces and slashes, so a name like "a b/c"
                // stays one path segment: restore_browse/a%20b%2Fc.
                String route = TextFormat.concat("restore_browse/", Uri.encode(name));
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 1: {
                String folderId = (String) obj;
                CoreUtils.checkNotNullParameter(folderId, "folderId");
                // Here and in the other prefix cases the id is appended as given, without
                // encoding, so folder id 42 yields shared_folders_detail/42.
                String route = "shared_folders_detail/".concat(folderId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 2: {
                String mountId = (String) obj;
                CoreUtils.checkNotNullParameter(mountId, "mountId");
                String route = "mounted_folders_detail/".concat(mountId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 3: {
                String instanceId = (String) obj;
                CoreUtils.checkNotNullParameter(instanceId, "instanceId");
                String route = "provider/".concat(instanceId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 4: {
                String instanceId = (String) obj;
                CoreUtils.checkNotNullParameter(instanceId, "instanceId");
                String route = "voice_service/".concat(instanceId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 5: {
                String id = (String) obj;
                CoreUtils.checkNotNullParameter(id, "id");
                // Same route prefix as kind 4; only the parameter name given to the null check
                // differs.
                String route = "voice_service/".concat(id);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 6: {
                String groupId = (String) obj;
                CoreUtils.checkNotNullParameter(groupId, "groupId");
                String route = "model_group/".concat(groupId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 7: {
                String sessionId = (String) obj;
                CoreUtils.checkNotNullParameter(sessionId, "sessionId");
                // Route for one session's storage view, such as session_storage/s1.
                String route = "session_storage/".concat(sessionId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 8: {
                String rootPath = (String) obj;
                CoreUtils.checkNotNullParameter(rootPath, "rootPath");
                // Replaces the shared sessionFiles config with one rooted at rootPath before
                // navigating to the fixed file_browser route, so the route itself carries no path.
                app.core.AnimationFactory.sessionFiles = new app.core.FileBrowserConfig(new File(rootPath), null, "Session Files", null, null, null, "/var/aether", 58);
                app.core.UiSupport.navigate(this.navController, "file_browser", null);
                return Unit.INSTANCE;
            }
            case 9: {
                app.core.MirrorCategory category = (app.core.MirrorCategory) obj;
                CoreUtils.checkNotNullParameter(category, "category");
                // Only the category's id field reaches the route.
                String route = "mirror_category/".concat(category.id);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 10: {
                FileItem item = (FileItem) obj;
                CoreUtils.checkNotNullParameter(item, "item");
                // The file to preview travels through the static previewFile field rather than the
                // route, and a later call overwrites it.
                app.core.AnimationFactory.previewFile = item;
                app.core.UiSupport.navigate(this.navController, "file_preview", null);
                return Unit.INSTANCE;
            }
            case 11: {
                FileItem item = (FileItem) obj;
                CoreUtils.checkNotNullParameter(item, "item");
                app.core.AnimationFactory.previewFile = item;
                app.core.UiSupport.navigate(this.navController, "file_preview", null);
                return Unit.INSTANCE;
            }
            case 12: {
                String skillId = (String) obj;
                CoreUtils.checkNotNullParameter(skillId, "skillId");
                String route = "skill/".concat(skillId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 13: {
                String id = (String) obj;
                CoreUtils.checkNotNullParameter(id, "id");
                String route = "backup_history_detail/".concat(id);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 14: {
                String name = (String) obj;
                CoreUtils.checkNotNullParameter(name, "name");
                String route = TextFormat.concat("restore_browse/", Uri.encode(name));
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 15: {
                String fileName = (String) obj;
                CoreUtils.checkNotNullParameter(fileName, "fileName");
                // The log file name is appended as is, so a name containing a slash adds a route
                // segment.
                String route = "log_detail/".concat(fileName);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 16: {
                String taskId = (String) obj;
                // A null task id opens the editor for a new task.
                String route = taskId == null ? "scheduled_tasks/edit" : "scheduled_tasks/edit?taskId=".concat(taskId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 17: {
                String taskId = (String) obj;
                CoreUtils.checkNotNullParameter(taskId, "taskId");
                // Unlike kind 16, this id goes through the null check.
                String route = "scheduled_tasks/runs/".concat(taskId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 18: {
                String sessionId = (String) obj;
                CoreUtils.checkNotNullParameter(sessionId, "sessionId");
                // Opens the chat route for one session, for example chat/abc for session id abc.
                String route = "chat/".concat(sessionId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 19: {
                String name = (String) obj;
                CoreUtils.checkNotNullParameter(name, "name");
                // Encoded the same way as the restore_browse names, but under the backup
                // destination prefix.
                String route = TextFormat.concat("backup_destination_browse/", Uri.encode(name));
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 20: {
                String sessionId = (String) obj;
                CoreUtils.checkNotNullParameter(sessionId, "sessionId");
                String route = "chat/".concat(sessionId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            case 21: {
                String sessionId = (String) obj;
                CoreUtils.checkNotNullParameter(sessionId, "sessionId");
                String route = "chat/".concat(sessionId);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            default: {
                FileItem item = (FileItem) obj;
                CoreUtils.checkNotNullParameter(item, "item");
                // Any kind outside 0 to 21 lands here and casts the argument to FileItem, which
                // throws ClassCastException for other non-null types.
                app.core.AnimationFactory.previewFile = item;
                app.core.UiSupport.navigate(this.navController, "file_preview", null);
                return Unit.INSTANCE;
            }
        }
    }
}
