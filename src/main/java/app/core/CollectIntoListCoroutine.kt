/*
 * Mirrors each value the task's holder emits into the state, also keeping it in a local list.
 */
package app.core
import androidx.compose.runtime.MutableState

internal suspend fun collectIntoList(task: CacheTask, state: MutableState<BitmapSpec?>) {
    val list = mutableListOf<BitmapSpec?>()
    task.holder.collect {
        list.add(it)
        state.value = it
    }
}
