package app.core

/** Collects the host's contextHolder with a MessageSyncCollector; the collection never completes. */
suspend fun startFlow(host: FlowHost) {
    val g = ObjectPool2()
    val source = host.source
    val contextHolder = source.contextHolder
    val qx = MessageSyncCollector(g, 6, host)
    // Suspends here until the collection is cancelled.
    contextHolder.collect(qx)
}
