/*
 * Runs one session action for a Compose screen. It builds a request from seventeen mutable states,
 * the owner and the session key. It then runs CancelAlarmCoroutine with that request on the IO
 * dispatcher and calls the completion callback afterwards.
 */
package app.core

import androidx.compose.runtime.MutableState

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
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    private val state3: MutableState<Any?>,
    private val state4: MutableState<Any?>,
    private val state5: MutableState<Any?>,
    private val state6: MutableState<Any?>,
    private val state7: MutableState<Any?>,
    private val state8: MutableState<Any?>,
    private val state9: MutableState<Any?>,
    private val state10: MutableState<Any?>,
    private val state11: MutableState<Any?>,
    private val state12: MutableState<Any?>,
    private val state13: MutableState<Any?>,
    private val state14: MutableState<Any?>,
    private val state15: MutableState<Any?>,
    private val state16: MutableState<Any?>,
    private val state17: MutableState<Any?>
) {
    /** Build the request from the states, run it on the IO dispatcher, then call [onDone]. */
    suspend fun run() {
        // Built before the dispatcher switch, so buildRequest runs on the caller's context rather
        // than an IO thread.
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
        withContext(Dispatchers.IO) {
            CancelAlarmCoroutine(enabled, owner, request).invoke()
        }
        // Reached only if the IO work returns normally. An exception or cancellation skips onDone.
        onDone()
    }
}
