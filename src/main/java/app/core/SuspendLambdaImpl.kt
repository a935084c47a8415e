/*
 * Gathers stateless suspend helpers that forward to app services or supplied lambdas: running a
 * scoped block with a binding of owner and handle, building team-awareness injection text for a
 * chat, committing artifact versions, building acceptance records, and emitting transformed or
 * combined Flow values.
 */
package app.core

import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

/**
 * 若干挂起 lambda 的实现：团队感知注入文本、产物版本提交、任务验收，
 * 以及 Flow 变换与合并后的发射。
 */
class SuspendLambdaImpl {
    suspend fun runBound(
        block: ScopedBlock,
        owner: ScopeOwner,
        handle: CoroutineScope,
    ) {
        block.invoke(ScopeBinding(owner, handle, 0))
    }

    suspend fun awarenessText(
        app: AppServicesCore,
        chatId: String,
        teamId: String,
    ): String? = run {
        // 开关未设置时默认开启；值为 0/off/false/no/disabled 时关闭
        val enabled =
            FeatureFlags.getString("priviren_team_awareness")?.trim()?.lowercase() !in
                setOf("0", "off", "false", "no", "disabled")
        // When the flag is disabled, returns null before any repository lookup.
        if (!enabled) return@run null
        val teamRepo = app.teamProjectRepository
        val botIds = teamRepo.getRoomBotIds(chatId)
        val inj =
            app.teamActivityRepository.buildInjection(chatId, teamId, botIds)
        // Yields null when buildInjection returns null.
        inj?.text
    }

    suspend fun updateArtifact(
        app: AppServicesCore,
        tc: TeamTaskEntity,
        newA: TaskArtifact,
    ) {
        app.artifactVersionCommitService.commitArtifact(tc, newA)
    }

    suspend fun acceptTask(
        app: AppServicesCore,
        original: TeamTaskEntity,
        dec: AcceptanceDecision,
    ) = app.buildAcceptanceRecord(original, dec)

    suspend inline fun <A, R> FlowCollector<R>.emit(
        a: A,
        crossinline f: suspend (A) -> R,
    ): Unit {
        // Applies f to the single value and emits its result, so the emitted value is what f
        // returns.
        emit(f(a))
    }

    // values 依次为各合并流的最新值
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <A, B, C, D, E> FlowCollector<E>.emit(
        values: Array<*>,
        crossinline f: suspend (A, B, C, D) -> E,
    ): Unit {
        // Casts are unchecked, so element order must match f's parameters; an array shorter than
        // four throws ArrayIndexOutOfBoundsException.
        emit(f(values[0] as A, values[1] as B, values[2] as C, values[3] as D))
    }

    @Suppress("UNCHECKED_CAST")
    suspend inline fun <A, B, C> FlowCollector<C>.emit(
        values: Array<*>,
        crossinline f: suspend (A, B) -> C,
    ): Unit {
        // Reads only the first two entries; any further elements are ignored.
        emit(f(values[0] as A, values[1] as B))
    }
}
