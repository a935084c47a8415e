/*
 * Implements a single Function1 whose behaviour is fixed at construction by an integer kind, with
 * eight untyped slots holding whatever that kind needs. Kind 0 fills a NavHost receiver with every
 * app route, pairing each route string with a screen lambda built from the shared stores and the
 * navigation controller. Kind 1 handles a chosen group id: it either stores a PlaybackEventA in a
 * state, or selects the group and clears a flag. Kind 2 is a DisposableEffect body that loads a
 * source into a MediaPlayer, and every other kind lays out the model-group list in a LazyColumn.
 * Slots are read only inside invoke, so a caller must fill them with the types its kind casts them
 * to.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import app.core.ChatViewModel;
import com.priviren.app.data.model.ModelEntry;
import app.core.ModelGroup;
import app.core.PlaybackCompletionListener;
import app.core.SessionRouteContent;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import app.chat.Bf0;
import app.chat.Et0;
import app.chat.Ht0;
import app.chat.Js0;
import app.chat.ON;
import app.chat.Ps0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.chat.Qs0;
import app.chat.UP;
import app.chat.VP;
import app.chat.WP;
import kotlin.Unit;
import app.chat.dm0;
import app.chat.iM;
import app.chat.it0;
import app.chat.lt0;
import androidx.compose.runtime.MutableState;
import app.chat.nt0;
import app.chat.vN;
import app.chat.wC;
import app.chat.x90;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.node.LayoutNode.LayoutState;

/**
 * All nine fields are final, so one instance always runs the same branch with the same captured
 * values each time it is invoked.
 */
public final class NavGraphLambda implements Function1 {
    /**
     * Chooses the branch in invoke: 0 builds the route graph, 1 handles a group id and 2 sets up
     * playback. Any other value, including the 3 set by the eight-argument constructor, builds the
     * model list.
     */
    public final int kind;
    /**
     * What this slot holds depends on kind: the navigation controller for 0, the ChatViewModel for
     * 1, the media source path or URI string for 2, and otherwise the group list shown in the
     * groups section.
     */
    public final Object first;
    /**
     * SessionStore for kind 0, the MutableState holding the ModelGroup list searched by id for
     * kind 1, the MediaPlayer for kind 2, and otherwise the PlaybackController.
     */
    public final Object second;
    /**
     * ModelRepository for kind 0 and for the list kind, the state passed to ModelLookup.findEntry
     * for kind 1, and the Context used to open non-file sources for kind 2.
     */
    public final Object third;
    /**
     * FileStore for kind 0, the first string passed to ModelLookup.resolve for kind 1, the
     * duration state for kind 2, and otherwise the first add-button action.
     */
    public final Object fourth;
    /**
     * SkillStore for kind 0, the second resolve string for kind 1, the position state for kind 2,
     * and otherwise the second add-button action.
     */
    public final Object fifth;
    /**
     * McpRepository for kind 0, the third resolve string for kind 1, the LayoutState passed to the
     * completion listener for kind 2, and otherwise the per-group Function1.
     */
    public final Object sixth;
    /**
     * ModelGroupHolder for kind 0, the state that receives a PlaybackEventA for kind 1, the
     * playing state for kind 2, and otherwise a state passed to each group row.
     */
    public final Object seventh;
    /**
     * EnvVarStore for kind 0, the Boolean state set to false after a direct selection for kind 1,
     * the state that receives an exception message for kind 2, and otherwise the state holding the
     * ModelState read for the agent loop section.
     */
    public final Object eighth;

