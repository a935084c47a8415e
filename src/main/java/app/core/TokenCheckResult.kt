package app.core

/** What CredentialStore.hasValidToken found: only SUCCESS counts as signed in. */
enum class TokenCheckResult { SUCCESS, NO_TOKEN, EXPIRED }
