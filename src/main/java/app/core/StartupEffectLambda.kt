package app.core

import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import com.priviren.app.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The root's startup effect, keyed by FirstLaunchState.navRequests (bumped when the onboarding
 * finishes): once no onboarding is showing, asks for the notification permission that the agent
 * service and the task notifications need (API 33+), unless it is granted already.
 */
class StartupEffectLambda(
    private val activity: MainActivity,
    private val showOnboarding: MutableState<Boolean>,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        val permission = "android.permission.POST_NOTIFICATIONS"
        if (!showOnboarding.value && Build.VERSION.SDK_INT >= 33 && !activity.isFinishing &&
            activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
        ) {
            activity.requestPermissions(arrayOf(permission), 0)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)
}