    /**
     * Assigns the slots exactly as given and checks nothing, so matching each slot to the type its
     * branch casts to is the caller's job.
     */
    public NavGraphLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                lt0 NavHost = (lt0) obj;
                // Throws if the receiver is null, before any route is added.
                Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
                // Each shared dependency is cast once and captured by several screen lambdas
                // below, so every route that uses a given store gets the same instance.
                SessionStore sessionStore = (SessionStore) this.second;
                ModelRepository modelRepository = (ModelRepository) this.third;
                nt0 navController = (nt0) this.first;
                FileStore fileStore = (FileStore) this.fourth;
                SkillStore skillStore = (SkillStore) this.fifth;
                McpRepository mcpRepository = (McpRepository) this.sixth;
                // The trailing 0 and 1 pick which content SessionRouteContent renders. The
                // sessions route and the chat route get the same six dependencies and differ only
                // in that selector.
                SessionRouteContent sessionsScreen = new SessionRouteContent(navController, sessionStore, modelRepository, fileStore, skillStore, mcpRepository, 0);
                // Every call in this branch pairs null arguments with the flag 254 and an argument
                // list with 252. A new route should keep that pairing.
                iM.A(NavHost, "sessions", null, new ComposableLambdaImpl(746471873, true, sessionsScreen), 254);
                // Each route argument is built the same way: a fresh dm0(2) has its g_2 cast to
                // Ps0 and its type slot set, then the type, b and c are read back into a Qs0,
                // which a Js0 binds to the placeholder name.
                dm0 argsBuilder = new dm0(2);
                // Every argument in this graph gets Et0.e, except isGlobal, which gets Et0.d.
                Et0 defaultType = Et0.e;
                Ps0 argSpec = (Ps0) argsBuilder.g_2;
                argSpec.a = defaultType;
                Et0 argumentType = argSpec.a;
                if (argumentType == null) {
                    argumentType = defaultType;
                }
                // b and c are left as dm0 set them. Only the query-string arguments set both to
                // true before they are read.
                boolean nullable = argSpec.b;
                boolean hasDefault = argSpec.c;
                Qs0 argument = new Qs0(argumentType, nullable, hasDefault);
                // A one-argument route wraps its single Js0 with vN.q0. Two-argument routes build
                // an array and pass it to wC.H0 instead.
                List arguments = vN.q0(new Js0("sessionId", argument));
                SessionRouteContent chatScreen = new SessionRouteContent(navController, sessionStore, modelRepository, fileStore, skillStore, mcpRepository, 1);
                // The name in braces has to equal the Js0 name built above, here sessionId,
                // because the argument spec is matched to the placeholder by that name.
                iM.A(NavHost, "chat/{sessionId}", arguments, new ComposableLambdaImpl(-1657603670, true, chatScreen), 252);
                // ScreenRouteContent takes only the controller and a selector. Across this branch
                // every use passes a different selector, and together they cover 0 through 29.
                ScreenRouteContent settingsScreen = new ScreenRouteContent(navController, 11);
                iM.A(NavHost, "settings", null, new ComposableLambdaImpl(438231881, true, settingsScreen), 254);
                ScreenRouteContent licenseScreen = new ScreenRouteContent(navController, 13);
                iM.A(NavHost, "license", null, new ComposableLambdaImpl(-1760899864, true, licenseScreen), 254);
                ScreenRouteContent backupScreen = new ScreenRouteContent(navController, 18);
                iM.A(NavHost, "backup", null, new ComposableLambdaImpl(334935687, true, backupScreen), 254);
                dm0 argsBuilder2 = new dm0(2);
                Ps0 argSpec2 = (Ps0) argsBuilder2.g_2;
                argSpec2.a = defaultType;
                Et0 argumentType2 = argSpec2.a;
                if (argumentType2 == null) {
                    argumentType2 = defaultType;
                }
                boolean nullable2 = argSpec2.b;
                boolean hasDefault2 = argSpec2.c;
                Qs0 argument2 = new Qs0(argumentType2, nullable2, hasDefault2);
                // recordId is the only argument of the backup history detail route.
                List arguments2 = vN.q0(new Js0("recordId", argument2));
                PanelRouteContent backupHistoryDetailScreen = new PanelRouteContent(navController, 1);
                // PanelRouteContent gets selector 1 here and selector 0 for gui_panel at the end
                // of the graph.
                iM.A(NavHost, "backup_history_detail/{recordId}", arguments2, new ComposableLambdaImpl(-1864196058, true, backupHistoryDetailScreen), 252);
                dm0 argsBuilder3 = new dm0(2);
                Ps0 argSpec3 = (Ps0) argsBuilder3.g_2;
                argSpec3.a = defaultType;
                Et0 argumentType3 = argSpec3.a;
                if (argumentType3 == null) {
                    argumentType3 = defaultType;
                }
                boolean nullable3 = argSpec3.b;
                boolean hasDefault3 = argSpec3.c;
                Qs0 argument3 = new Qs0(argumentType3, nullable3, hasDefault3);
                // remoteName is declared separately here and again for restore_browse, because
                // each route owns its own argument list even when names repeat.
                List arguments3 = vN.q0(new Js0("remoteName", argument3));
                ScreenRouteContent backupDestinationBrowseScreen = new ScreenRouteContent(navController, 0);
                iM.A(NavHost, "backup_destination_browse/{remoteName}", arguments3, new ComposableLambdaImpl(231639493, true, backupDestinationBrowseScreen), 252);
                ScreenRouteContent restoreServersScreen = new ScreenRouteContent(navController, 1);
                iM.A(NavHost, "restore_servers", null, new ComposableLambdaImpl(-1967492252, true, restoreServersScreen), 254);
                dm0 argsBuilder4 = new dm0(2);
                Ps0 argSpec4 = (Ps0) argsBuilder4.g_2;
                argSpec4.a = defaultType;
                Et0 argumentType4 = argSpec4.a;
                if (argumentType4 == null) {
                    argumentType4 = defaultType;
                }
                boolean nullable4 = argSpec4.b;
                boolean hasDefault4 = argSpec4.c;
                Qs0 argument4 = new Qs0(argumentType4, nullable4, hasDefault4);
                List arguments4 = vN.q0(new Js0("remoteName", argument4));
                ScreenRouteContent restoreBrowseScreen = new ScreenRouteContent(navController, 2);
                iM.A(NavHost, "restore_browse/{remoteName}", arguments4, new ComposableLambdaImpl(128343299, true, restoreBrowseScreen), 252);
                ScreenRouteContent backupDestinationsScreen = new ScreenRouteContent(navController, 3);
                iM.A(NavHost, "backup_destinations", null, new ComposableLambdaImpl(-2070788446, true, backupDestinationsScreen), 254);
                ScreenRouteContent sharedFoldersScreen = new ScreenRouteContent(navController, 4);
                iM.A(NavHost, "shared_folders", null, new ComposableLambdaImpl(265381430, true, sharedFoldersScreen), 254);
                dm0 argsBuilder5 = new dm0(2);
                Ps0 argSpec5 = (Ps0) argsBuilder5.g_2;
                argSpec5.a = defaultType;
                Et0 argumentType5 = argSpec5.a;
                if (argumentType5 == null) {
                    argumentType5 = defaultType;
                }
                boolean nullable5 = argSpec5.b;
                boolean hasDefault5 = argSpec5.c;
                Qs0 argument5 = new Qs0(argumentType5, nullable5, hasDefault5);
                List arguments5 = vN.q0(new Js0("folderId", argument5));
                ScreenRouteContent sharedFolderDetailScreen = new ScreenRouteContent(navController, 5);
                iM.A(NavHost, "shared_folders_detail/{folderId}", arguments5, new ComposableLambdaImpl(-1933750315, true, sharedFolderDetailScreen), 252);
                // The seventh slot is read only here, and only for the two mounted-folder routes.
                ModelGroupHolder modelGroupHolder = (ModelGroupHolder) this.seventh;
                // MountRouteContent selector 0 serves the folder list; selector 1 serves the
                // detail route keyed by mountId.
                MountRouteContent mountedFoldersScreen = new MountRouteContent(modelGroupHolder, navController, 0);
                iM.A(NavHost, "mounted_folders", null, new ComposableLambdaImpl(162085236, true, mountedFoldersScreen), 254);
                dm0 argsBuilder6 = new dm0(2);
                Ps0 argSpec6 = (Ps0) argsBuilder6.g_2;
                argSpec6.a = defaultType;
                Et0 argumentType6 = argSpec6.a;
                if (argumentType6 == null) {
                    argumentType6 = defaultType;
                }
                boolean nullable6 = argSpec6.b;
                boolean hasDefault6 = argSpec6.c;
                Qs0 argument6 = new Qs0(argumentType6, nullable6, hasDefault6);
                List arguments6 = vN.q0(new Js0("mountId", argument6));
                MountRouteContent mountedFolderDetailScreen = new MountRouteContent(modelGroupHolder, navController, 1);
                iM.A(NavHost, "mounted_folders_detail/{mountId}", arguments6, new ComposableLambdaImpl(-2037046509, true, mountedFolderDetailScreen), 252);
                // ProviderRouteContent selectors run from 0 to 11 across the provider, voice
                // service, model group, agent loop, model entry, custom model and onboarding
                // routes, and all of them share modelRepository.
                ProviderRouteContent providersScreen = new ProviderRouteContent(modelRepository, navController, 0);
                iM.A(NavHost, "providers", null, new ComposableLambdaImpl(58789042, true, providersScreen), 254);
                dm0 argsBuilder7 = new dm0(2);
                Ps0 argSpec7 = (Ps0) argsBuilder7.g_2;
                argSpec7.a = defaultType;
                Et0 argumentType7 = argSpec7.a;
                if (argumentType7 == null) {
                    argumentType7 = defaultType;
                }
                boolean nullable7 = argSpec7.b;
                boolean hasDefault7 = argSpec7.c;
                Qs0 argument7 = new Qs0(argumentType7, nullable7, hasDefault7);
                List arguments7 = vN.q0(new Js0("instanceId", argument7));
                ProviderRouteContent voiceServiceScreen = new ProviderRouteContent(modelRepository, navController, 1);
                iM.A(NavHost, "voice_service/{instanceId}", arguments7, new ComposableLambdaImpl(-2140342703, true, voiceServiceScreen), 252);
                ProviderRouteContent addProviderScreen = new ProviderRouteContent(modelRepository, navController, 2);
                iM.A(NavHost, "add_provider", null, new ComposableLambdaImpl(-44507152, true, addProviderScreen), 254);
                dm0 argsBuilder8 = new dm0(2);
                Ps0 argSpec8 = (Ps0) argsBuilder8.g_2;
                argSpec8.a = defaultType;
                Et0 argumentType8 = argSpec8.a;
                if (argumentType8 == null) {
                    argumentType8 = defaultType;
                }
                boolean nullable8 = argSpec8.b;
                boolean hasDefault8 = argSpec8.c;
                Qs0 argument8 = new Qs0(argumentType8, nullable8, hasDefault8);
                // instanceId is declared again for this route, separately from the voice_service
                // one above.
                List arguments8 = vN.q0(new Js0("instanceId", argument8));
                ProviderRouteContent providerScreen = new ProviderRouteContent(modelRepository, navController, 3);
                iM.A(NavHost, "provider/{instanceId}", arguments8, new ComposableLambdaImpl(2051328399, true, providerScreen), 252);
                ProviderRouteContent modelGroupsScreen = new ProviderRouteContent(modelRepository, navController, 4);
                iM.A(NavHost, "model_groups", null, new ComposableLambdaImpl(-147803346, true, modelGroupsScreen), 254);
                dm0 argsBuilder9 = new dm0(2);
                Ps0 argSpec9 = (Ps0) argsBuilder9.g_2;
                argSpec9.a = defaultType;
                Et0 argumentType9 = argSpec9.a;
                if (argumentType9 == null) {
                    argumentType9 = defaultType;
                }
                boolean nullable9 = argSpec9.b;
                boolean hasDefault9 = argSpec9.c;
                Qs0 argument9 = new Qs0(argumentType9, nullable9, hasDefault9);
                List arguments9 = vN.q0(new Js0("groupId", argument9));
                ProviderRouteContent modelGroupScreen = new ProviderRouteContent(modelRepository, navController, 5);
                iM.A(NavHost, "model_group/{groupId}", arguments9, new ComposableLambdaImpl(1948032205, true, modelGroupScreen), 252);
                dm0 argsBuilder10 = new dm0(2);
                Ps0 argSpec10 = (Ps0) argsBuilder10.g_2;
                argSpec10.a = defaultType;
                Et0 argumentType10 = argSpec10.a;
                if (argumentType10 == null) {
                    argumentType10 = defaultType;
                }
                boolean nullable10 = argSpec10.b;
                boolean hasDefault10 = argSpec10.c;
                Qs0 argument10 = new Qs0(argumentType10, nullable10, hasDefault10);
                List arguments10 = vN.q0(new Js0("groupId", argument10));
                ProviderRouteContent addModelsToGroupScreen = new ProviderRouteContent(modelRepository, navController, 6);
                iM.A(NavHost, "add_models_to_group/{groupId}", arguments10, new ComposableLambdaImpl(811774071, true, addModelsToGroupScreen), 252);
                ProviderRouteContent addModelsToAgentLoopScreen = new ProviderRouteContent(modelRepository, navController, 7);
                iM.A(NavHost, "add_models_to_agent_loop", null, new ComposableLambdaImpl(-1387357674, true, addModelsToAgentLoopScreen), 254);
                ProviderRouteContent addGroupsToAgentLoopScreen = new ProviderRouteContent(modelRepository, navController, 8);
                iM.A(NavHost, "add_groups_to_agent_loop", null, new ComposableLambdaImpl(708477877, true, addGroupsToAgentLoopScreen), 254);
                ScreenRouteContent agentLoopModelsScreen = new ScreenRouteContent(navController, 6);
                iM.A(NavHost, "agent_loop_models", null, new ComposableLambdaImpl(-1490653868, true, agentLoopModelsScreen), 254);
                dm0 argsBuilder11 = new dm0(2);
                Ps0 argSpec11 = (Ps0) argsBuilder11.g_2;
                argSpec11.a = defaultType;
                Et0 argumentType11 = argSpec11.a;
                if (argumentType11 == null) {
                    argumentType11 = defaultType;
                }
                boolean nullable11 = argSpec11.b;
                boolean hasDefault11 = argSpec11.c;
                Qs0 argument11 = new Qs0(argumentType11, nullable11, hasDefault11);
                // The first of the two model_entry arguments. It must go into index 0 so the list
                // order matches the placeholder order.
                Js0 namedArg11 = new Js0("instanceId", argument11);
                dm0 argsBuilder12 = new dm0(2);
                Ps0 argSpec12 = (Ps0) argsBuilder12.g_2;
                argSpec12.a = defaultType;
                Et0 argumentType12 = argSpec12.a;
                if (argumentType12 == null) {
                    argumentType12 = defaultType;
                }
                // Two-argument routes fill the array in the order the placeholders appear in the
                // route, so for model_entry/{instanceId}/{entryId} index 0 is instanceId and index
                // 1 is entryId.
                Js0[] entryArgs = new Js0[2];
                entryArgs[0] = namedArg11;
                boolean nullable12 = argSpec12.b;
                boolean hasDefault12 = argSpec12.c;
                Qs0 argument12 = new Qs0(argumentType12, nullable12, hasDefault12);
                entryArgs[1] = new Js0("entryId", argument12);
                List arguments11 = wC.H0(entryArgs);
                ProviderRouteContent modelEntryScreen = new ProviderRouteContent(modelRepository, navController, 9);
                iM.A(NavHost, "model_entry/{instanceId}/{entryId}", arguments11, new ComposableLambdaImpl(605181683, true, modelEntryScreen), 252);
                dm0 argsBuilder13 = new dm0(2);
                Ps0 argSpec13 = (Ps0) argsBuilder13.g_2;
                argSpec13.a = defaultType;
                Et0 argumentType13 = argSpec13.a;
                if (argumentType13 == null) {
                    argumentType13 = defaultType;
                }
                boolean nullable13 = argSpec13.b;
                boolean hasDefault13 = argSpec13.c;
                Qs0 argument13 = new Qs0(argumentType13, nullable13, hasDefault13);
                List arguments13 = vN.q0(new Js0("instanceId", argument13));
                ProviderRouteContent addCustomModelScreen = new ProviderRouteContent(modelRepository, navController, 10);
                iM.A(NavHost, "add_custom_model/{instanceId}", arguments13, new ComposableLambdaImpl(-1593950062, true, addCustomModelScreen), 252);
                // StorageRouteContent reuses sessionStore, with selector 0 for storage and 1 for
                // session_storage keyed by sessionId.
                StorageRouteContent storageScreen = new StorageRouteContent(sessionStore, navController, 0);
                iM.A(NavHost, "storage", null, new ComposableLambdaImpl(501885489, true, storageScreen), 254);
                dm0 argsBuilder14 = new dm0(2);
                Ps0 argSpec14 = (Ps0) argsBuilder14.g_2;
                argSpec14.a = defaultType;
                Et0 argumentType14 = argSpec14.a;
                if (argumentType14 == null) {
                    argumentType14 = defaultType;
                }
                boolean nullable14 = argSpec14.b;
                boolean hasDefault14 = argSpec14.c;
                Qs0 argument14 = new Qs0(argumentType14, nullable14, hasDefault14);
                List arguments14 = vN.q0(new Js0("sessionId", argument14));
                StorageRouteContent sessionStorageScreen = new StorageRouteContent(sessionStore, navController, 1);
                iM.A(NavHost, "session_storage/{sessionId}", arguments14, new ComposableLambdaImpl(-1697246256, true, sessionStorageScreen), 252);
                ScreenRouteContent rootfsManagementScreen = new ScreenRouteContent(navController, 7);
                iM.A(NavHost, "rootfs_management", null, new ComposableLambdaImpl(398589295, true, rootfsManagementScreen), 254);
                dm0 argsBuilder15 = new dm0(2);
                Ps0 argSpec15 = (Ps0) argsBuilder15.g_2;
                argSpec15.a = defaultType;
                Et0 argumentType15 = argSpec15.a;
                if (argumentType15 == null) {
                    argumentType15 = defaultType;
                }
                boolean nullable15 = argSpec15.b;
                boolean hasDefault15 = argSpec15.c;
                Qs0 argument15 = new Qs0(argumentType15, nullable15, hasDefault15);
                List arguments15 = vN.q0(new Js0("categoryKey", argument15));
                ScreenRouteContent mirrorCategoryScreen = new ScreenRouteContent(navController, 8);
                iM.A(NavHost, "mirror_category/{categoryKey}", arguments15, new ComposableLambdaImpl(-1800542450, true, mirrorCategoryScreen), 252);
                ScreenRouteContent fileBrowserScreen = new ScreenRouteContent(navController, 9);
                iM.A(NavHost, "file_browser", null, new ComposableLambdaImpl(1358166712, true, fileBrowserScreen), 254);
                dm0 argsBuilder16 = new dm0(2);
                Ps0 argSpec16 = (Ps0) argsBuilder16.g_2;
                argSpec16.a = defaultType;
                Et0 argumentType16 = argSpec16.a;
                if (argumentType16 == null) {
                    argumentType16 = defaultType;
                }
                boolean nullable16 = argSpec16.b;
                boolean hasDefault16 = argSpec16.c;
                Qs0 argument16 = new Qs0(argumentType16, nullable16, hasDefault16);
                List arguments16 = vN.q0(new Js0("sessionId", argument16));
                ScreenRouteContent chatFilesScreen = new ScreenRouteContent(navController, 10);
                iM.A(NavHost, "chat_files/{sessionId}", arguments16, new ComposableLambdaImpl(-840965033, true, chatFilesScreen), 252);
                // Dialog destination is built by hand and added straight to the graph
                WP dialogProperties = new WP(false, false, null, false, false, 39);
                // The dialog content gets its own DialogRouteContent with selector 0 and is
                // wrapped in a ComposableLambdaImpl like the other screens.
                DialogRouteContent dialogScreen = new DialogRouteContent(0, navController);
                ComposableLambdaImpl dialogContent = new ComposableLambdaImpl(1408951870, true, dialogScreen);
                // Instead of calling iM.A, this step looks up a UP by class from the receiver's
                // field f, builds a VP from it with the WP and the content, and appends the result
                // of a() to the receiver's list h.
                Ht0 navigatorProvider = NavHost.f;
                UP dialogNavigator = (UP) navigatorProvider.b(ON.K(UP.class));
                it0 dialogDestination = new VP(dialogNavigator, dialogProperties, dialogContent);
                NavHost.h.add(dialogDestination.a());
                // The eighth slot is read only after the dialog step, and it is shared by the
                // env_vars and mcp routes.
                EnvVarStore envVarStore = (EnvVarStore) this.eighth;
                EnvVarsRouteContent envVarsScreen = new EnvVarsRouteContent(envVarStore, 0, navController);
                iM.A(NavHost, "env_vars", null, new ComposableLambdaImpl(1254870518, true, envVarsScreen), 254);
                // SkillRouteContent selectors 0 to 3 cover the skills list, one skill, one skill
                // file and the skills browser, and all four share skillStore.
                SkillRouteContent skillsScreen = new SkillRouteContent(skillStore, navController, 0);
                iM.A(NavHost, "skills", null, new ComposableLambdaImpl(-944261227, true, skillsScreen), 254);
                ScreenRouteContent generatedToolsScreen = new ScreenRouteContent(navController, 12);
                iM.A(NavHost, "generated_tools", null, new ComposableLambdaImpl(1151574324, true, generatedToolsScreen), 254);
                dm0 argsBuilder17 = new dm0(2);
                ((Ps0) argsBuilder17.g_2).a = defaultType;
                Ps0 argSpec17 = (Ps0) argsBuilder17.g_2;
                Et0 argumentType17 = argSpec17.a;
                if (argumentType17 == null) {
                    argumentType17 = defaultType;
                }
                boolean nullable17 = argSpec17.b;
                boolean hasDefault17 = argSpec17.c;
                Qs0 argument17 = new Qs0(argumentType17, nullable17, hasDefault17);
                List arguments17 = vN.q0(new Js0("skillId", argument17));
                SkillRouteContent skillScreen = new SkillRouteContent(skillStore, navController, 1);
                iM.A(NavHost, "skill/{skillId}", arguments17, new ComposableLambdaImpl(-1047557421, true, skillScreen), 252);
                dm0 argsBuilder18 = new dm0(2);
                ((Ps0) argsBuilder18.g_2).a = defaultType;
                Ps0 argSpec18 = (Ps0) argsBuilder18.g_2;
                Et0 argumentType18 = argSpec18.a;
                if (argumentType18 == null) {
                    argumentType18 = defaultType;
                }
                boolean nullable18 = argSpec18.b;
                boolean hasDefault18 = argSpec18.c;
                Qs0 argument18 = new Qs0(argumentType18, nullable18, hasDefault18);
                // skillId comes first and relativePath second, matching
                // skill_file/{skillId}/{relativePath}.
                Js0 namedArg18 = new Js0("skillId", argument18);
                dm0 argsBuilder19 = new dm0(2);
                ((Ps0) argsBuilder19.g_2).a = defaultType;
                Ps0 argSpec19 = (Ps0) argsBuilder19.g_2;
                Et0 argumentType19 = argSpec19.a;
                if (argumentType19 == null) {
                    argumentType19 = defaultType;
                }
                Js0[] skillFileArgs = new Js0[2];
                skillFileArgs[0] = namedArg18;
                boolean nullable19 = argSpec19.b;
                boolean hasDefault19 = argSpec19.c;
                Qs0 argument19 = new Qs0(argumentType19, nullable19, hasDefault19);
                skillFileArgs[1] = new Js0("relativePath", argument19);
                List arguments18 = wC.H0(skillFileArgs);
                SkillRouteContent skillFileScreen = new SkillRouteContent(skillStore, navController, 2);
                iM.A(NavHost, "skill_file/{skillId}/{relativePath}", arguments18, new ComposableLambdaImpl(1048278130, true, skillFileScreen), 252);
                SkillRouteContent skillsBrowserScreen = new SkillRouteContent(skillStore, navController, 3);
                iM.A(NavHost, "aether_skills_browser", null, new ComposableLambdaImpl(-1150853615, true, skillsBrowserScreen), 254);
                dm0 argsBuilder20 = new dm0(2);
                Ps0 optionalSpec20 = (Ps0) argsBuilder20.g_2;
                optionalSpec20.a = defaultType;
                // Setting b and c to true is the only difference between query-string arguments
                // and path arguments. For the terminal route, both initCommand and sessionId carry
                // b=true and c=true into Qs0, as does taskId in scheduled_tasks/edit.
                optionalSpec20.b = true;
                optionalSpec20.c = true;
                Ps0 argSpec20 = (Ps0) argsBuilder20.g_2;
                Et0 argumentType20 = argSpec20.a;
                if (argumentType20 == null) {
                    argumentType20 = defaultType;
                }
                boolean nullable20 = argSpec20.b;
                boolean hasDefault20 = argSpec20.c;
                Qs0 argument20 = new Qs0(argumentType20, nullable20, hasDefault20);
                Js0 namedArg20 = new Js0("initCommand", argument20);
                dm0 argsBuilder21 = new dm0(2);
                Ps0 optionalSpec21 = (Ps0) argsBuilder21.g_2;
                optionalSpec21.a = defaultType;
                optionalSpec21.b = true;
                optionalSpec21.c = true;
                Ps0 argSpec21 = (Ps0) argsBuilder21.g_2;
                Et0 argumentType21 = argSpec21.a;
                if (argumentType21 == null) {
                    argumentType21 = defaultType;
                }
                Js0[] terminalArgs = new Js0[2];
                terminalArgs[0] = namedArg20;
                boolean nullable21 = argSpec21.b;
                boolean hasDefault21 = argSpec21.c;
                Qs0 argument21 = new Qs0(argumentType21, nullable21, hasDefault21);
                terminalArgs[1] = new Js0("sessionId", argument21);
                List arguments20 = wC.H0(terminalArgs);
                ScreenRouteContent terminalScreen = new ScreenRouteContent(navController, 14);
                // initCommand is first in the array and sessionId second, matching their order in
                // the query string.
                iM.A(NavHost, "terminal?initCommand={initCommand}&sessionId={sessionId}", arguments20, new ComposableLambdaImpl(944981936, true, terminalScreen), 252);
                MemoryRouteContent memoryScreen = new MemoryRouteContent(fileStore, navController, 0);
                iM.A(NavHost, "memory", null, new ComposableLambdaImpl(-1254149809, true, memoryScreen), 254);
                // McpRouteContent gets envVarStore in addition to mcpRepository, so the eighth
                // slot reaches this screen too.
                McpRouteContent mcpScreen = new McpRouteContent(mcpRepository, navController, envVarStore, 0);
                iM.A(NavHost, "mcp", null, new ComposableLambdaImpl(1904559353, true, mcpScreen), 254);
                ScreenRouteContent soulScreen = new ScreenRouteContent(navController, 15);
                iM.A(NavHost, "soul", null, new ComposableLambdaImpl(-294572392, true, soulScreen), 254);
                dm0 argsBuilder22 = new dm0(2);
                ((Ps0) argsBuilder22.g_2).a = defaultType;
                Ps0 argSpec22 = (Ps0) argsBuilder22.g_2;
                Et0 argumentType22 = argSpec22.a;
                if (argumentType22 == null) {
                    argumentType22 = defaultType;
                }
                boolean nullable22 = argSpec22.b;
                boolean hasDefault22 = argSpec22.c;
                Qs0 argument22 = new Qs0(argumentType22, nullable22, hasDefault22);
                Js0 namedArg22 = new Js0("fileName", argument22);
                dm0 argsBuilder23 = new dm0(2);
                ((Ps0) argsBuilder23.g_2).a = Et0.d;
                Ps0 argSpec23 = (Ps0) argsBuilder23.g_2;
                Et0 argumentType23 = argSpec23.a;
                if (argumentType23 == null) {
                    argumentType23 = defaultType;
                }
                Js0[] memoryFileArgs = new Js0[2];
                memoryFileArgs[0] = namedArg22;
                boolean nullable23 = argSpec23.b;
                boolean hasDefault23 = argSpec23.c;
                Qs0 argument23 = new Qs0(argumentType23, nullable23, hasDefault23);
                memoryFileArgs[1] = new Js0("isGlobal", argument23);
                List arguments22 = wC.H0(memoryFileArgs);
                MemoryRouteContent memoryFileScreen = new MemoryRouteContent(fileStore, navController, 1);
                // fileName and isGlobal reach MemoryRouteContent selector 1 in that order;
                // selector 0 serves the plain memory route.
                iM.A(NavHost, "memory_file/{fileName}/{isGlobal}", arguments22, new ComposableLambdaImpl(1801263159, true, memoryFileScreen), 252);
                ScreenRouteContent permissionsScreen = new ScreenRouteContent(navController, 16);
                iM.A(NavHost, "permissions", null, new ComposableLambdaImpl(-397868586, true, permissionsScreen), 254);
                ScreenRouteContent shizukuScreen = new ScreenRouteContent(navController, 17);
                iM.A(NavHost, "shizuku", null, new ComposableLambdaImpl(1697966965, true, shizukuScreen), 254);
                ScreenRouteContent systemPermissionsScreen = new ScreenRouteContent(navController, 19);
                iM.A(NavHost, "system_permissions", null, new ComposableLambdaImpl(-501164780, true, systemPermissionsScreen), 254);
                ScreenRouteContent appearanceScreen = new ScreenRouteContent(navController, 20);
                iM.A(NavHost, "appearance", null, new ComposableLambdaImpl(1594670771, true, appearanceScreen), 254);
                ScreenRouteContent backgroundScreen = new ScreenRouteContent(navController, 21);
                iM.A(NavHost, "background", null, new ComposableLambdaImpl(-604460974, true, backgroundScreen), 254);
                ScreenRouteContent aboutScreen = new ScreenRouteContent(navController, 22);
                iM.A(NavHost, "about", null, new ComposableLambdaImpl(1491374577, true, aboutScreen), 254);
                ScreenRouteContent logsScreen = new ScreenRouteContent(navController, 23);
                iM.A(NavHost, "logs", null, new ComposableLambdaImpl(-707757168, true, logsScreen), 254);
                dm0 argsBuilder24 = new dm0(2);
                ((Ps0) argsBuilder24.g_2).a = defaultType;
                Ps0 argSpec24 = (Ps0) argsBuilder24.g_2;
                Et0 argumentType24 = argSpec24.a;
                if (argumentType24 == null) {
                    argumentType24 = defaultType;
                }
                boolean nullable24 = argSpec24.b;
                boolean hasDefault24 = argSpec24.c;
                Qs0 argument24 = new Qs0(argumentType24, nullable24, hasDefault24);
                List arguments24 = vN.q0(new Js0("fileName", argument24));
                ScreenRouteContent logDetailScreen = new ScreenRouteContent(navController, 24);
                iM.A(NavHost, "log_detail/{fileName}", arguments24, new ComposableLambdaImpl(-1844015302, true, logDetailScreen), 252);
                // Onboarding reuses ProviderRouteContent with its highest selector, 11.
                ProviderRouteContent onboardingModelsScreen = new ProviderRouteContent(modelRepository, navController, 11);
                iM.A(NavHost, "onboarding_models", null, new ComposableLambdaImpl(251820249, true, onboardingModelsScreen), 254);
                ScreenRouteContent scheduledTasksScreen = new ScreenRouteContent(navController, 25);
                iM.A(NavHost, "scheduled_tasks", null, new ComposableLambdaImpl(-1947311496, true, scheduledTasksScreen), 254);
                dm0 argsBuilder25 = new dm0(2);
                ((Ps0) argsBuilder25.g_2).a = defaultType;
                Ps0 argSpec25 = (Ps0) argsBuilder25.g_2;
                Et0 argumentType25 = argSpec25.a;
                if (argumentType25 == null) {
                    argumentType25 = defaultType;
                }
                boolean nullable25 = argSpec25.b;
                boolean hasDefault25 = argSpec25.c;
                Qs0 argument25 = new Qs0(argumentType25, nullable25, hasDefault25);
                List arguments25 = vN.q0(new Js0("taskId", argument25));
                ScreenRouteContent taskRunsScreen = new ScreenRouteContent(navController, 26);
                iM.A(NavHost, "scheduled_tasks/runs/{taskId}", arguments25, new ComposableLambdaImpl(148524055, true, taskRunsScreen), 252);
                dm0 argsBuilder26 = new dm0(2);
                Ps0 optionalSpec26 = (Ps0) argsBuilder26.g_2;
                optionalSpec26.a = defaultType;
                optionalSpec26.b = true;
                optionalSpec26.c = true;
                Ps0 argSpec26 = (Ps0) argsBuilder26.g_2;
                Et0 argumentType26 = argSpec26.a;
                if (argumentType26 == null) {
                    argumentType26 = defaultType;
                }
                boolean nullable26 = argSpec26.b;
                boolean hasDefault26 = argSpec26.c;
                Qs0 argument26 = new Qs0(argumentType26, nullable26, hasDefault26);
                // taskId is optional in this route but plain in scheduled_tasks/runs/{taskId}. The
                // two specs differ only in b and c.
                List arguments26 = vN.q0(new Js0("taskId", argument26));
                ScreenRouteContent taskEditScreen = new ScreenRouteContent(navController, 27);
                iM.A(NavHost, "scheduled_tasks/edit?taskId={taskId}", arguments26, new ComposableLambdaImpl(-2050607690, true, taskEditScreen), 252);
                ScreenRouteContent workflowsScreen = new ScreenRouteContent(navController, 28);
                iM.A(NavHost, "workflows", null, new ComposableLambdaImpl(45227861, true, workflowsScreen), 254);
                dm0 argsBuilder27 = new dm0(2);
                ((Ps0) argsBuilder27.g_2).a = defaultType;
                Ps0 argSpec27 = (Ps0) argsBuilder27.g_2;
                Et0 argumentType27 = argSpec27.a;
                if (argumentType27 == null) {
                    argumentType27 = defaultType;
                }
                boolean nullable27 = argSpec27.b;
                boolean hasDefault27 = argSpec27.c;
                Qs0 argument27 = new Qs0(argumentType27, nullable27, hasDefault27);
                Js0 namedArg27 = new Js0("runId", argument27);
                dm0 argsBuilder28 = new dm0(2);
                ((Ps0) argsBuilder28.g_2).a = defaultType;
                Ps0 argSpec28 = (Ps0) argsBuilder28.g_2;
                Et0 argumentType28 = argSpec28.a;
                if (argumentType28 == null) {
                    argumentType28 = defaultType;
                }
                Js0[] workflowRunArgs = new Js0[2];
                workflowRunArgs[0] = namedArg27;
                boolean nullable28 = argSpec28.b;
                boolean hasDefault28 = argSpec28.c;
                Qs0 argument28 = new Qs0(argumentType28, nullable28, hasDefault28);
                workflowRunArgs[1] = new Js0("workflowId", argument28);
                // runId is at index 0 and workflowId at index 1, matching
                // workflow_run/{runId}/{workflowId}.
                List arguments27 = wC.H0(workflowRunArgs);
                ScreenRouteContent workflowRunScreen = new ScreenRouteContent(navController, 29);
                iM.A(NavHost, "workflow_run/{runId}/{workflowId}", arguments27, new ComposableLambdaImpl(2141063412, true, workflowRunScreen), 252);
                PanelRouteContent guiPanelScreen = new PanelRouteContent(navController, 0);
                iM.A(NavHost, "gui_panel", null, new ComposableLambdaImpl(-58068333, true, guiPanelScreen), 254);
                return Unit.INSTANCE;
            }
            case 1: {
                // The argument has to be a non-null String group id. A null throws before any
                // state is read.
                String groupId = (String) obj;
                Intrinsics.checkNotNullParameter(groupId, "groupId");
                float baseValue = VideoPlayerState.baseValue;
                ChatViewModel chatViewModel = (ChatViewModel) this.first;
                MutableState mutableState = (MutableState) this.second;
                // Linear search of the current group list. The first group whose id equals groupId
                // wins, so a duplicate id hides later groups, and no match leaves found null.
                Iterator it = ((List) mutableState.getValue()).iterator();
                Object found = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((ModelGroup) next).id, groupId)) {
                        found = next;
                        break;
                    }
                }
                ModelGroup modelGroup = (ModelGroup) found;
                // First model of the group that can be looked up wins
                ModelEntry entry = null;
                if (modelGroup != null) {
                    Iterable modelIds = modelGroup.modelIds;
                    // A null modelIds is treated like an empty group: no lookup runs and entry
                    // stays null.
                    if (modelIds != null) {
                        Iterator it2 = modelIds.iterator();
                        while (it2.hasNext()) {
                            // Example: for modelIds [a, b, c], where findEntry returns null for a
                            // and an entry for b, entry becomes b and c is never looked up. If all
                            // three return null, entry stays null.
                            entry = ModelLookup.findEntry((MutableState) this.third, (String) it2.next());
                            if (entry != null) {
                                break;
                            }
                        }
                    }
                }
                // A missing group, an empty group or no model that can be looked up all leave
                // entry null, which makes both config and resolved null.
                ModelConfig config = entry != null ? entry.config() : null;
                // resolve receives the fourth, fifth and sixth slot strings plus the config. A
                // null result is handled the same way as having no model at all.
                String resolved = config != null ? ModelLookup.resolve((String) this.fourth, (String) this.fifth, (String) this.sixth, config) : null;
                // Exactly one outcome happens. A resolved value stores a PlaybackEventA and leaves
                // the selection unchanged; otherwise the group is selected directly and the eighth
                // state is set to false.
                if (resolved != null) {
                    // entry cannot be null here, because resolved is non-null only when config,
                    // and so entry, was found. The event carries the group id, the config's name
                    // and the resolved string.
                    PlaybackEventA pendingEvent = new PlaybackEventA(groupId, entry.config().name, resolved);
                    ((MutableState) this.seventh).setValue(pendingEvent);
                } else {
                    chatViewModel.selectGroup(groupId);
                    ((MutableState) this.eighth).setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The slot casts run before the receiver check, so a wrong slot type throws
                // ClassCastException even when obj is valid.
                String source = (String) this.first;
                MediaPlayer mediaPlayer = (MediaPlayer) this.second;
                Context context = (Context) this.third;
                MutableState durationState = (MutableState) this.fourth;
                MutableState positionState = (MutableState) this.fifth;
                LayoutState layoutState = (LayoutState) this.sixth;
                MutableState playingState = (MutableState) this.seventh;
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // Opening, preparing, reading the duration and attaching the listener all sit in
                // one try. The first failure skips the remaining steps, and its message, which may
                // be null, goes into the eighth state.
                try {
                    File file = new File(source);
                    // A source that names an existing file is opened by absolute path. Anything
                    // else, including a path to a missing file, is parsed as a URI and opened
                    // through the Context.
                    if (file.exists()) {
                        mediaPlayer.setDataSource(file.getAbsolutePath());
                    } else {
                        mediaPlayer.setDataSource(context, Uri.parse(source));
                    }
                    // prepare runs synchronously and must come after setDataSource. getDuration is
                    // read only after it, so the duration comes from a prepared player.
                    mediaPlayer.prepare();
                    // The millisecond duration from the player is converted by
                    // FileWriteTool.fromMillis before it is stored.
                    durationState.setValue(FileWriteTool.fromMillis(mediaPlayer.getDuration()));
                    // The listener is attached only after a successful prepare, so a failed load
                    // never gets a completion callback. It receives the position, playing and
                    // layout states.
                    mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(positionState, playingState, layoutState));
                } catch (Exception e) {
                    ((MutableState) this.eighth).setValue(e.getMessage());
                }
                // The PlayerDisposal is returned on both the success and the failure path, so the
                // effect always hands the player over, whether or not it was prepared.
                return new PlayerDisposal(mediaPlayer, 0);
            }
            default: {
                Bf0 LazyColumn = (Bf0) obj;
                // This branch handles every kind other than 0, 1 and 2. The receiver must be a
                // non-null Bf0.
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                // Each fixed item gets a string key and the flag 2. All keys used in this branch
                // are distinct, and a new item should keep them so.
                Bf0.t0(LazyColumn, "top_gap", ModelListComposables.topGap, 2);
                // The groups section uses the list in the first slot, while the agent loop section
                // below reads groups and models from the ModelState in the eighth slot. The two
                // sections can therefore be built from different group lists.
                List groups = (List) this.first;
                boolean isEmpty = groups.isEmpty();
                ModelRepository modelRepository = (ModelRepository) this.third;
                MutableState modelStateHolder = (MutableState) this.eighth;
                PlaybackController playbackController = (PlaybackController) this.second;
                // An empty group list shows only the empty-state item, in place of both the groups
                // section and the defaults section. The agent loop section is still added after
                // it.
                if (isEmpty) {
                    Bf0.t0(LazyColumn, "empty_state", ModelListComposables.emptyState, 2);
                } else {
                    Bf0.t0(LazyColumn, "groups_section_header", ModelListComposables.groupsHeader, 2);
                    ItemKeyFunction groupKey = new ItemKeyFunction(22);
                    int groupCount = groups.size();
                    IndexedKeyFunction groupKeys = new IndexedKeyFunction(groupKey, 22, groups);
                    ContentTypeFunction groupContentTypes = new ContentTypeFunction(16, groups);
                    Function1 groupAction = (Function1) this.sixth;
                    MutableState groupState = (MutableState) this.seventh;
                    ModelGroupItemContent groupItem = new ModelGroupItemContent(groups, playbackController, groups, groupAction, groupState, modelStateHolder);
                    // Group rows are added as one batch of groupCount items, and the key and
                    // content-type functions are built over the same groups list that the item
                    // content reads.
                    LazyColumn.u0(groupCount, groupKeys, groupContentTypes, new ComposableLambdaImpl(2039820996, true, groupItem));
                    Bf0.t0(LazyColumn, "defaults_section_spacer", ModelListComposables.defaultsSpacer, 2);
                    Bf0.t0(LazyColumn, "defaults_section_header", ModelListComposables.defaultsHeader, 2);
                    // The defaults card follows the group rows and receives the groups, the
                    // repository and the model-state holder, with selector 1.
                    DefaultsCardContent defaultsCard = new DefaultsCardContent(groups, modelRepository, modelStateHolder, 1);
                    Bf0.t0(LazyColumn, "defaults_section_card", new ComposableLambdaImpl(-2144486318, true, defaultsCard), 2);
                    Bf0.t0(LazyColumn, "defaults_section_footer", ModelListComposables.defaultsFooter, 2);
                }
                List defaults = DefaultModelList.defaults;
                // The ModelState is read once, so the group and model lookups below both work from
                // the same value.
                ModelState modelState = (ModelState) modelStateHolder.getValue();
                // Agent loop groups in configured order, unknown ids skipped
                ArrayList agentGroups = new ArrayList<>();
                // Example: with agentLoopGroupIds [g2, x, g1, g2] and groups g1 and g2, x is
                // dropped and agentGroups becomes [g2, g1, g2]. Each id costs a linear scan of the
                // groups, so the work is ids times groups.
                for (String agentGroupId : (Iterable<String>) modelState.agentLoopGroupIds) {
                    Iterator groupIterator = modelState.groups.iterator();
                    Object foundGroup = null;
                    while (groupIterator.hasNext()) {
                        Object next = groupIterator.next();
                        if (Intrinsics.areEqual(((ModelGroup) next).id, agentGroupId)) {
                            foundGroup = next;
                            break;
                        }
                    }
                    ModelGroup modelGroup = (ModelGroup) foundGroup;
                    if (modelGroup != null) {
                        agentGroups.add(modelGroup);
                    }
                }
                // Removes duplicates by id and keeps the first occurrence: HashSet.add returns
                // false for an id already seen. The example above ends as [g2, g1], still in
                // configured order.
                HashSet seenGroupIds = new HashSet<>();
                ArrayList uniqueAgentGroups = new ArrayList<>();
                for (Object group : agentGroups) {
                    if (seenGroupIds.add(((ModelGroup) group).id)) {
                        uniqueAgentGroups.add(group);
                    }
                }
                // Agent loop models in configured order, unknown ids skipped
                ArrayList agentModels = new ArrayList<>();
                // Models follow the same rule against modelState.models: the first entry with a
                // matching id is kept, unknown ids are skipped, and the configured order is
                // preserved.
                for (String agentModelId : (List<String>) modelState.agentLoopModelIds) {
                    Iterator modelIterator = modelState.models.iterator();
                    Object foundModel = null;
                    while (modelIterator.hasNext()) {
                        Object next = modelIterator.next();
                        if (Intrinsics.areEqual(((ModelEntry) next).id, agentModelId)) {
                            foundModel = next;
                            break;
                        }
                    }
                    ModelEntry modelEntry = (ModelEntry) foundModel;
                    if (modelEntry != null) {
                        agentModels.add(modelEntry);
                    }
                }
                // The same first-occurrence rule as for groups, keyed by ModelEntry id.
                HashSet seenModelIds = new HashSet<>();
                ArrayList uniqueAgentModels = new ArrayList<>();
                for (Object model : agentModels) {
                    if (seenModelIds.add(((ModelEntry) model).id)) {
                        uniqueAgentModels.add(model);
                    }
                }
                // The section counts as empty only when both lists are empty, so one group with no
                // models still shows rows.
                boolean agentLoopEmpty = uniqueAgentGroups.isEmpty() && uniqueAgentModels.isEmpty();
                // The spacer and header are added on both paths, so the agent loop section always
                // has a heading.
                Bf0.t0(LazyColumn, "agent_loop_section_spacer", ModelListComposables.agentLoopSpacer, 2);
                Bf0.t0(LazyColumn, "agent_loop_section_header", ModelListComposables.agentLoopHeader, 2);
                if (agentLoopEmpty) {
                    Bf0.t0(LazyColumn, "agent_loop_section_empty", ModelListComposables.agentLoopEmpty, 2);
                } else {
                    // agentLoopCount is the combined total, for example 5 for two groups and three
                    // models. Both the group items and the model items receive this total, not
                    // their own list's size.
                    int agentLoopCount = uniqueAgentGroups.size() + uniqueAgentModels.size();
                    ItemKeyFunction agentGroupKey = new ItemKeyFunction(20);
                    int agentGroupCount = uniqueAgentGroups.size();
                    IndexedKeyFunction agentGroupKeys = new IndexedKeyFunction(agentGroupKey, 23, uniqueAgentGroups);
                    AgentLoopContentType agentGroupContentTypes = new AgentLoopContentType(uniqueAgentGroups, 0);
                    AgentLoopGroupItemContent agentGroupItem = new AgentLoopGroupItemContent(uniqueAgentGroups, playbackController, modelState, agentLoopCount, modelRepository);
                    // Group rows are added before model rows, so all models come after all groups
                    // in the column.
                    LazyColumn.u0(agentGroupCount, agentGroupKeys, agentGroupContentTypes, new ComposableLambdaImpl(2039820996, true, agentGroupItem));
                    ItemKeyFunction agentModelKey = new ItemKeyFunction(21);
                    int agentModelCount = uniqueAgentModels.size();
                    IndexedKeyFunction agentModelKeys = new IndexedKeyFunction(agentModelKey, 24, uniqueAgentModels);
                    AgentLoopContentType agentModelContentTypes = new AgentLoopContentType(uniqueAgentModels, 1);
                    // Model items also receive uniqueAgentGroups along with the combined count.
                    AgentLoopModelItemContent agentModelItem = new AgentLoopModelItemContent(uniqueAgentModels, playbackController, modelState, uniqueAgentGroups, agentLoopCount, modelRepository);
                    LazyColumn.u0(agentModelCount, agentModelKeys, agentModelContentTypes, new ComposableLambdaImpl(2039820996, true, agentModelItem));
                }
                Function0 primaryAction = (Function0) this.fourth;
                Function0 secondaryAction = (Function0) this.fifth;
                // The add buttons appear whether or not the agent loop has entries. They are wired
                // to the fourth and fifth slot actions with selector 11.
                AddButtonsContent addButtons = new AddButtonsContent(primaryAction, 11, secondaryAction);
                Bf0.t0(LazyColumn, "agent_loop_section_add_buttons", new ComposableLambdaImpl(-1570000037, true, addButtons), 2);
                Bf0.t0(LazyColumn, "agent_loop_section_footer", ModelListComposables.agentLoopFooter, 2);
                // bottom_gap is the last item on every path through this branch.
                Bf0.t0(LazyColumn, "bottom_gap", ModelListComposables.bottomGap, 2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the list kind directly. kind is fixed at 3, so invoke takes its default branch, and
     * each slot is filled by role: the PlaybackController goes into second and the ModelRepository
     * into third.
     */
    public NavGraphLambda(List groups, ModelRepository modelRepository, PlaybackController playbackController, Function0 primaryAction, Function0 secondaryAction, Function1 groupAction, MutableState groupState, MutableState modelStateHolder) {
        this.kind = 3;
        this.first = groups;
        this.third = modelRepository;
        this.second = playbackController;
        this.fourth = primaryAction;
        this.fifth = secondaryAction;
        this.sixth = groupAction;
        this.seventh = groupState;
        this.eighth = modelStateHolder;
    }
}
