package app.core

import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Gets a login token, asks for a trial membership and shows the outcome as the UI state's message.
 */
suspend fun startTrial(owner: SkillManifestViewModel) {
    val uiState = owner.uiState
    val token = withContext(DispatcherHolder2.instance, FetchTokenTask(owner, null)) as String?
    if (token.isNullOrBlank()) {
        val r = (uiState.value as UiState2).copy(
            message = "请先登录",
        )
        uiState.updateState(null, r)
        return
    }
    val f = owner.manifestFetcher
    val json = withContext(DispatcherHolder2.instance, TrialMembershipRequest(null, f, token)) as JSONObject?
    val i = if (json != null && json.optBoolean("ok")) 1 else 0
    val r = (uiState.value as UiState2).copy(
        message = if (i != 0) "已开始 7 天试用；到期自动失效，不会自动扣费。" else "试用不可用（每位用户仅一次，或已有会员）",
    )
    uiState.updateState(null, r)
    // Refresh runs after either trial outcome.
    owner.refresh(true)
}
