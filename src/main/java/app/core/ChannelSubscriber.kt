/*
 * Subscribes the client to the default topic for one channel.
 */
package app.core

class ChannelSubscriber(
    private val client: Callbacks,
    private val channelId: String,
) {
    suspend fun subscribe() {
        client.subscribe(SubscriptionTopics.defaultTopic, channelId)
    }
}
