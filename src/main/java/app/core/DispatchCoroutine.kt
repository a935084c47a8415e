package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatchCoroutine(
    private val file: FileItem,
    private val first: MutableState2,
    private val second: MutableState2
) {
    /** Run the loader on the IO dispatcher. */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // run suspends until the loader finishes on IO.
            MarkdownFileLoader(file, first, second).invoke()
        }
    }
}
