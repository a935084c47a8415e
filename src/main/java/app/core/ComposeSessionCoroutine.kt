package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComposeSessionCoroutine(
    private val owner: ActionOwner,
    private val enabled: Boolean,
    /**
     * Completion callback.
     */
    private val onDone: Thunk,
    private val sessionKey: String,
    private val state1: MutableState2,
    private val state2: MutableState2,
    private val state3: MutableState2,
    private val state4: MutableState2,
    private val state5: MutableState2,
    private val state6: MutableState2,
    private val state7: MutableState2,
    private val state8: MutableState2,
    private val state9: MutableState2,
    private val state10: MutableState2,
    private val state11: MutableState2,
    private val state12: MutableState2,
    private val state13: MutableState2,
    private val state14: MutableState2,
    private val state15: MutableState2,
    private val state16: MutableState2,
    private val state17: MutableState2
) {
    /** Build the request from the states, run it on the IO dispatcher, then call [onDone]. */
    suspend fun run() {
        val request = Ui.buildRequest(
            state1,
            state2,
            state3,
            state4,
            state5,
            state6,
            state7,
            state8,
            state9,
            state10,
            state11,
            state12,
            state13,
            state14,
            state15,
            state16,
            state17,
            owner,
            sessionKey,
        )
        // The request is already built on the caller's context; only the cancel-alarm work moves
        // to IO.
        withContext(Dispatchers.IO) {
            CancelAlarmCoroutine(enabled, owner, request).invoke()
        }
        // Runs back on the caller's context, and only if building the request and the IO work both
        // succeed.
        onDone()
    }
}
