package app.core

/** The predicate FetchBatchJob waits on: the monitor's state reads connected. */
internal class FetchBatchCollector : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state == NetworkConnectionState.CONNECTED
}
