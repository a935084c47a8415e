package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class AuthFlagResetJob(
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's constructor, as ComposeContent2 builds it (the completion is the coroutine's own). */
    constructor(flag: MutableState<Boolean>, completion: Continuation<*>?) : this(flag)

    /** The LaunchedEffect body (ComposeContent2's auth banner). */
    override suspend fun invoke(scope: CoroutineScope) = reset()

    // Clears the flag 4 seconds after it was found set.
    suspend fun reset() {
        if (flag.value) {
            delay(4000L)
            // The flag is cleared even if it was set again during the delay.
            flag.value = false
        }
    }
}
