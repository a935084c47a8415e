/*
 * Builds a controller through createRechargeFlow from the context, provider config, scope and the
 * chunk, tool and compacting states, then returns the TurnRunResult of its checkOrder call on the
 * prompt and system prompt. Each run call builds a fresh controller, while the state objects stay
 * shared across calls.
 */
package app.core

import androidx.compose.runtime.MutableState

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ChatTurnRunner(
    private val prompt: String,
    private val systemPrompt: String,
    private val context: Context,
    private val config: ProviderInstance,
    private val chunkState: MutableState<Any?>,
    private val toolState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val compactingState: MutableState<Any?>
) {
    suspend fun run(): TurnRunResult {
        val controller = createRechargeFlow(
            context,
            config,
            chunkState,
            toolState,
            scope,
            compactingState
        )
        return controller.checkOrder(prompt, systemPrompt)
    }
}
