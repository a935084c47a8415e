package app.core

/** Where a connector's stored credential stands, as the connectors screen shows it. */
enum class CredentialState { ACTIVE, NEEDS_AUTH, REVOKED, NONE }

/** A connector's credential state and how it authenticates; never any secret material. */
data class CredentialStatus(
    val state: CredentialState,
    val authMode: AuthMode?,
) {
    companion object {
        /** No credential is stored. */
        @JvmField val NONE = CredentialStatus(CredentialState.NONE, null)
    }
}
