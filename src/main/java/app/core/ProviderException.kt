package app.core

/**
 * A model provider call that failed: the request could not be made, or the provider answered with
 * an error. The subclasses below are the errors a provider's HTTP status maps to.
 */
open class ProviderException @JvmOverloads constructor(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** HTTP 401 or 403: the key or token was refused. */
class AuthError @JvmOverloads constructor(message: String? = "Authentication failed") : ProviderException(message)

/** HTTP 429: too many requests. */
class RateLimitError @JvmOverloads constructor(message: String? = "Rate limit exceeded") : ProviderException(message)

/** HTTP 5xx (and 529, overloaded): the provider failed. */
class ServerError(message: String?) : ProviderException(message)

/** Any other failing status: the request was not served. */
class GenerationError(message: String?) : ProviderException(message)
