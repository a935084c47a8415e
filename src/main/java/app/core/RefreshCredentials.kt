package app.core

/** What a token refresh of a connector sends: its client, its refresh token and where to send it. */
data class RefreshCredentials(
    val clientId: String,
    val clientSecret: String?,
    val refreshToken: String,
    val tokenEndpoint: String,
    val resource: String?,
)
