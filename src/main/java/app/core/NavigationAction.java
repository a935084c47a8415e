/*
 * One-argument callback that turns a selected id or item into a navigation call on a
 * NavHostController. The index given at construction picks which route is built. Most cases cast
 * the argument to String, reject null and append it to a fixed route prefix. Some cases first
 * store an object in a static field on AnimationFactory and then navigate to a route that carries
 * no argument. Every case returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.navigation.NavHostController;

import java.io.File;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NavigationAction implements UnaryFunction {
    /**
     * Chooses the branch in invoke and stays fixed for the life of the instance.
     */
    public final int index;
    public final NavHostController navigator;

    public NavigationAction(NavHostController navigator, int i) {
        this.index = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        // Each branch casts obj to the type it expects, so passing another type throws
        // ClassCastException before any navigation happens.
        switch (this.index) {
            case 0:
                String mountId = (String) obj;
                Intrinsics.checkNotNullParameter(mountId, "mountId");
                // Builds the route by plain concatenation; for example, mountId "abc" gives
                // "mounted_folders_detail/abc".
                ComposeUpdater.navigate(this.navigator, "mounted_folders_detail/" + mountId, null);
                unit = Unit.INSTANCE;
                break;
            case 1:
                String providerId = (String) obj;
                Intrinsics.checkNotNullParameter(providerId, "id");
                // Cases 1 and 4 build the same provider/<id> route and differ only in the
                // parameter name they report on null.
                ComposeUpdater.navigate(this.navigator, "provider/" + providerId, null);
                unit = Unit.INSTANCE;
                break;
            case 2:
                String route = (String) obj;
                Intrinsics.checkNotNullParameter(route, "route");
                ComposeUpdater.navigate(this.navigator, route, null);
                unit = Unit.INSTANCE;
                break;
            case 3:
                // Null is allowed here. No choice leads to plain "add_provider"; otherwise the
                // value of data.name() becomes the choice query parameter, so a choice named X
                // gives "add_provider?choice=X".
                PresetChoice data = (PresetChoice) obj;
                String str = null;
                NavHostController stableState = this.navigator;
                if (data != null) {
                    str = data.name();
                }
                ComposeUpdater.navigate(stableState, str == null ? "add_provider" : "add_provider?choice=" + str, null);
                unit = Unit.INSTANCE;
                break;
            case 4:
                String instanceId = (String) obj;
                Intrinsics.checkNotNullParameter(instanceId, "instanceId");
                ComposeUpdater.navigate(this.navigator, "provider/" + instanceId, null);
                unit = Unit.INSTANCE;
                break;
            case 5:
                String instanceId2 = (String) obj;
                Intrinsics.checkNotNullParameter(instanceId2, "instanceId");
                // Cases 5 and 6 both open voice_service/<id>.
                ComposeUpdater.navigate(this.navigator, "voice_service/" + instanceId2, null);
                unit = Unit.INSTANCE;
                break;
            case 6:
                String voiceId = (String) obj;
                Intrinsics.checkNotNullParameter(voiceId, "id");
                ComposeUpdater.navigate(this.navigator, "voice_service/" + voiceId, null);
                unit = Unit.INSTANCE;
                break;
            case 7:
                String groupId = (String) obj;
                Intrinsics.checkNotNullParameter(groupId, "groupId");
                ComposeUpdater.navigate(this.navigator, "model_group/" + groupId, null);
                unit = Unit.INSTANCE;
                break;
            case 8:
                String sessionId = (String) obj;
                Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                ComposeUpdater.navigate(this.navigator, "session_storage/" + sessionId, null);
                unit = Unit.INSTANCE;
                break;
            case 9:
                String rootPath = (String) obj;
                Intrinsics.checkNotNullParameter(rootPath, "rootPath");
                // The file_browser route carries no arguments, so the browser configuration,
                // rooted at a File built from rootPath and titled "Session Files", is stored in a
                // static field before navigating.
                AnimationFactory.sessionFiles = new FileBrowserConfig(new File(rootPath), null, "Session Files", null, null, null, "/var/aether", 58);
                ComposeUpdater.navigate(this.navigator, "file_browser", null);
                unit = Unit.INSTANCE;
                break;
            case 10:
                MirrorCategory category = (MirrorCategory) obj;
                Intrinsics.checkNotNullParameter(category, "category");
                // Uses the category's id field as the route segment.
                ComposeUpdater.navigate(this.navigator, "mirror_category/" + category.id, null);
                unit = Unit.INSTANCE;
                break;
            case 11:
                FileItem preview = (FileItem) obj;
                Intrinsics.checkNotNullParameter(preview, "item");
                // Cases 11, 12 and 18 and the default case all do the same preview handoff: the
                // item goes into AnimationFactory.previewFile and the route is plain
                // "file_preview".
                AnimationFactory.previewFile = preview;
                ComposeUpdater.navigate(this.navigator, "file_preview", null);
                unit = Unit.INSTANCE;
                break;
            case 12:
                FileItem preview2 = (FileItem) obj;
                Intrinsics.checkNotNullParameter(preview2, "item");
                AnimationFactory.previewFile = preview2;
                ComposeUpdater.navigate(this.navigator, "file_preview", null);
                unit = Unit.INSTANCE;
                break;
            case 13:
                String skillName = (String) obj;
                Intrinsics.checkNotNullParameter(skillName, "skillId");
                ComposeUpdater.navigate(this.navigator, "skill/" + skillName, null);
                unit = Unit.INSTANCE;
                break;
            case 14:
                String botId = (String) obj;
                Intrinsics.checkNotNullParameter(botId, "botId");
                // In this case and in case 17, the id travels as a query parameter instead of a
                // path segment.
                ComposeUpdater.navigate(this.navigator, "bot_edit?botId=" + botId, null);
                unit = Unit.INSTANCE;
                break;
            case 16:
                String roomId = (String) obj;
                Intrinsics.checkNotNullParameter(roomId, "roomId");
                ComposeUpdater.navigate(this.navigator, "project/" + roomId, null);
                unit = Unit.INSTANCE;
                break;
            case 17:
                String roomId2 = (String) obj;
                Intrinsics.checkNotNullParameter(roomId2, "roomId");
                ComposeUpdater.navigate(this.navigator, "team_edit?roomId=" + roomId2, null);
                unit = Unit.INSTANCE;
                break;
            case 18:
                FileItem preview3 = (FileItem) obj;
                Intrinsics.checkNotNullParameter(preview3, "item");
                AnimationFactory.previewFile = preview3;
                ComposeUpdater.navigate(this.navigator, "file_preview", null);
                unit = Unit.INSTANCE;
                break;
            case 19:
                String sessionId3 = (String) obj;
                // The argument is checked under the name "targetId" but becomes the chat path
                // segment.
                Intrinsics.checkNotNullParameter(sessionId3, "targetId");
                ComposeUpdater.navigate(this.navigator, "chat/" + sessionId3, null);
                unit = Unit.INSTANCE;
                break;
            // Catches every index outside 0 to 19 and treats obj as a FileEntry.
            // Kind 15 (new chat with a prompt) waits in NavigationActionOther.
            default:
                // Index 15 and any value not listed above reach this case, so such an instance
                // must be given a FileItem.
                FileItem preview4 = (FileItem) obj;
                Intrinsics.checkNotNullParameter(preview4, "item");
                AnimationFactory.previewFile = preview4;
                ComposeUpdater.navigate(this.navigator, "file_preview", null);
                unit = Unit.INSTANCE;
                break;
        }
        // Always Unit.INSTANCE; the callback is used only for its navigation side effect.
        return unit;
    }
}
