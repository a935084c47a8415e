package com.priviren.app.data.db

/** One row of `provider_model_entries`; deleting its provider instance deletes it. */
data class ProviderModelEntryEntity(
    val id: String,
    val providerInstanceId: String,
    val baseModelJson: String,
    val overridesJson: String? = null,
    val isCustom: Int = 0,
    val isHidden: Int = 0,
    val sortOrder: Int = 0,
    val userModifiedAt: Long? = null,
)
