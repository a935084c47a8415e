package app.core

/** 收集全部 */
suspend fun CacheTask.collectAll(cacheKey: MutableState2): Unit {
    // The callback fills this list; it is not returned here.
    val res = ArrayList<Any?>()
    store.collect(collectCallback(res, cacheKey, 0))
}
