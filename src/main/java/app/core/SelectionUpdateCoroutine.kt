/*
 * Asks the classifier for a suggested selection over the current text and range. If the suggestion
 * differs and the handle's offset entry still holds the same text, it replaces the selection state
 * with a single span for that handle and notifies the host.
 */
package app.core

internal suspend fun updateSelection(
    host: SelectionHost,
    text: ObjectHolder<CharSequence>,
    selectionRange: ObjectHolder<TextRange>,
    handle: SelectionHandle,
) {
    val classifier = host.classifierHelper ?: return
    val snapshot = text.value
    val result = selectionRange.value
    // Empty text or a collapsed range yields null, which returns early, and so does a null result
    // from the background call.
    val newSelection = if (snapshot.isEmpty() || result.isCollapsed) {
        null
    } else {
        SuggestSelectionTask(result, null, classifier, snapshot).let {
            CoroutineLauncher.runInBackground(
                classifier.settings,
                TextClassifierWarmup(classifier, it, null),
            )
        }
    } ?: return
    if (selectionRange.value == newSelection) return
    val offsetEntry = host.state.offsets[handle.id] ?: return
    // Only apply when the entry still refers to the very same text instance
    if (offsetEntry.text() !== snapshot) return
    val value = offsetEntry.provider.invoke() ?: return
    val start = newSelection.start
    val end = newSelection.end
    val selection = SelectionSpan(
        SelectionEdge(directionAt(value, start), start, handle.id),
        SelectionEdge(directionAt(value, end), end, handle.id),
        false,
    )
    val selections = LongKeyMap<SelectionSpan>()
    selections.put(selection, handle.id)
    host.state.selectionState.value = selections
    host.onChange(selection)
    host.pendingHandle = null
}
