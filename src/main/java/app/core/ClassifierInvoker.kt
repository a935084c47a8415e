/*
 * Wraps a suspending call on a TextClassifier as a scope-taking lambda. When no classifier was
 * supplied, it returns null and skips the call.
 */
package app.core

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope

internal class ClassifierInvoker(
    private val classifier: TextClassifier?,
    private val inner: suspend (TextClassifier) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val textClassifier = classifier ?: return null
        return inner(textClassifier)
    }
}
