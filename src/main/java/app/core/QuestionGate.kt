package app.core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import kotlin.coroutines.resume
import app.core.Logger3 as Logger

/**
 * Process-scoped queue for ask_user_question calls.
 *
 * [ask] suspends the calling coroutine until the request is answered,
 * dismissed or times out. One request is shown at a time; the others wait
 * in a queue and are shown in order.
 *
 * Queue and map mutations run under [lock]; timeout jobs are cancelled
 * whenever a request is closed.
 */
object QuestionGate {
    private val lock = Mutex()

    private val pendingQueue = ArrayDeque<QueuedRequest>()

    /** A request waiting behind the active one, with the caller it resumes. */
    private data class QueuedRequest(val request: ViewModelState, val cont: CancellableContinuation<QuestionAnswers?>)

    private val answers = HashMap<String, CancellableContinuation<QuestionAnswers?>>()
    private val timeoutJobs = HashMap<String, Job>()

    private val pendingCount = MutableStateFlow(0)
    private val activeRequest = MutableStateFlow<ViewModelState?>(null)
    val activeRequestFlow: StateFlow<ViewModelState?> = activeRequest.asStateFlow()

    /**
     * Invoked with the request id after a request is closed (answered,
     * cancelled or timed out). May be null if nothing has registered yet.
     */
    @Volatile
    var onRequestClosed: QuestionNotifier? = null

    /**
     * Invoked with the request when it is shown via [showRequest].
     * May be null if nothing has registered yet.
     */
    @Volatile
    var onRequestOpened: QuestionNotifier? = null

    private val cancelledIds = HashSet<String>()

    /** What [ask] gives for a request the user dismissed: no answers, told apart from a timeout's null by identity. */
    @JvmField
    val DISMISSED = QuestionAnswers(emptyList())

    /**
     * All gate coroutines run on the main dispatcher. SupervisorJob keeps one failed child from
     * cancelling the scope and with it every later request.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Suspends until the user answers the questions.
     *
     * If timeoutMillis > 0 the request is closed with a null result once the
     * timeout expires.
     */
    suspend fun ask(
        ownerId: String,
        questions: List<QuestionPrompt>,
        timeoutMillis: Long,
        approval: ApprovalRequest? = null,
    ): QuestionAnswers? = suspendCancellableCoroutine { cont ->
        val now = System.currentTimeMillis()
        // The id has the form "q_<millis>_<8 uuid chars>". With now = 1000 and timeoutMillis =
        // 500, expiresAtMillis is 1500. A timeout of 0 or less gives Long.MAX_VALUE, so the
        // request never expires.
        val request = ViewModelState(
            id = "q_${now}_${UUID.randomUUID().toString().take(8)}",
            ownerId = ownerId,
            questions = questions,
            timestampMillis = now,
            expiresAtMillis = if (timeoutMillis > 0) now + timeoutMillis else Long.MAX_VALUE,
            approval = approval,
        )
        // When the calling coroutine is cancelled, the request is dismissed without being resumed.
        cont.invokeOnCancellation {
            cancel(request.id)
        }
        // Registration runs in the gate's scope rather than the caller's, so queue and map changes
        // always happen under lock on the main dispatcher.
        scope.launch {
            lock.withLock {
                if (cont.isCancelled) return@withLock
                answers[request.id] = cont
                // A request is shown at once only when nothing is active. Otherwise it waits in
                // FIFO order.
                if (activeRequest.value == null) {
                    showRequest(request)
                } else {
                    pendingQueue.addLast(QueuedRequest(request, cont))
                    pendingCount.value = pendingQueue.size
                }
                // The timeout also covers queued requests, so they don't
                // wait indefinitely behind an earlier question.
                if (timeoutMillis > 0) {
                    timeoutJobs[request.id] = scope.launch {
                        delay(timeoutMillis)
                        // On timeout the waiting caller is resumed with null.
                        complete(request.id, null)
                    }
                }
            }
        }
    }

    /** Convenience: ask a single confirm question. */
    suspend fun askConfirm(
        ownerId: String,
        approval: ApprovalRequest,
        timeoutMillis: Long,
    ): QuestionAnswers? = ask(
        ownerId = ownerId,
        questions = listOf(
            QuestionPrompt(24,
                "Allow this destructive action? ${approval.resourceLabel}",
                "Confirm",
                listOf(
                    QuestionOption(label = "Allow"),
                    QuestionOption(label = "Deny"),
                ),
            ),
        ),
        timeoutMillis = timeoutMillis,
        approval = approval,
    )

