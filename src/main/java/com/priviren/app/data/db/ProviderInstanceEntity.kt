package com.priviren.app.data.db

/** One row of `provider_instances` in the provider database. */
data class ProviderInstanceEntity(
    val id: String,
    val label: String,
    val providerType: String,
    val credentialType: String,
    val customBaseURL: String? = null,
    val appendV1Suffix: Int = 0,
    val useResponsesAPI: Int = 0,
    val azureMode: Int = 0,
    val imageEndpointMode: String? = null,
    val imageEndpointResolved: String? = null,
    val customUserAgent: String? = null,
    val risEnabled: Int = 0,
    val risPublicKeys: String? = null,
    val isEnabled: Int = 1,
    val sortOrder: Int = 0,
    val createdAt: Long,
)
