package app.core

/**
 * How a connector catalog entry is connected (ConnectorCatalogEntry.createAuthStrategy), as AuthStateCollector
 * case 0 branches on it: NeedsToken and NeedsAuthorization ask for a credential first, LoginStrategy needs the
 * first-party gateway's sign-in, DirectStrategy connects at once.
 */
interface AuthStrategy {
    val name: String
    val endpoint: String
    val route: ConnectorRoute
}

/** An entry without a credential of its own that goes through the gateway, so the user signs in first. */
data class LoginStrategy(override val name: String, override val endpoint: String, override val route: ConnectorRoute) : AuthStrategy

/** An entry without a credential that connects straight away. */
data class DirectStrategy(override val name: String, override val endpoint: String, override val route: ConnectorRoute) : AuthStrategy
