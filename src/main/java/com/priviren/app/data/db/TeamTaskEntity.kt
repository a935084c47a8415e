/*
 * Holds one dispatched team task as an immutable record with routing, instruction text, status,
 * result, token counts, verification and timing fields. Most fields after the status default to
 * null or zero until later stages fill them in. Whether the task has ended comes only from the
 * status string.
 */
package com.priviren.app.data.db

/**
 * 监制台派发的任务，全生命周期状态在同一行内更新。
 */
data class TeamTaskEntity(
    val id: String,
    val roomId: String,
    val fromBotId: String,
    /** 目标伙伴。 */
    val toBotId: String,
    val sessionId: String?,
    /** 短标题。 */
    val title: String,
    /** 完整指令。 */
    val instruction: String,
    /** 终态为 done / failed / cancelled / timeout（见 finished）。 */
    val status: String,
    val attempt: Int = 1,
    val resultText: String? = null,
    val resultSummary: String? = null,
    val error: String? = null,
    val tokensIn: Int = 0,
    val tokensOut: Int = 0,
    val deliverablePath: String? = null,
    val acceptance: String? = null,
    val firstOutputEtaSeconds: Long? = null,
    val fallback: String? = null,
    val verifiedAt: Long? = null,
    val verifyOutput: String? = null,
    val capabilityGap: String? = null,
    val taskKind: String? = null,
    val acceptanceBaseline: String? = null,
    val dispatchMatch: String? = null,
    val watchdogDiagnosedAt: Long? = null,
    val createdAt: Long,
    val startedAt: Long? = null,
    val finishedAt: Long? = null,
    val updatedAt: Long,
) {
    /**
     * The comparison is case-sensitive against exactly four values, so "Done" or any unrecognised
     * status counts as still in progress.
     */
    val finished: Boolean get() =
        status == "done" || status == "failed" || status == "cancelled" || status == "timeout"

    /**
     * Nothing in this class applies these caps, so stored values keep whatever length they were
     * given.
     */
    companion object {
        // 结果摘要、结果正文与标题的长度上限。
        const val RESULT_SUMMARY_MAX = 500
        const val RESULT_TEXT_MAX = 20_000
        const val TITLE_MAX = 60
    }
}
