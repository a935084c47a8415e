package app.core

/** Thrown inside the MCP client with the denial that ends the call; retryable lets the caller try once more. */
class ConnectorException(
    @JvmField val denial: WriteDenial,
    @JvmField val retryable: Boolean,
) : Exception(denial.message)
