package app.core

/**
 * Where an agent run puts its conversation: messages and user content are appended, snapshot
 * reads them back, and the run asks it whether to stop, pause or go on (requestDecision gives a
 * ContinueDecision for the run about to start).
 */
interface ConversationSink {
    fun isCancelled(): Boolean

    fun onStep(step: Int)

    /** Adds the reminder to the conversation; false when there was no place for it. */
    fun injectReminder(reminder: String): Boolean

    fun isPaused(): Boolean

    suspend fun requestDecision(run: Int, totalRuns: Int, context: String?): Any?

    suspend fun appendUserContent(parts: List<*>)

    fun appendMessage(message: LLMMessage)

    fun snapshot(): List<*>
}
