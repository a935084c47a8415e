package app.core

/**
 * Who a model call is charged to in the usage ledger: the origin (stored as usage_ledger.source),
 * the team room, task and bot, the session, and the provider instance, provider type and model that
 * served it. The fields follow the ledger columns of the same names.
 */
data class TelemetryEvent(
    @JvmField val origin: TelemetryEventType,
    @JvmField val roomId: String? = null,
    @JvmField val roomName: String? = null,
    @JvmField val taskId: String? = null,
    @JvmField val botId: String? = null,
    @JvmField val sessionId: String? = null,
    @JvmField val providerInstanceId: String? = null,
    @JvmField val providerType: String? = null,
    @JvmField val modelId: String,
)

/** Where a model call came from; [label] is the value stored in usage_ledger.source. */
enum class TelemetryEventType(@JvmField val label: String) {
    CHAT("chat"),
    TEAM_TASK("team_task"),
    REFLECTION("reflection"),
}
