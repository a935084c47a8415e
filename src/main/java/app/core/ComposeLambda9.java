/*
 * Builds the app's navigation graph as a function over a NavGraphBuilder. The only constructor
 * stores nine dependencies in untyped fields and fixes kind at 1. invoke casts the fields back in
 * the same order, then registers routes one after another. Each route pairs a route string,
 * optional argument declarations and configurator slots, and a content lambda that captures the
 * navigation controller plus whichever stores it needs. One route, file_preview, is built by hand
 * as a dialog destination instead of through AppUtils.addLayerTool. Any other kind throws
 * IllegalArgumentException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.navigation.NavGraphBuilder;

import androidx.navigation.NamedNavArgument;

import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.DialogNavigatorDestinationBuilder;
import kotlin.jvm.functions.Function3;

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
 * Kind 1 (the nav graph) is here; kinds 0, 3 and 4, which no file constructs, wait in
 * ComposeLambda9Other, and kind 2 is RecomposerFrameLambda.
 */
public final class ComposeLambda9 implements Function1 {
    // Selects which captured lambda body invoke() runs.
    public final int kind;
    /**
     * In kind 1 this holds the NavHostController. Every route content lambda below captures it,
     * and so does the file_preview dialog content.
     */
    public final Object primary;
    /**
     * In kind 1 this holds a ChatRepository. It is passed to the sessions and chat routes, to
     * usage through MultiSlotContent, and to both storage routes through SessionRouteContent.
     */
    public final Object secondary;
    /**
     * In kind 1 this holds a SettingsStore. It is the most widely shared dependency after the
     * controller: all Usage variants and the team, member, bot and sessions routes capture it.
     */
    public final Object tertiary;
    /**
     * In kind 1 this holds a FileCacheStore. Only the sessions and chat routes and the two
     * RoutesBuilder memory routes receive it.
     */
    public final Object items;
    /**
     * In kind 1 this holds an EventBus. It goes to the sessions and chat routes and to every
     * NavRouteHandler variant, which cover the extension and skill screens.
     */
    public final Object pending;
    /**
     * In kind 1 this holds a ReflectionDao. Only the sessions and chat routes and the two
     * ComposableScreen routes, connectors and mcp, use it.
     */
    public final Object removed;
    /**
     * In kind 1 this holds an Android Context. It is shared by the team, project, developer,
     * connectors and mcp content lambdas.
     */
    public final Object callbacks;
    /**
     * In kind 1 this holds a ToolState. It is read only for the two mounted-folder routes.
     */
    public final Object extra;
    /**
     * In kind 1 this holds an EnvVarRepository. It is used by env_vars and by the connectors and
     * mcp screens.
     */
    public final Object key;

