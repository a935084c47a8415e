/*
 * Runs MarkdownFileLoader for one file and two mutable states on the IO dispatcher. run suspends
 * until the loader returns.
 */
package app.core

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatchCoroutine(
    private val file: FileItem,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>
) {
    /** Run the loader on the IO dispatcher. */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            MarkdownFileLoader(file, first, second).invoke()
        }
    }
}
