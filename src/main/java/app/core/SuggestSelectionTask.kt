/*
 * Asks the platform text classifier to suggest a selection around the given offsets and returns
 * that range, also storing a classification for it: the one bundled in the response on API 31+,
 * else via classifyText.
 */
package app.core

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

private class SuggestSelectionTask(
    private val offsets: TextRange,
    private val classifierHolder: SelectionClassifierHolder,
    private val text: CharSequence,
) {
    suspend operator fun invoke(textClassifier: TextClassifier): TextRange {
        val start = offsets.min
        val end = offsets.max
        val requestBuilder = TextSelection.Request.Builder(text, start, end)
            .setDefaultLocales(classifierHolder.buildLocaleList())
        // Only API 31 and up can ask for the classification to come bundled in the selection
        // response.
        if (Build.VERSION.SDK_INT >= 31) {
            requestBuilder.setIncludeTextClassification(true)
        }
        val suggestedSelection = textClassifier.suggestSelection(requestBuilder.build())
        val range = TextRange(suggestedSelection.selectionStartIndex, suggestedSelection.selectionEndIndex)
        if (Build.VERSION.SDK_INT >= 31 && suggestedSelection.textClassification != null) {
            // The classification came with the selection, so cache it instead of classifying again.
            classifierHolder.classificationMutex.withLock {
                val textClassification = suggestedSelection.textClassification!!
                classifierHolder.cachedClassification.value = ClassifiedText(text, range, textClassification)
            }
            return range
        }
        // Reached below API 31 or when no classification was bundled; the returned range is
        // classified separately.
        classifierHolder.classifyText(text, range, textClassifier)
        return range
    }
}