    /**
     * Parameter order maps one-to-one onto field order, primary through key, and invoke casts each
     * field back to the same type. The fields are typed Object, so a swapped argument compiles and
     * only fails with ClassCastException when the graph is built.
     */
    public ComposeLambda9(NavHostController stableState, ChatRepository chatRepository3, SettingsStore chatRepository2, FileCacheStore projectRepository2, EventBus eventBus, ReflectionDao reflectionDao, Context context, ToolState toolState, EnvVarRepository envVarStore) {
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

    /**
     * Called with the receiver of the NavHost builder lambda. It returns Unit after all
     * destinations are added.
     */
    @Override
    public final Object invoke(Object data) {
        // Only kind 1 is handled here. The constructor shown always sets that value, so the
        // default branch is reached only by instances that receive another kind.
        switch (this.kind) {
            case 1: {
                // Casts the argument to the graph builder. Any other type fails here with
                // ClassCastException before a route is registered.
                NavGraphBuilder $this$NavHost = (NavGraphBuilder) data;
                // Rejects a null builder up front, before any route is added, so a null receiver
                // never leaves a partly built graph.
                Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
                // compose2 and appPreferences2 go only to the sessions route, in the fourth and
                // fifth configurator slots. The other slots of that call stay null.
                NavRouteConfigurator compose2 = new NavRouteConfigurator(9);
                FunctionDispatch appPreferences2 = new FunctionDispatch(24);
                // Each dependency is cast back once. The same instance is then shared by every
                // content lambda created below, instead of being re-read from the fields for each
                // route.
                ChatRepository chatRepository3 = (ChatRepository) this.secondary;
                SettingsStore chatRepository2 = (SettingsStore) this.tertiary;
                NavHostController stableState3 = (NavHostController) this.primary;
                FileCacheStore projectRepository2 = (FileCacheStore) this.items;
                EventBus eventBus = (EventBus) this.pending;
                ReflectionDao reflectionDao = (ReflectionDao) this.removed;
                Context context7 = (Context) this.callbacks;
                // Each addLayerTool call takes these arguments in order: builder, route string,
                // argument list (null when the route has no placeholders), four configurator
                // slots, the content wrapped by ComposableLambdas.instance with a fixed integer
                // key, and a trailing int. The trailing int changes with which optional arguments
                // are passed. Calls with only content pass 254, calls with arguments only pass
                // 252, calls with four configurators pass 134 without arguments or 132 with them,
                // and this call passes 206. A new route can reuse the value from a call of the
                // same shape.
                AppUtils.addLayerTool($this$NavHost, "sessions", null, null, compose2, appPreferences2, null, ComposableLambdas.instance(746471873, new NavRouteContent(stableState3, chatRepository3, chatRepository2, projectRepository2, eventBus, reflectionDao, context7, 0)), 206);
                // Declares two arguments, the sessionId path segment and the projectScoped query
                // parameter, so it uses ListBuilders.listOf. Single-argument routes use
                // SingleItemLists.of. This route and sessions share NavRouteContent and the same
                // seven dependencies, and differ only in the trailing variant number, 1 here and 0
                // above.
                AppUtils.addLayerTool($this$NavHost, "chat/{sessionId}?projectScoped={projectScoped}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new ArgTypeSetter(6), "sessionId"), NavArguments.navArgument(new ArgTypeSetter(18), "projectScoped")}), null, null, null, null, ComposableLambdas.instance(-1657603670, new NavRouteContent(stableState3, chatRepository3, chatRepository2, projectRepository2, eventBus, reflectionDao, context7, 1)), 252);
                // The only route before team_edit that fills all four configurator slots, using
                // NavRouteConfigurator instances 0, 4, 5 and 6. That is why its trailing int is
                // 134.
                AppUtils.addLayerTool($this$NavHost, "team", null, new NavRouteConfigurator(0), new NavRouteConfigurator(4), new NavRouteConfigurator(5), new NavRouteConfigurator(6), ComposableLambdas.instance(438231881, new TeamRouteContent(stableState3, context7, chatRepository2, 0)), 134);
                // TeamRouteContent takes its arguments in two orders. Variants 0 and 2 pass
                // controller, context, store. Variants 1 and 3 pass context, store, controller.
                // The content lambda must read them in the order its variant was built with.
                AppUtils.addLayerTool($this$NavHost, "member_manage", null, null, null, null, null, ComposableLambdas.instance(-1760899864, new TeamRouteContent(context7, chatRepository2, stableState3, 1)), 254);
                // The roomId arguments of the project and team_* routes are declared with
                // NavRouteConfigurator or FunctionDispatch instances, not ArgTypeSetter. Each call
                // creates its own instance, numbered 7, 8, 10, 11, 12 and then FunctionDispatch
                // 18.
                AppUtils.addLayerTool($this$NavHost, "project/{roomId}", SingleItemLists.of(NavArguments.navArgument(new NavRouteConfigurator(7), "roomId")), null, null, null, null, ComposableLambdas.instance(334935687, new RouteContentLambda(context7, stableState3, 1)), 252);
                AppUtils.addLayerTool($this$NavHost, "team_tasks/{roomId}", SingleItemLists.of(NavArguments.navArgument(new NavRouteConfigurator(8), "roomId")), null, null, null, null, ComposableLambdas.instance(-1864196058, new RouteContentLambda(context7, stableState3, 2)), 252);
                AppUtils.addLayerTool($this$NavHost, "team_usage/{roomId}", SingleItemLists.of(NavArguments.navArgument(new NavRouteConfigurator(10), "roomId")), null, null, null, null, ComposableLambdas.instance(231639493, new FDefaultDelegate(stableState3, 16)), 252);
                AppUtils.addLayerTool($this$NavHost, "team_conflicts/{roomId}", SingleItemLists.of(NavArguments.navArgument(new NavRouteConfigurator(11), "roomId")), null, null, null, null, ComposableLambdas.instance(-1967492252, new FDefaultDelegate(stableState3, 17)), 252);
                // Pairs the roomId path segment with a versionId query parameter, so two argument
                // declarations are passed as an array. The FunctionDispatch(17) argument
                // declaration goes with versionId.
                AppUtils.addLayerTool($this$NavHost, "team_artifacts/{roomId}?versionId={versionId}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new NavRouteConfigurator(12), "roomId"), NavArguments.navArgument(new FunctionDispatch(17), "versionId")}), null, null, null, null, ComposableLambdas.instance(128343299, new FDefaultDelegate(stableState3, 18)), 252);
                // Uses the two-argument RouteContentLambda constructor, controller first and
                // context second, with no variant number. The other RouteContentLambda calls pass
                // context, controller, variant.
                AppUtils.addLayerTool($this$NavHost, "team_brief/{roomId}", SingleItemLists.of(NavArguments.navArgument(new FunctionDispatch(18), "roomId")), null, null, null, null, ComposableLambdas.instance(-2070788446, new RouteContentLambda(stableState3, context7)), 252);
                // roomId sits in the query part of the route instead of the path. This is the
                // second route with all four configurator slots, filled with FunctionDispatch 20
                // to 23, and since it also has an argument its trailing int is 132.
                AppUtils.addLayerTool($this$NavHost, "team_edit?roomId={roomId}", SingleItemLists.of(NavArguments.navArgument(new FunctionDispatch(19), "roomId")), new FunctionDispatch(20), new FunctionDispatch(21), new FunctionDispatch(22), new FunctionDispatch(23), ComposableLambdas.instance(265381430, new RouteContentLambda(context7, stableState3, 4)), 132);
                // Fills all four configurator slots with FunctionDispatch 25, 26, 28 and 29, with
                // no arguments, so it takes 134 like the team route.
                AppUtils.addLayerTool($this$NavHost, "team_members_picker", null, new FunctionDispatch(25), new FunctionDispatch(26), new FunctionDispatch(28), new FunctionDispatch(29), ComposableLambdas.instance(-1933750315, new TeamRouteContent(stableState3, context7, chatRepository2, 2)), 134);
                AppUtils.addLayerTool($this$NavHost, "bot_edit?botId={botId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(0), "botId")), null, null, null, null, ComposableLambdas.instance(162085236, new TeamRouteContent(context7, chatRepository2, stableState3, 3)), 252);
                // FDefaultDelegate is picked by its number. The routes from team_usage through
                // shared_folders use 16 to 29, and the routes from terminal to the end use 0 to
                // 15. Together that is 30 numbers with none repeated, so each of these routes gets
                // its own variant.
                AppUtils.addLayerTool($this$NavHost, "products", null, null, null, null, null, ComposableLambdas.instance(-2037046509, new FDefaultDelegate(stableState3, 19)), 254);
                AppUtils.addLayerTool($this$NavHost, "settings", null, null, null, null, null, ComposableLambdas.instance(58789042, new FDefaultDelegate(stableState3, 20)), 254);
                AppUtils.addLayerTool($this$NavHost, "license", null, null, null, null, null, ComposableLambdas.instance(-2140342703, new FDefaultDelegate(stableState3, 21)), 254);
                AppUtils.addLayerTool($this$NavHost, "account", null, null, null, null, null, ComposableLambdas.instance(-44507152, new FDefaultDelegate(stableState3, 22)), 254);
                AppUtils.addLayerTool($this$NavHost, "backup", null, null, null, null, null, ComposableLambdas.instance(2051328399, new FDefaultDelegate(stableState3, 23)), 254);
                // ArgTypeSetter instances are numbered per argument and each is created fresh at
                // its call. The numbers follow no fixed order by route, for example 6 and 18 for
                // the chat route, 0 for bot_edit and 1 here.
                AppUtils.addLayerTool($this$NavHost, "backup_history_detail/{recordId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(1), "recordId")), null, null, null, null, ComposableLambdas.instance(-147803346, new FDefaultDelegate(stableState3, 24)), 252);
                AppUtils.addLayerTool($this$NavHost, "backup_destination_browse/{remoteName}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(2), "remoteName")), null, null, null, null, ComposableLambdas.instance(1948032205, new FDefaultDelegate(stableState3, 25)), 252);
                AppUtils.addLayerTool($this$NavHost, "restore_servers", null, null, null, null, null, ComposableLambdas.instance(811774071, new FDefaultDelegate(stableState3, 26)), 254);
                AppUtils.addLayerTool($this$NavHost, "restore_browse/{remoteName}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(3), "remoteName")), null, null, null, null, ComposableLambdas.instance(-1387357674, new FDefaultDelegate(stableState3, 27)), 252);
                AppUtils.addLayerTool($this$NavHost, "backup_destinations", null, null, null, null, null, ComposableLambdas.instance(708477877, new FDefaultDelegate(stableState3, 28)), 254);
                AppUtils.addLayerTool($this$NavHost, "shared_folders", null, null, null, null, null, ComposableLambdas.instance(-1490653868, new FDefaultDelegate(stableState3, 29)), 254);
                // MarkdownContent variants 0 to 6 all capture only the controller. They are spread
                // across shared folders, agent-loop models, rootfs, mirror category, file browser,
                // chat files and generated tools.
                AppUtils.addLayerTool($this$NavHost, "shared_folders_detail/{folderId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(4), "folderId")), null, null, null, null, ComposableLambdas.instance(605181683, new MarkdownContent(stableState3, 0)), 252);
                // ToolState is read from its field only here, right before the only two routes
                // that need it.
                ToolState toolState2 = (ToolState) this.extra;
                AppUtils.addLayerTool($this$NavHost, "mounted_folders", null, null, null, null, null, ComposableLambdas.instance(-1593950062, new ComposableRoute(toolState2, stableState3, 0)), 254);
                AppUtils.addLayerTool($this$NavHost, "mounted_folders_detail/{mountId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(5), "mountId")), null, null, null, null, ComposableLambdas.instance(501885489, new ComposableRoute(toolState2, stableState3, 1)), 252);
                // Usage variants 1 to 13 fill the model and provider screens in order, and variant
                // 0 is onboarding_models near the end. Every Usage variant captures the settings
                // store and the controller.
                AppUtils.addLayerTool($this$NavHost, "models_manage", null, null, null, null, null, ComposableLambdas.instance(-1697246256, new Usage(chatRepository2, stableState3, 1)), 254);
                // MultiSlotContent is the only content here that captures both the settings store
                // and the chat repository, but not the other stores.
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
                // Both instanceId and entryId are path segments, so this route matches only when
                // both are present in the path.
                AppUtils.addLayerTool($this$NavHost, "model_entry/{instanceId}/{entryId}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new ArgTypeSetter(13), "instanceId"), NavArguments.navArgument(new ArgTypeSetter(14), "entryId")}), null, null, null, null, ComposableLambdas.instance(1904559353, new Usage(chatRepository2, stableState3, 12)), 252);
                AppUtils.addLayerTool($this$NavHost, "add_custom_model/{instanceId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(15), "instanceId")), null, null, null, null, ComposableLambdas.instance(-294572392, new Usage(chatRepository2, stableState3, 13)), 252);
                // Both storage routes go through SessionRouteContent, with the chat repository and
                // controller. Variant 0 is the overall storage screen and variant 1 is per-session
                // storage.
                AppUtils.addLayerTool($this$NavHost, "storage", null, null, null, null, null, ComposableLambdas.instance(1801263159, new SessionRouteContent(chatRepository3, stableState3, 0)), 254);
                AppUtils.addLayerTool($this$NavHost, "session_storage/{sessionId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(16), "sessionId")), null, null, null, null, ComposableLambdas.instance(-397868586, new SessionRouteContent(chatRepository3, stableState3, 1)), 252);
                AppUtils.addLayerTool($this$NavHost, "rootfs_management", null, null, null, null, null, ComposableLambdas.instance(1697966965, new MarkdownContent(stableState3, 2)), 254);
                AppUtils.addLayerTool($this$NavHost, "mirror_category/{categoryKey}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(17), "categoryKey")), null, null, null, null, ComposableLambdas.instance(-501164780, new MarkdownContent(stableState3, 3)), 252);
                AppUtils.addLayerTool($this$NavHost, "file_browser", null, null, null, null, null, ComposableLambdas.instance(1594670771, new MarkdownContent(stableState3, 4)), 254);
                AppUtils.addLayerTool($this$NavHost, "chat_files/{sessionId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(20), "sessionId")), null, null, null, null, ComposableLambdas.instance(-604460974, new MarkdownContent(stableState3, 5)), 252);
                // Options for the file_preview dialog. Its window security flag inherits from the
                // parent window.
                DialogProperties dialogOptions = new DialogProperties(true, true, SecureFlagPolicy.Inherit, false, false, "");
                // Dialog body for file_preview. It is built before the dialog destination because
                // the destination builder takes it as a constructor argument.
                Function3 dialogContent = ComposableLambdas.instance(1408951870, new ComposeLambda3(0, stableState3));
                // The dialog destination needs the DialogNavigator that the host registered with
                // this builder's provider. getNavigator throws if no navigator of that class was
                // added.
                NavigatorProvider providers = $this$NavHost.getProvider();
                DialogNavigator dialogNavigator = (DialogNavigator) providers.getNavigator(DialogNavigator.class);
                // file_preview is registered with no argument list, so the route string takes no
                // placeholders.
                NavDestinationBuilder dialogBuilder = new DialogNavigatorDestinationBuilder(dialogNavigator, "file_preview", dialogOptions, dialogContent);
                // Adds the dialog to the graph being built. This must run inside this builder
                // call, like the addLayerTool calls, so the destination is part of the graph when
                // the host builds it.
                $this$NavHost.destination(dialogBuilder);
                // Read here because env_vars, connectors and mcp are the only routes that need it.
                EnvVarRepository envVarStore = (EnvVarRepository) this.key;
                // NavContentLambda takes the store, the variant 0 and then the controller. Its
                // variant number sits in the middle, unlike the other content classes, which put
                // it last.
                AppUtils.addLayerTool($this$NavHost, "env_vars", null, null, null, null, null, ComposableLambdas.instance(1491374577, new NavContentLambda(envVarStore, 0, stableState3)), 254);
                // NavRouteHandler variants 0 to 7 all capture the event bus and the controller.
                // The extensions, skills and skill browser screens are registered in the order 2,
                // 3, 4, 5, 6, 7, 0, 1.
                AppUtils.addLayerTool($this$NavHost, "extensions", null, null, null, null, null, ComposableLambdas.instance(-707757168, new NavRouteHandler(eventBus, stableState3, 2)), 254);
                AppUtils.addLayerTool($this$NavHost, "extensions/skills", null, null, null, null, null, ComposableLambdas.instance(-1844015302, new NavRouteHandler(eventBus, stableState3, 3)), 254);
                AppUtils.addLayerTool($this$NavHost, "extensions/workflows", null, null, null, null, null, ComposableLambdas.instance(251820249, new NavRouteHandler(eventBus, stableState3, 4)), 254);
                AppUtils.addLayerTool($this$NavHost, "extensions/membership", null, null, null, null, null, ComposableLambdas.instance(-1947311496, new NavRouteHandler(eventBus, stableState3, 5)), 254);
                AppUtils.addLayerTool($this$NavHost, "skills", null, null, null, null, null, ComposableLambdas.instance(148524055, new NavRouteHandler(eventBus, stableState3, 6)), 254);
                AppUtils.addLayerTool($this$NavHost, "generated_tools", null, null, null, null, null, ComposableLambdas.instance(-2050607690, new MarkdownContent(stableState3, 6)), 254);
                AppUtils.addLayerTool($this$NavHost, "skill/{skillId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(21), "skillId")), null, null, null, null, ComposableLambdas.instance(45227861, new NavRouteHandler(eventBus, stableState3, 7)), 252);
                // relativePath is a single path segment, so a value that contains a slash would
                // not match this pattern unless it is encoded.
                AppUtils.addLayerTool($this$NavHost, "skill_file/{skillId}/{relativePath}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new ArgTypeSetter(22), "skillId"), NavArguments.navArgument(new ArgTypeSetter(23), "relativePath")}), null, null, null, null, ComposableLambdas.instance(2141063412, new NavRouteHandler(eventBus, stableState3, 0)), 252);
                AppUtils.addLayerTool($this$NavHost, "aether_skills_browser", null, null, null, null, null, ComposableLambdas.instance(-58068333, new NavRouteHandler(eventBus, stableState3, 1)), 254);
                // Both initCommand and sessionId are query parameters, so both are declared with
                // their own ArgTypeSetter instances, 24 and 25.
                AppUtils.addLayerTool($this$NavHost, "terminal?initCommand={initCommand}&sessionId={sessionId}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new ArgTypeSetter(24), "initCommand"), NavArguments.navArgument(new ArgTypeSetter(25), "sessionId")}), null, null, null, null, ComposableLambdas.instance(2037767218, new FDefaultDelegate(stableState3, 0)), 252);
                // RoutesBuilder variants 0 and 1 serve the memory list and memory_file routes.
                // They are the only content lambdas here besides sessions and chat that use the
                // FileCacheStore.
                AppUtils.addLayerTool($this$NavHost, "memory", null, null, null, null, null, ComposableLambdas.instance(-161364527, new RoutesBuilder(projectRepository2, stableState3, 0)), 254);
                AppUtils.addLayerTool($this$NavHost, "developer", null, null, null, null, null, ComposableLambdas.instance(-1297622661, new RouteContentLambda(context7, stableState3, 0)), 254);
                // ComposableScreen is turned into route content with asRoute() before
                // ComposableLambdas.instance wraps it. Variants 0 and 1 share context, DAO, env
                // store and controller.
                AppUtils.addLayerTool($this$NavHost, "connectors", null, null, null, null, null, ComposableLambdas.instance(798212890, new ComposableScreen(context7, reflectionDao, envVarStore, stableState3, 0).asRoute()), 254);
                AppUtils.addLayerTool($this$NavHost, "mcp", null, null, null, null, null, ComposableLambdas.instance(-1400918855, new ComposableScreen(context7, reflectionDao, envVarStore, stableState3, 1).asRoute()), 254);
                AppUtils.addLayerTool($this$NavHost, "soul", null, null, null, null, null, ComposableLambdas.instance(694916696, new FDefaultDelegate(stableState3, 1)), 254);
                // Both fileName and isGlobal are path segments, declared with ArgTypeSetter 26 and
                // 27.
                AppUtils.addLayerTool($this$NavHost, "memory_file/{fileName}/{isGlobal}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new ArgTypeSetter(26), "fileName"), NavArguments.navArgument(new ArgTypeSetter(27), "isGlobal")}), null, null, null, null, ComposableLambdas.instance(-1504215049, new RoutesBuilder(projectRepository2, stableState3, 1)), 252);
                AppUtils.addLayerTool($this$NavHost, "permissions", null, null, null, null, null, ComposableLambdas.instance(591620502, new FDefaultDelegate(stableState3, 2)), 254);
                AppUtils.addLayerTool($this$NavHost, "shizuku", null, null, null, null, null, ComposableLambdas.instance(-1607511243, new FDefaultDelegate(stableState3, 3)), 254);
                AppUtils.addLayerTool($this$NavHost, "system_permissions", null, null, null, null, null, ComposableLambdas.instance(488324308, new FDefaultDelegate(stableState3, 4)), 254);
                AppUtils.addLayerTool($this$NavHost, "appearance", null, null, null, null, null, ComposableLambdas.instance(-1710807437, new FDefaultDelegate(stableState3, 5)), 254);
                AppUtils.addLayerTool($this$NavHost, "background", null, null, null, null, null, ComposableLambdas.instance(385028114, new FDefaultDelegate(stableState3, 6)), 254);
                AppUtils.addLayerTool($this$NavHost, "about", null, null, null, null, null, ComposableLambdas.instance(-751230020, new FDefaultDelegate(stableState3, 7)), 254);
                AppUtils.addLayerTool($this$NavHost, "logs", null, null, null, null, null, ComposableLambdas.instance(1344605531, new FDefaultDelegate(stableState3, 8)), 254);
                AppUtils.addLayerTool($this$NavHost, "log_detail/{fileName}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(28), "fileName")), null, null, null, null, ComposableLambdas.instance(-854526214, new FDefaultDelegate(stableState3, 9)), 252);
                // Usage variant 0 is registered here, after the rest of the Usage routes.
                AppUtils.addLayerTool($this$NavHost, "onboarding_models", null, null, null, null, null, ComposableLambdas.instance(1241309337, new Usage(chatRepository2, stableState3, 0)), 254);
                AppUtils.addLayerTool($this$NavHost, "scheduled_tasks", null, null, null, null, null, ComposableLambdas.instance(-957822408, new FDefaultDelegate(stableState3, 10)), 254);
                AppUtils.addLayerTool($this$NavHost, "scheduled_tasks/runs/{taskId}", SingleItemLists.of(NavArguments.navArgument(new ArgTypeSetter(29), "taskId")), null, null, null, null, ComposableLambdas.instance(1138013143, new FDefaultDelegate(stableState3, 11)), 252);
                // taskId is a query parameter declared with NavRouteConfigurator(1), so the same
                // edit route string serves with or without a task id in the query.
                AppUtils.addLayerTool($this$NavHost, "scheduled_tasks/edit?taskId={taskId}", SingleItemLists.of(NavArguments.navArgument(new NavRouteConfigurator(1), "taskId")), null, null, null, null, ComposableLambdas.instance(-1061118602, new FDefaultDelegate(stableState3, 12)), 252);
                AppUtils.addLayerTool($this$NavHost, "workflows", null, null, null, null, null, ComposableLambdas.instance(1034716949, new FDefaultDelegate(stableState3, 13)), 254);
                // runId and workflowId use NavRouteConfigurator 2 and 3 for their argument
                // declarations.
                AppUtils.addLayerTool($this$NavHost, "workflow_run/{runId}/{workflowId}", ListBuilders.listOf(new NamedNavArgument[]{NavArguments.navArgument(new NavRouteConfigurator(2), "runId"), NavArguments.navArgument(new NavRouteConfigurator(3), "workflowId")}), null, null, null, null, ComposableLambdas.instance(-1164414796, new FDefaultDelegate(stableState3, 14)), 252);
                AppUtils.addLayerTool($this$NavHost, "gui_panel", null, null, null, null, null, ComposableLambdas.instance(931420755, new FDefaultDelegate(stableState3, 15)), 254);
                // Function1 must return an Object, so the Kotlin Unit singleton is returned once
                // every route is registered.
                return Unit.INSTANCE;
            }
            // Any kind other than 1 ends in an IllegalArgumentException whose message includes the
            // kind, so an instance built with 2 reports "kind 2".
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

}
