/*
 * Runs one CorrectionQueryJob per database source at the same time on the IO dispatcher, then
 * joins all their results into one list.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class AwaitAllJob(
    private val scope: CorrectionRepository,
    private val items: List<Any?>,
    private val label: String,
) : Function2 {
    suspend fun run(coroutineScope: CoroutineScope): List<Any?> {
        val database = scope.database as List<CorrectionSource>
        val listOf = ArrayList<Any?>()
        for (entry in database) {
            listOf.add(
                coroutineScope.async(Dispatchers.IO) {
                    CorrectionQueryJob(entry, items, label).run()
                },
            )
        }
        val list1 = ArrayList<Any?>()
        val list = listOf.iterator()
        // Awaiting in launch order keeps the results grouped by source, in database order,
        // whatever order the queries finish in; an empty database gives an empty list.
        while (list.hasNext()) {
            val collection = list.next() as Deferred<*>
            val value = collection.await() as Iterable<Any?>
            list1.addAll(value)
        }
        return list1
    }
}
