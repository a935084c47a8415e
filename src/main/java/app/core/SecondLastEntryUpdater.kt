/*
 * Updates the second-to-last dialog item with the progress value; the list needs at least two
 * items.
 */
package app.core

import androidx.compose.runtime.MutableState

internal suspend fun updateSecondLastEntry(
    controller: ChatListController,
    listState: MutableState<List<DialogItem>>,
    settings: ProgressState,
) {
    val second = listState.value[listState.value.size - 2]
    val x = settings.readValue()
    controller.updateEntry(x, second)
}
