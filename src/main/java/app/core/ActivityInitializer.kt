package app.core

import androidx.navigation.NavHostController
import com.priviren.app.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Launched in the activity's scope while a nav controller is in composition: follows the current
 * back-stack entry so the activity tracks the chat session on screen (MainActivityActions case 0).
 */
class ActivityInitializer(
    private val navController: NavHostController,
    private val activity: MainActivity,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        navController.currentBackStackEntryFlow.collect(MainActivityActions(activity, 0))
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)
}
