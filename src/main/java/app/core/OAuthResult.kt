package app.core

/**
 * What an MCP server's OAuth authorization (OAuthAuthorizer, through [PkceExchange]) comes to: the
 * tokens were received and stored, the browser step ended without a code (nothing to show), or it
 * failed with a message for the form.
 */
sealed class OAuthResult {
    data object SuccessResult : OAuthResult()

    data object DefaultInstance : OAuthResult()

    data class FailedResult(val message: String) : OAuthResult()
}
