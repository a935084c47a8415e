package app.core;

import app.chat.DragCallback;
import androidx.navigation.NavGraphBuilder;

import androidx.navigation.NamedNavArgument;

import androidx.compose.ui.text.input.PasswordVisualTransformation;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.os.Trace;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds five unrelated lambda bodies. kind is set only by the constructor and picks the branch in
 * invoke. The nine Object fields are reused with a different type for each kind, so every cast in
 * invoke must match how that kind's constructor filled them.
 */
public final class ComposeLambda9 implements DragCallback {
    // Selects which captured lambda body invoke() runs.
    public final int kind;
    /**
     * The runtime type and meaning of each field depend on kind; see the constructors.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object items;
    public final Object pending;
    public final Object removed;
    public final Object callbacks;
    public final Object extra;
    public final Object key;

    /**
     * Kind 4, handled by the default branch of invoke. Fields are stored out of parameter order:
     * primary holds the map, secondary the list state that is read for the rows, and items the
     * last state.
     */
    public ComposeLambda9(ClickHandler clickHandler, DragCallback dragCallback, DragCallback dragCallback2, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, TeamService teamService, String str, Map map) {
        this.kind = 4;
        this.secondary = mutableState2;
        this.primary = map;
        this.pending = dragCallback;
        this.tertiary = mutableState22;
        this.removed = dragCallback2;
        this.callbacks = teamService;
        this.extra = clickHandler;
        this.key = str;
        this.items = mutableState23;
    }

    /**
     * Kind 3, the DisposableEffect body. key is the cache key used both for the put and for the
     * returned handle.
     */
    public ComposeLambda9(ListController listController, String str, ParsedTokens parsedTokens, Context context, String str2, ClickHandler clickHandler, StateAction stateAction, String str3, String str4) {
        this.kind = 3;
        this.primary = listController;
        this.key = str;
        this.secondary = parsedTokens;
        this.tertiary = context;
        this.items = str2;
        this.pending = clickHandler;
        this.removed = stateAction;
        this.callbacks = str3;
        this.extra = str4;
    }

    /**
     * Kind 0, a LazyColumn body. items must hold a ModelListState and pending must hold the
     * selected set.
     */
    public ComposeLambda9(ArrayList arrayList, MutableState mutableState2, MutableState mutableState22, SearchQuery searchQuery, Set set, String str, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25) {
        this.kind = 0;
        this.primary = arrayList;
        this.secondary = mutableState2;
        this.tertiary = mutableState22;
        this.callbacks = searchQuery;
        this.extra = set;
        this.key = str;
        this.items = mutableState23;
        this.pending = mutableState24;
        this.removed = mutableState25;
    }

    /**
     * Kind 1, the navigation graph body.
     */
    public ComposeLambda9(NavHostController stableState, ChatRepository chatRepository3, ChatRepository2 chatRepository2, ProjectRepository2 projectRepository2, EventBus eventBus, ReflectionDao reflectionDao, Context context, ToolState toolState, EnvVarStore envVarStore) {
        this.kind = 1;
        this.primary = stableState;
        this.secondary = chatRepository3;
        this.tertiary = chatRepository2;
        this.items = projectRepository2;
        this.pending = eventBus;
        this.removed = reflectionDao;
        this.callbacks = context;
        this.extra = toolState;
        this.key = envVarStore;
    }

