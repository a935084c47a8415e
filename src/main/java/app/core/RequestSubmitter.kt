/*
 * Suspend task that builds a VoiceRequest from the text and the request's current id in both id
 * slots, and returns whatever submit gives.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class RequestSubmitter(
    private val resumeState: VoiceProvider,
    private val text: String,
    private val request: ModelEntry3
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run(): Any? {
        val id = request.current().id
        val id2 = request.current().id
        return resumeState.submit(VoiceRequest(text, id, id2))
    }
}
