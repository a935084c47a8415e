/*
 * Enables the named tool and sets the flag for the model's id as requested, then always calls
 * onDone.
 */
package app.core

import androidx.compose.runtime.MutableState

internal suspend fun runToolAction(
    enabled: Boolean,
    state: ToolState,
    modelEntry: ModelEntry2,
    name: String,
    flag: Boolean,
    onDone: () -> Unit,
    stateHolder: MutableState<Boolean>,
) {
    val modelId = modelEntry.modelId
    if (enabled) state.enableTool(modelId, name)
    if (flag) state.setFlag(modelId, stateHolder.value)
    onDone()
}