    @Override
    public final Object invoke(Object data) {
        // Any kind other than 0 to 3 runs the default branch; only the kind 4 constructor produces
        // one.
        switch (this.kind) {
            case 0: {
                StartsResponder $this$LazyColumn = (StartsResponder) data;
                // Throws on a null receiver before any state is read.
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                // The state value must be a ModelListState; its entries list is passed as the
                // models.
                List models = ((ModelListState) ((MutableState) this.items).getValue()).entries;
                MutableState selectedState = (MutableState) this.pending;
                Set selected = (Set) selectedState.getValue();
                ValueSetter valueSetter = new ValueSetter(selectedState, 3);
                MutableState expanded = (MutableState) this.removed;
                ValueSetter sVar2 = new ValueSetter(expanded, 4);
                ArrayList availableScopes = (ArrayList) this.primary;
                Set installedScopes = (Set) this.extra;
                String result = (String) this.key;
                AppHelpers3.buildSearchContent($this$LazyColumn, models, availableScopes, selected, valueSetter, (MutableState) this.secondary, (MutableState) this.tertiary, R.string.add_models_to_group_all_in_group, sVar2, (SearchQuery) this.callbacks, installedScopes, result);
                return Unit.INSTANCE;
            }
            case 1: {
                NavGraphBuilder $this$NavHost = (NavGraphBuilder) data;
                Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
                PasswordVisualTransformation compose2 = new PasswordTransformation(9);
                AppPreferences appPreferences2 = new AppPreferences(24);
                ChatRepository chatRepository3 = (ChatRepository) this.secondary;
                ChatRepository2 chatRepository2 = (ChatRepository2) this.tertiary;
                NavHostController stableState3 = (NavHostController) this.primary;
                ProjectRepository2 projectRepository2 = (ProjectRepository2) this.items;
                EventBus eventBus = (EventBus) this.pending;
                ReflectionDao reflectionDao = (ReflectionDao) this.removed;
                Context context7 = (Context) this.callbacks;
                // Routes are registered in this order. Each {name} placeholder in a route string
                // has a navArgument of the same name, and the two must be renamed together.
                // sessions passes only two of the four objects that follow the argument list.
                AppUtils.addLayerTool($this$NavHost, "sessions", null, null, compose2, appPreferences2, null, ComposableLambdas.instance(746471873, new NavRouteContent(stableState3, chatRepository3, chatRepository2, projectRepository2, eventBus, reflectionDao, context7, 0)), 206);
                AppUtils.addLayerTool($this$NavHost, "chat/{sessionId}?projectScoped={projectScoped}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new ArgTypeSetter(6), "sessionId"), NavArguments.navArgument(new ArgTypeSetter(18), "projectScoped")}), null, null, null, null, ComposableLambdas.instance(-1657603670, new NavRouteContent(stableState3, chatRepository3, chatRepository2, projectRepository2, eventBus, reflectionDao, context7, 1)), 252);
                // team, team_edit and team_members_picker are the only routes here that pass all
                // four objects after the argument list.
                AppUtils.addLayerTool($this$NavHost, "team", null, new PasswordTransformation(0), new PasswordTransformation(4), new PasswordTransformation(5), new PasswordTransformation(6), ComposableLambdas.instance(438231881, new ComposeLambda10(stableState3, context7, chatRepository2, 0)), 134);
                AppUtils.addLayerTool($this$NavHost, "member_manage", null, null, null, null, null, ComposableLambdas.instance(-1760899864, new ComposeLambda10(context7, chatRepository2, stableState3, 1)), 254);
                AppUtils.addLayerTool($this$NavHost, "project/{roomId}", SingleItemLists.of(NavArguments.navArgument(new PasswordTransformation(7), "roomId")), null, null, null, null, ComposableLambdas.instance(334935687, new RouteContentLambda(context7, stableState3, 1)), 252);
                AppUtils.addLayerTool($this$NavHost, "team_tasks/{roomId}", SingleItemLists.of(NavArguments.navArgument(new PasswordTransformation(8), "roomId")), null, null, null, null, ComposableLambdas.instance(-1864196058, new RouteContentLambda(context7, stableState3, 2)), 252);
                AppUtils.addLayerTool($this$NavHost, "team_usage/{roomId}", SingleItemLists.of(NavArguments.navArgument(new PasswordTransformation(10), "roomId")), null, null, null, null, ComposableLambdas.instance(231639493, new FDefaultDelegate(stableState3, 16)), 252);
                AppUtils.addLayerTool($this$NavHost, "team_conflicts/{roomId}", SingleItemLists.of(NavArguments.navArgument(new PasswordTransformation(11), "roomId")), null, null, null, null, ComposableLambdas.instance(-1967492252, new FDefaultDelegate(stableState3, 17)), 252);
                AppUtils.addLayerTool($this$NavHost, "team_artifacts/{roomId}?versionId={versionId}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new PasswordTransformation(12), "roomId"), NavArguments.navArgument(new AppPreferences(17), "versionId")}), null, null, null, null, ComposableLambdas.instance(128343299, new FDefaultDelegate(stableState3, 18)), 252);
                AppUtils.addLayerTool($this$NavHost, "team_brief/{roomId}", SingleItemLists.of(NavArguments.navArgument(new AppPreferences(18), "roomId")), null, null, null, null, ComposableLambdas.instance(-2070788446, new RouteContentLambda(stableState3, context7)), 252);
                AppUtils.addLayerTool($this$NavHost, "team_edit?roomId={roomId}", SingleItemLists.of(NavArguments.navArgument(new AppPreferences(19), "roomId")), new AppPreferences(20), new AppPreferences(21), new AppPreferences(22), new AppPreferences(23), ComposableLambdas.instance(265381430, new RouteContentLambda(context7, stableState3, 4)), 132);
                AppUtils.addLayerTool($this$NavHost, "team_members_picker", null, new AppPreferences(25), new AppPreferences(26), new AppPreferences(28), new AppPreferences(29), ComposableLambdas.instance(-1933750315, new ComposeLambda10(stableState3, context7, chatRepository2, 2)), 134);
                AppUtils.addLayerTool($this$NavHost, "bot_edit?botId={botId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(0), "botId")), null, null, null, null, ComposableLambdas.instance(162085236, new ComposeLambda10(context7, chatRepository2, stableState3, 3)), 252);
                AppUtils.addLayerTool($this$NavHost, "products", null, null, null, null, null, ComposableLambdas.instance(-2037046509, new FDefaultDelegate(stableState3, 19)), 254);
                AppUtils.addLayerTool($this$NavHost, "settings", null, null, null, null, null, ComposableLambdas.instance(58789042, new FDefaultDelegate(stableState3, 20)), 254);
                AppUtils.addLayerTool($this$NavHost, "license", null, null, null, null, null, ComposableLambdas.instance(-2140342703, new FDefaultDelegate(stableState3, 21)), 254);
                AppUtils.addLayerTool($this$NavHost, "account", null, null, null, null, null, ComposableLambdas.instance(-44507152, new FDefaultDelegate(stableState3, 22)), 254);
                AppUtils.addLayerTool($this$NavHost, "backup", null, null, null, null, null, ComposableLambdas.instance(2051328399, new FDefaultDelegate(stableState3, 23)), 254);
                AppUtils.addLayerTool($this$NavHost, "backup_history_detail/{recordId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(1), "recordId")), null, null, null, null, ComposableLambdas.instance(-147803346, new FDefaultDelegate(stableState3, 24)), 252);
                AppUtils.addLayerTool($this$NavHost, "backup_destination_browse/{remoteName}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(2), "remoteName")), null, null, null, null, ComposableLambdas.instance(1948032205, new FDefaultDelegate(stableState3, 25)), 252);
                AppUtils.addLayerTool($this$NavHost, "restore_servers", null, null, null, null, null, ComposableLambdas.instance(811774071, new FDefaultDelegate(stableState3, 26)), 254);
                AppUtils.addLayerTool($this$NavHost, "restore_browse/{remoteName}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(3), "remoteName")), null, null, null, null, ComposableLambdas.instance(-1387357674, new FDefaultDelegate(stableState3, 27)), 252);
                AppUtils.addLayerTool($this$NavHost, "backup_destinations", null, null, null, null, null, ComposableLambdas.instance(708477877, new FDefaultDelegate(stableState3, 28)), 254);
                AppUtils.addLayerTool($this$NavHost, "shared_folders", null, null, null, null, null, ComposableLambdas.instance(-1490653868, new FDefaultDelegate(stableState3, 29)), 254);
                AppUtils.addLayerTool($this$NavHost, "shared_folders_detail/{folderId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(4), "folderId")), null, null, null, null, ComposableLambdas.instance(605181683, new MarkdownContent(stableState3, 0)), 252);
                // toolState is used only by the two mounted_folders routes.
                ToolState toolState2 = (ToolState) this.extra;
                AppUtils.addLayerTool($this$NavHost, "mounted_folders", null, null, null, null, null, ComposableLambdas.instance(-1593950062, new ComposableRoute(toolState2, stableState3, 0)), 254);
                AppUtils.addLayerTool($this$NavHost, "mounted_folders_detail/{mountId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(5), "mountId")), null, null, null, null, ComposableLambdas.instance(501885489, new ComposableRoute(toolState2, stableState3, 1)), 252);
                AppUtils.addLayerTool($this$NavHost, "models_manage", null, null, null, null, null, ComposableLambdas.instance(-1697246256, new Usage(chatRepository2, stableState3, 1)), 254);
                AppUtils.addLayerTool($this$NavHost, "usage", null, null, null, null, null, ComposableLambdas.instance(398589295, new MultiSlotContent(chatRepository2, chatRepository3, stableState3, 0)), 254);
                AppUtils.addLayerTool($this$NavHost, "recharge", null, null, null, null, null, ComposableLambdas.instance(-1800542450, new Usage(chatRepository2, stableState3, 2)), 254);
                AppUtils.addLayerTool($this$NavHost, "providers", null, null, null, null, null, ComposableLambdas.instance(1358166712, new Usage(chatRepository2, stableState3, 3)), 254);
                AppUtils.addLayerTool($this$NavHost, "voice_service/{instanceId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(7), "instanceId")), null, null, null, null, ComposableLambdas.instance(-840965033, new Usage(chatRepository2, stableState3, 4)), 252);
                AppUtils.addLayerTool($this$NavHost, "add_provider?choice={choice}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(9), "choice")), null, null, null, null, ComposableLambdas.instance(1254870518, new Usage(chatRepository2, stableState3, 5)), 252);
                AppUtils.addLayerTool($this$NavHost, "provider/{instanceId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(10), "instanceId")), null, null, null, null, ComposableLambdas.instance(-944261227, new Usage(chatRepository2, stableState3, 6)), 252);
                AppUtils.addLayerTool($this$NavHost, "model_groups", null, null, null, null, null, ComposableLambdas.instance(1151574324, new Usage(chatRepository2, stableState3, 7)), 254);
                AppUtils.addLayerTool($this$NavHost, "model_group/{groupId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(11), "groupId")), null, null, null, null, ComposableLambdas.instance(-1047557421, new Usage(chatRepository2, stableState3, 8)), 252);
                AppUtils.addLayerTool($this$NavHost, "add_models_to_group/{groupId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(12), "groupId")), null, null, null, null, ComposableLambdas.instance(1048278130, new Usage(chatRepository2, stableState3, 9)), 252);
                AppUtils.addLayerTool($this$NavHost, "add_models_to_agent_loop", null, null, null, null, null, ComposableLambdas.instance(-1150853615, new Usage(chatRepository2, stableState3, 10)), 254);
                AppUtils.addLayerTool($this$NavHost, "add_groups_to_agent_loop", null, null, null, null, null, ComposableLambdas.instance(944981936, new Usage(chatRepository2, stableState3, 11)), 254);
                AppUtils.addLayerTool($this$NavHost, "agent_loop_models", null, null, null, null, null, ComposableLambdas.instance(-1254149809, new MarkdownContent(stableState3, 1)), 254);
                AppUtils.addLayerTool($this$NavHost, "model_entry/{instanceId}/{entryId}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new ArgTypeSetter(13), "instanceId"), NavArguments.navArgument(new ArgTypeSetter(14), "entryId")}), null, null, null, null, ComposableLambdas.instance(1904559353, new Usage(chatRepository2, stableState3, 12)), 252);
                AppUtils.addLayerTool($this$NavHost, "add_custom_model/{instanceId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(15), "instanceId")), null, null, null, null, ComposableLambdas.instance(-294572392, new Usage(chatRepository2, stableState3, 13)), 252);
                AppUtils.addLayerTool($this$NavHost, "storage", null, null, null, null, null, ComposableLambdas.instance(1801263159, new SessionRouteContent(chatRepository3, stableState3, 0)), 254);
                AppUtils.addLayerTool($this$NavHost, "session_storage/{sessionId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(16), "sessionId")), null, null, null, null, ComposableLambdas.instance(-397868586, new SessionRouteContent(chatRepository3, stableState3, 1)), 252);
                AppUtils.addLayerTool($this$NavHost, "rootfs_management", null, null, null, null, null, ComposableLambdas.instance(1697966965, new MarkdownContent(stableState3, 2)), 254);
                AppUtils.addLayerTool($this$NavHost, "mirror_category/{categoryKey}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(17), "categoryKey")), null, null, null, null, ComposableLambdas.instance(-501164780, new MarkdownContent(stableState3, 3)), 252);
                AppUtils.addLayerTool($this$NavHost, "file_browser", null, null, null, null, null, ComposableLambdas.instance(1594670771, new MarkdownContent(stableState3, 4)), 254);
                AppUtils.addLayerTool($this$NavHost, "chat_files/{sessionId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(20), "sessionId")), null, null, null, null, ComposableLambdas.instance(-604460974, new MarkdownContent(stableState3, 5)), 252);
                // The dialog destination is built directly rather than through addLayerTool. Its
                // navigator is looked up by class from the graph's providers, and the built
                // destination is appended to destinations.
                DialogOptions dialogOptions = new DialogOptions(false, false, null, false, false, 39);
                TrackedLambda dialogContent = ComposableLambdas.instance(1408951870, new ComposeLambda3(0, stableState3));
                DestinationProviders providers = $this$NavHost.providers;
                DialogRouteNavigator dialogNavigator = (DialogRouteNavigator) providers.lookup(ClassRefs.of(DialogRouteNavigator.class));
                DestinationBuilder dialogBuilder = new DialogRouteBuilder(dialogNavigator, dialogOptions, dialogContent);
                $this$NavHost.destinations.add(dialogBuilder.build());
                // envVarStore is used by env_vars and by the connectors and mcp routes.
                EnvVarStore envVarStore = (EnvVarStore) this.key;
                AppUtils.addLayerTool($this$NavHost, "env_vars", null, null, null, null, null, ComposableLambdas.instance(1491374577, new NavContentLambda(envVarStore, 0, stableState3)), 254);
                AppUtils.addLayerTool($this$NavHost, "extensions", null, null, null, null, null, ComposableLambdas.instance(-707757168, new NavRouteHandler(eventBus, stableState3, 2)), 254);
                AppUtils.addLayerTool($this$NavHost, "extensions/skills", null, null, null, null, null, ComposableLambdas.instance(-1844015302, new NavRouteHandler(eventBus, stableState3, 3)), 254);
                AppUtils.addLayerTool($this$NavHost, "extensions/workflows", null, null, null, null, null, ComposableLambdas.instance(251820249, new NavRouteHandler(eventBus, stableState3, 4)), 254);
                AppUtils.addLayerTool($this$NavHost, "extensions/membership", null, null, null, null, null, ComposableLambdas.instance(-1947311496, new NavRouteHandler(eventBus, stableState3, 5)), 254);
                AppUtils.addLayerTool($this$NavHost, "skills", null, null, null, null, null, ComposableLambdas.instance(148524055, new NavRouteHandler(eventBus, stableState3, 6)), 254);
                AppUtils.addLayerTool($this$NavHost, "generated_tools", null, null, null, null, null, ComposableLambdas.instance(-2050607690, new MarkdownContent(stableState3, 6)), 254);
                AppUtils.addLayerTool($this$NavHost, "skill/{skillId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(21), "skillId")), null, null, null, null, ComposableLambdas.instance(45227861, new NavRouteHandler(eventBus, stableState3, 7)), 252);
                AppUtils.addLayerTool($this$NavHost, "skill_file/{skillId}/{relativePath}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new ArgTypeSetter(22), "skillId"), NavArguments.navArgument(new ArgTypeSetter(23), "relativePath")}), null, null, null, null, ComposableLambdas.instance(2141063412, new NavRouteHandler(eventBus, stableState3, 0)), 252);
                AppUtils.addLayerTool($this$NavHost, "aether_skills_browser", null, null, null, null, null, ComposableLambdas.instance(-58068333, new NavRouteHandler(eventBus, stableState3, 1)), 254);
                AppUtils.addLayerTool($this$NavHost, "terminal?initCommand={initCommand}&sessionId={sessionId}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new ArgTypeSetter(24), "initCommand"), NavArguments.navArgument(new ArgTypeSetter(25), "sessionId")}), null, null, null, null, ComposableLambdas.instance(2037767218, new FDefaultDelegate(stableState3, 0)), 252);
                AppUtils.addLayerTool($this$NavHost, "memory", null, null, null, null, null, ComposableLambdas.instance(-161364527, new RoutesBuilder(projectRepository2, stableState3, 0)), 254);
                AppUtils.addLayerTool($this$NavHost, "developer", null, null, null, null, null, ComposableLambdas.instance(-1297622661, new RouteContentLambda(context7, stableState3, 0)), 254);
                AppUtils.addLayerTool($this$NavHost, "connectors", null, null, null, null, null, ComposableLambdas.instance(798212890, new ComposableScreen(context7, reflectionDao, envVarStore, stableState3, 0)), 254);
                AppUtils.addLayerTool($this$NavHost, "mcp", null, null, null, null, null, ComposableLambdas.instance(-1400918855, new ComposableScreen(context7, reflectionDao, envVarStore, stableState3, 1)), 254);
                AppUtils.addLayerTool($this$NavHost, "soul", null, null, null, null, null, ComposableLambdas.instance(694916696, new FDefaultDelegate(stableState3, 1)), 254);
                AppUtils.addLayerTool($this$NavHost, "memory_file/{fileName}/{isGlobal}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new ArgTypeSetter(26), "fileName"), NavArguments.navArgument(new ArgTypeSetter(27), "isGlobal")}), null, null, null, null, ComposableLambdas.instance(-1504215049, new RoutesBuilder(projectRepository2, stableState3, 1)), 252);
                AppUtils.addLayerTool($this$NavHost, "permissions", null, null, null, null, null, ComposableLambdas.instance(591620502, new FDefaultDelegate(stableState3, 2)), 254);
                AppUtils.addLayerTool($this$NavHost, "shizuku", null, null, null, null, null, ComposableLambdas.instance(-1607511243, new FDefaultDelegate(stableState3, 3)), 254);
                AppUtils.addLayerTool($this$NavHost, "system_permissions", null, null, null, null, null, ComposableLambdas.instance(488324308, new FDefaultDelegate(stableState3, 4)), 254);
                AppUtils.addLayerTool($this$NavHost, "appearance", null, null, null, null, null, ComposableLambdas.instance(-1710807437, new FDefaultDelegate(stableState3, 5)), 254);
                AppUtils.addLayerTool($this$NavHost, "background", null, null, null, null, null, ComposableLambdas.instance(385028114, new FDefaultDelegate(stableState3, 6)), 254);
                AppUtils.addLayerTool($this$NavHost, "about", null, null, null, null, null, ComposableLambdas.instance(-751230020, new FDefaultDelegate(stableState3, 7)), 254);
                AppUtils.addLayerTool($this$NavHost, "logs", null, null, null, null, null, ComposableLambdas.instance(1344605531, new FDefaultDelegate(stableState3, 8)), 254);
                AppUtils.addLayerTool($this$NavHost, "log_detail/{fileName}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(28), "fileName")), null, null, null, null, ComposableLambdas.instance(-854526214, new FDefaultDelegate(stableState3, 9)), 252);
                AppUtils.addLayerTool($this$NavHost, "onboarding_models", null, null, null, null, null, ComposableLambdas.instance(1241309337, new Usage(chatRepository2, stableState3, 0)), 254);
                AppUtils.addLayerTool($this$NavHost, "scheduled_tasks", null, null, null, null, null, ComposableLambdas.instance(-957822408, new FDefaultDelegate(stableState3, 10)), 254);
                AppUtils.addLayerTool($this$NavHost, "scheduled_tasks/runs/{taskId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(29), "taskId")), null, null, null, null, ComposableLambdas.instance(1138013143, new FDefaultDelegate(stableState3, 11)), 252);
                AppUtils.addLayerTool($this$NavHost, "scheduled_tasks/edit?taskId={taskId}", SingleItemLists.of(NavArguments.navArgument(new PasswordTransformation(1), "taskId")), null, null, null, null, ComposableLambdas.instance(-1061118602, new FDefaultDelegate(stableState3, 12)), 252);
                AppUtils.addLayerTool($this$NavHost, "workflows", null, null, null, null, null, ComposableLambdas.instance(1034716949, new FDefaultDelegate(stableState3, 13)), 254);
                AppUtils.addLayerTool($this$NavHost, "workflow_run/{runId}/{workflowId}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new PasswordTransformation(2), "runId"), NavArguments.navArgument(new PasswordTransformation(3), "workflowId")}), null, null, null, null, ComposableLambdas.instance(-1164414796, new FDefaultDelegate(stableState3, 14)), 252);
                AppUtils.addLayerTool($this$NavHost, "gui_panel", null, null, null, null, null, ComposableLambdas.instance(931420755, new FDefaultDelegate(stableState3, 15)), 254);
                return Unit.INSTANCE;
            }
            case 3: {
                DisposableScope $this$DisposableEffect = (DisposableScope) data;
                Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                String str2 = (String) this.items;
                ParsedTokens parsedTokens = (ParsedTokens) this.secondary;
                Context context2 = (Context) this.tertiary;
                // Both actions share context2.
                ContextAction contextAction = new ContextAction(parsedTokens, context2, str2, 29);
                String str3 = (String) this.callbacks;
                String str4 = (String) this.extra;
                ClickHandler clickHandler = (ClickHandler) this.pending;
                StateAction stateAction = (StateAction) this.removed;
                ScopedAction scopedAction = new ScopedAction(clickHandler, stateAction, context2, str3, str4, 22);
                ActionPair actionPair = new ActionPair(contextAction, scopedAction);
                ListController listController = (ListController) this.primary;
                String str = (String) this.key;
                // The returned handle is built from the same controller and key as this put.
                listController.nodeCache.put(str, actionPair);
                return new DisposeHandle(listController, 16, str);
            }
            default: {
                StartsResponder $this$LazyColumn = (StartsResponder) data;
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                // The list is read from state once, so the count and both mappers see the same
                // list.
                List listTasks = (List) ((MutableState) this.secondary).getValue();
                ItemKeySelector keySelector = new ItemKeySelector(6);
                int size = listTasks.size();
                IndexedKeyMapper keyMapper = new IndexedKeyMapper(keySelector, 20, listTasks);
                ItemTypeMapper typeMapper = new ItemTypeMapper(7, listTasks);
                TeamService teamService = (TeamService) this.callbacks;
                String str = (String) this.key;
                MutableState itemsState = (MutableState) this.items;
                Map map = (Map) this.primary;
                DragCallback dragCallback = (DragCallback) this.pending;
                MutableState tertiaryState = (MutableState) this.tertiary;
                DragCallback dragCallback2 = (DragCallback) this.removed;
                ClickHandler clickHandler = (ClickHandler) this.extra;
                ScopeAction scopeAction = new ScopeAction(listTasks, map, dragCallback, tertiaryState, dragCallback2, teamService, clickHandler, str, itemsState);
                $this$LazyColumn.items(size, keyMapper, typeMapper, new TrackedLambda(802480018, scopeAction, true));
                return Unit.INSTANCE;
            }
        }
    }

}
