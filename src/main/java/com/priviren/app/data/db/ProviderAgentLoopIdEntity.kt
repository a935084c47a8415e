package com.priviren.app.data.db

/** One row of `provider_agent_loop_ids`, keyed by (kind, targetId). */
data class ProviderAgentLoopIdEntity(val kind: String, val targetId: String, val sortOrder: Int)
