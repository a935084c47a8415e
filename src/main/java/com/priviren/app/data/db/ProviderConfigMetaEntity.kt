package com.priviren.app.data.db

/** One row of `provider_config_meta`: a key and its optional value. */
data class ProviderConfigMetaEntity(val key: String, val value: String? = null)
