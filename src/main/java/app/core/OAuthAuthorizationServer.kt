package app.core

/** An OAuth authorization server as its metadata document describes it. */
class OAuthAuthorizationServer(
    @JvmField val issuer: String,
    @JvmField val authorizationEndpoint: String,
    @JvmField val tokenEndpoint: String,
    /** Null when the server offers no dynamic client registration. */
    @JvmField val registrationEndpoint: String?,
    @JvmField val scopesSupported: List<String>,
)
