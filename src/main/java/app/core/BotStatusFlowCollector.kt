/*
 * Collects a buffered flow from a status source for the bot handle, forwarding values into the
 * given scope.
 */
package app.core

class BotStatusFlowCollector(
    private val botHandle: String
) {
    suspend operator fun invoke(scope: DelegatingMutableState) {
        val flow = FeatureFlags.buffer(CoroutineSupport.toFlow(BotStatusSource(botHandle, 1)), -1)
        val ki = ScopeForwarder(scope, 2)
        flow.collect(ki)
    }
}
