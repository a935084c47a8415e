/*
 * Removes a key from the repository and the string store, then dispatches an event.
 */
package app.core

/** 清除缓存 */
suspend fun SessionListViewModel.clearCache(key: String): Unit {
    repository.remove(key)
    LocalStrings.instance.releaseStore(key)
    EventDispatcher.instance.dispatch(ActionLambda4(key, 19))
}
