package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * First-launch bookkeeping of the root content: [shown] is set by the first composition of the
 * process that decides to show the onboarding; bumping [navRequests] restarts the startup effect
 * and gives the onboarding subtree fresh state.
 */
object FirstLaunchState {
    @JvmField
    var shown: Boolean = false

    @JvmField
    val shownState: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val navRequests: MutableIntState = mutableIntStateOf(0)
}
