/*
 * Sends one request through a provider: run() builds a recharge flow from the context, provider,
 * prompt and key states and scope, then submits it with the name, temperature, model id and
 * current enabled flag.
 */
package app.core

import androidx.compose.runtime.MutableState

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class ProviderCallLambda(
    private val name: String,
    private val temperature: Double,
    private val modelId: String,
    private val context: Context,
    private val provider: ProviderInstance,
    private val systemPrompt: MutableState<Any?>,
    private val userPrompt: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val apiKey: MutableState<Any?>,
    private val enabled: MutableState<Any?>,
) {
    suspend fun run(): Any? {
        val service = createRechargeFlow(context, provider, systemPrompt, userPrompt, scope, apiKey)
        // The flag is read at call time, and a null or non-Boolean value makes this cast throw.
        val enabledValue = enabled.value as Boolean
        val t = this.temperature
        val expression = this.modelId
        val result = service.submitRecharge(name, t, expression, enabledValue)
        return result
    }
}
