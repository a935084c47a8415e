package app.core

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.priviren.app.AetherApp
import java.util.UUID

/**
 * The main screen: the NavHost of the app's routes (graph: ComposeLambda9 kind 1, start route
 * "sessions"), and the landing of the launch route (a deep link or notification target, or a
 * pending share) once the graph is set.
 */
object MainScreen {
    @JvmStatic
    @Composable
    fun render(
        chatRepository: ChatRepository,
        settingsRepository: SettingsStore,
        fileRepository: FileCacheStore,
        teamRepository: EventBus,
        mcpRepository: ReflectionDao,
        providerRepository: SettingsStore,
        navController: NavHostController,
        launchRoute: AppRoute,
    ) {
        val context = LocalContext.current
        val container = (context.applicationContext as AetherApp).container
        val graph = remember(navController) {
            ComposeLambda9(
                navController, chatRepository, settingsRepository, fileRepository, teamRepository, mcpRepository,
                context, container.mountedFoldersStore, container.envVarRepository,
            )
        }
        // The app drawer (AppHelpers4.AppDrawer) around the nav host: a swipe from the start edge opens it, and a picked
        // section closes it and lands on the section's route.
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val scope = rememberCoroutineScope()
        val onNavigate = remember(navController, drawerState) {
            object : UnaryFunction {
                override fun invoke(route: Any?): Any {
                    scope.launch { drawerState.close() }
                    if (route == "sessions") navController.popBackStack("sessions", false)
                    else navController.navigate(route as String) { launchSingleTop = true }
                    return Unit
                }
            }
        }
        val navHost: @Composable () -> Unit = {
            NavHost(navController, startDestination = "sessions", modifier = Modifier.fillMaxSize()) { graph.invoke(this) }
            // Beside the nav host (the drawer composes it later than this function), so that its graph is set.
            LaunchedEffect(navController) {
                // Logs the landing and routes a pending share with no explicit target to a new chat.
                LaunchLandingCoroutine(launchRoute, navController, null).invokeSuspend(Unit)
                navigateToAppRoute(navController, launchRoute)
            }
        }
        AppDrawerHost.draw(drawerState, onNavigate, navHost, currentComposer)
        // An agent's question (QuestionGate) is answered over whichever screen is open.
        AppUtils3.defaultRuleList(QuestionGate, currentComposer, 0)
    }
}

/**
 * The nav route an [AppRoute] lands on, or null when it has no destination of its own
 * ([None], [Share] and [AlarmView] stay on the start destination; a pending share is routed by
 * LaunchLandingCoroutine).
 */
fun AppRoute.navRoute(): String? = when (this) {
    is SettingsRoot -> route
    Permissions -> "permissions"
    is CreateEnvironmentVariable -> "env_vars"
    is OpenTerminal -> if (initCommand == null) "terminal" else "terminal?initCommand=" + Uri.encode(initCommand)
    is OpenSession -> "chat/" + sessionId
    is OpenHtmlPreview -> "chat/" + sessionId
    CameraChat, NewChat, VoiceChat -> "chat/__new__" + UUID.randomUUID()
    else -> null
}

/**
 * Navigates [nav] to the destination of [route]; "sessions" stays the root below it. A variable to create is handed to
 * the env_vars screen, which opens its editor with it.
 */
fun navigateToAppRoute(nav: NavHostController, route: AppRoute) {
    if (route is CreateEnvironmentVariable) pendingEnvVarCreate.value = route
    val target = route.navRoute() ?: return
    if (target == "sessions") {
        nav.popBackStack("sessions", false)
        return
    }
    nav.navigate(target) { launchSingleTop = true }
}
