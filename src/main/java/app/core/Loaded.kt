package app.core

/** The account's quota, read (SettingsBlockLambda's quota block shows what is left and what is used). */
open class Loaded(@JvmField val cloudQuota: CloudQuota) : UiState
