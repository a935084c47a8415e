package app.core

/**
 * Where an agent run reports the usage of its model calls: a pending row before a call
 * ([recordPending]) and the settled usage once the call returns ([settle]). UsageLedger writes both
 * to the usage ledger. The Java callers hold it as their usage sink under the name Dispatcher.
 */
interface UsageSink {
    suspend fun recordPending(event: TelemetryEvent, invocationId: String, priceKey: String, catalogVersion: String)

    suspend fun settle(event: TelemetryEvent, invocationId: String, priceKey: String, catalogVersion: String, usage: LLMUsage?)
}
