/*
 * Animates the pager's animatable back to zero, sets the repository's state to false, then runs
 * the continuation.
 */
package app.core

import androidx.compose.runtime.MutableState
private  val resetStreamingJob: suspend (LocalPager, Runnable) -> Unit = { pagerHost, continueTask ->
    pagerHost.animatable.animateBy(0.0f - pagerHost.animatable.value)
    (pagerHost.repository.delegate as MutableState).value = false
    continueTask.run()
}
