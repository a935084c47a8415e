/*
 * Holds the arguments for one completion request and sends them through requestCompletion when run
 * is called, returning the response as is.
 */
package app.core

private class CompletionCall(
    private val client: LlmClient,
    private val messages: ArrayList<ChatMessage>,
    private val model: String,
    private val maxTokens: Int,
    private val temperature: Double?,
    private val tools: List<ImagePart>
) {
    suspend fun run(): CompletionResponse
    {
       return requestCompletion(client, messages, model, maxTokens, temperature, tools)
    }
}
