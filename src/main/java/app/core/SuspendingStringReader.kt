package app.core

/**
 * Reads the stored string for [manager] from [CredentialStore], failing with
 * [AuthError] when none is available.
 */
class SuspendingStringReader(
    private val manager: XaiAuthManager,
) {

    /**
     * A null from the store throws AuthError, so callers never receive null.
     */
    suspend operator fun invoke(): String =
        CredentialStore.read(manager) ?: throw AuthError()
}
