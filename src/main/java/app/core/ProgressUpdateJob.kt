/*
 * Runs RuleSyncLambda on the io dispatcher, then adds one to the counter state. If the sync
 * throws, the counter is left unchanged.
 */
package app.core

import androidx.compose.runtime.MutableState

internal class ProgressUpdateJob(private val repository: ChatRepository2, private val providerConfig: ProviderConfig, private val rule: ThinkingRule, private val request: ThinkingRuleEditorRequest, private val counter: MutableState<Any?>) {
    suspend operator fun invoke() {
        CoroutineLauncher.runOn(DispatcherHolder2.io, RuleSyncLambda(repository, providerConfig, rule, request, null))
        Messages.increment(counter.value as Number, 1, counter)
    }
}
