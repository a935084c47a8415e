package app.core
import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.runtime.MutableIntState as ObservableIntState

internal suspend fun resolveItemStatus(
    source: ConnectorServices,
    item: ResolvableItem,
    uiState: MutableState2<Any?>,
    completedCount: ObservableIntState,
    initialState: MutableState2<String?>,
    prNumber: MutableState2<Tagged?>,
) {
    val result = source.resolve(item.name, item.slug(), null, ItemVisibility.NONE, item.category(), ItemSource.BUILTIN)
    // Cleared before branching, whatever the result.
    uiState.value = null
    when (result) {
        is Resolved -> {
            // The completed count rises only for Resolved. Any other result leaves it and the
            // initial text unchanged.
            val count = completedCount.intValue + 1
            completedCount.intValue = count
            initialState.value = result.value.text
        }

        is Failed -> prNumber.value = result
    }
}
