package app.core

import kotlinx.coroutines.withContext

/**
 * Asks [classifier] (on its own coroutine context) for a better selection of
 * [text] around [selectionPoint], maps the result through [metrics] and, if
 * it differs from [previous] while [viewState] still shows the same text
 * with the same [metrics], applies it.
 */
internal suspend fun selectionUpdateJob(
    classifier: TextClassifierHelper,
    text: String,
    selectionPoint: TextRange,
    previous: TextRange?,
    viewState: ViewState,
    metrics: TextMetrics,
) {
    val snapped: TextRange? =
        if (text.isNotEmpty() && !selectionPoint.collapsed) {
            withContext(classifier.coroutineContext) {
                classifier.classifySelection(text, selectionPoint)
            }
        } else {
            null
        }
    if (snapped != null) {
        val packed = snapped.packedValue
        // The start sits in the high 32 bits and the end in the low 32. For example, 3..7 packs to
        // 0x0000000300000007.
        val updated = packRange(metrics.charToPx((packed shr 32).toInt()), metrics.charToPx(packed.toInt()))
        if (!TextRange.equalsImpl(previous, updated)) {
            // Text or metrics may have changed during the classifier call. Metrics are compared by
            // identity.
            if (viewState.current().snapshot.query == text && metrics === viewState.owner) {
                viewState.commit(viewState.withSelection(viewState.current().snapshot, updated))
                viewState.appliedSelection = updated
            }
        }
    }
}
