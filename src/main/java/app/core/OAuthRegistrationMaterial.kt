package app.core

/** The stored OAuth client of a connector: enough to exchange an authorization code for tokens. */
data class OAuthRegistrationMaterial(
    val clientId: String,
    val clientSecret: String?,
    val tokenEndpoint: String,
    val resource: String?,
)
