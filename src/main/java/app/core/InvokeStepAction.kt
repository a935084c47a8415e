/*
 * Passes the key, items and options to the repository's team DAO invoke call and returns its
 * result.
 */
package app.core

internal class InvokeStepAction(private val store: CorrectionRepository, private val key: String, private val items: List<Any?>, private val options: RequestOptions, private val name: String) {
    suspend fun run() = store.teamDao.invoke(key, items, options)
}
