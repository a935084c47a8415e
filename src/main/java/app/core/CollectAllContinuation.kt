/*
 * Collects the store through a callback given a fresh empty list and the state.
 */
package app.core

import androidx.compose.runtime.MutableState

/** 收集全部 */
suspend fun CacheTask.collectAll(cacheKey: MutableState<Any?>): Unit {
    val res = ArrayList<Any?>()
    store.collect(collectCallback(res, cacheKey, 0))
}
