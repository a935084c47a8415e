package app.core
import androidx.compose.runtime.MutableState as MutableState2

internal suspend fun collectIntoList(task: CacheTask, state: MutableState2<BitmapSpec?>) {
    val list = mutableListOf<BitmapSpec?>()
    // Suspends until collection ends. Every emission, null included, is also pushed to state.
    task.holder.collect {
        list.add(it)
        state.value = it
    }
}
