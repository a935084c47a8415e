package com.priviren.app.data.db

/** One row of `provider_model_groups`; members are listed by entry id in memberEntryIdsJson. */
data class ProviderModelGroupEntity(
    val id: String,
    val name: String,
    val strategy: String,
    val fallbackStrategy: String,
    val defaultThinkingLevel: String? = null,
    val contextLimitTokens: Int? = null,
    val lastContextLimitTokens: Int? = null,
    val memberEntryIdsJson: String,
    val sortOrder: Int = 0,
)