    /**
     * Delivers the user's answers for [requestId]. Each question gets the
     * answers at its index with blank values dropped; a missing entry becomes
     * an empty list.
     */
    @JvmStatic
    fun submitAnswers(requestId: String, answers: List<List<String>>) {
        // Only the active or a queued request accepts answers. Unknown or already closed ids are
        // ignored.
        val request = activeRequest.value?.takeIf { it.id == requestId }
            ?: pendingQueue.firstOrNull { it.request.id == requestId }?.request
            ?: return
        // The result always has one entry per question. With two questions and answers [["a", "
        // "]], this gives [["a"], []], and extra entries are dropped.
        val normalizedAnswers = request.questions.indices.map { index ->
            answers.getOrNull(index).orEmpty().filter { it.isNotBlank() }
        }
        scope.launch {
            complete(requestId, QuestionAnswers(normalizedAnswers))
        }
    }

    /**
     * Closes the request without an answer: the waiting caller, unless itself cancelled, gets [DISMISSED].
     */
    @JvmStatic
    fun cancel(requestId: String) {
        scope.launch {
            val known = lock.withLock {
                activeRequest.value?.id == requestId ||
                    pendingQueue.any { it.request.id == requestId }
            }
            if (known) dismiss(requestId)
        }
    }

    private fun showRequest(request: ViewModelState) {
        activeRequest.value = request
        Logger.d("QuestionGate", "ask ${request.id} (${request.questions.size} question(s))")
        onRequestOpened?.let { cb ->
            scope.launch { cb(request) }
        }
    }

    private suspend fun dismiss(requestId: String) {
        var cont: CancellableContinuation<QuestionAnswers?>? = null
        var nextRequest: ViewModelState? = null
        lock.withLock {
            cont = answers.remove(requestId)
            timeoutJobs.remove(requestId)?.cancel()
            val wasActive = activeRequest.value?.id == requestId
            pendingQueue.removeAll { it.request.id == requestId }
            if (wasActive) {
                // Only closing the active request promotes the next queued one. Closing a queued
                // request leaves the active one unchanged.
                nextRequest = pendingQueue.removeFirstOrNull()?.request
                activeRequest.value = nextRequest
            }
            cancelledIds.remove(requestId)
            pendingCount.value = pendingQueue.size
        }
        // Callbacks and showing the next request run after the lock is released. The close notice
        // for this id comes before the open notice for the next one.
        onRequestClosed?.invoke(requestId)
        val waiting = cont
        if (waiting != null && waiting.isActive) {
            waiting.resume(DISMISSED)
        }
        nextRequest?.let { showRequest(it) }
    }

    suspend fun complete(requestId: String, result: QuestionAnswers?) {
        var cont: CancellableContinuation<QuestionAnswers?>? = null
        var nextRequest: ViewModelState? = null
        lock.withLock {
            cont = answers.remove(requestId)
            timeoutJobs.remove(requestId)?.cancel()
            val wasActive = activeRequest.value?.id == requestId
            pendingQueue.removeAll { it.request.id == requestId }
            if (wasActive) {
                nextRequest = pendingQueue.removeFirstOrNull()?.request
                activeRequest.value = nextRequest
            }
            cancelledIds.remove(requestId)
            pendingCount.value = pendingQueue.size
        }
        onRequestClosed?.invoke(requestId)
        val waiting = cont
        // The continuation may already be cancelled or missing, so it is resumed only while still
        // active.
        if (waiting != null && waiting.isActive) {
            waiting.resume(result)
        }
        nextRequest?.let { showRequest(it) }
    }

    /**
     * Represents a question waiting for the user's response.
     */
    data class ViewModelState(
        @JvmField val id: String,
        val ownerId: String,
        @JvmField val questions: List<QuestionPrompt>,
        val timestampMillis: Long,
        val expiresAtMillis: Long,
        val approval: ApprovalRequest? = null,
    ) {
        fun isExpired(): Boolean = System.currentTimeMillis() >= expiresAtMillis
    }

}
