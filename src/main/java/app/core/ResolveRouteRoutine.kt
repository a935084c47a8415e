/*
 * Asks the store to resolve the request with the token. An allowed result connects its client and
 * returns the connect result, an error is returned unchanged, and any other result throws
 * NoWhenBranchMatchedException.
 */
package app.core
import kotlin.NoWhenBranchMatchedException

class ResolveRouteRoutine(
    val store: AppState2,
    val request: ChangeSet,
    val token: String,
) {
    suspend fun execute(): WriteDecision {
        val result = store.resolve(request, token)
        return when (result) {
            is WriteAllowed -> {
                val client = result.client as McpClient
                val connectResult = client.connect()
                connectResult
            }
            is ErrResult ->
                result

            else -> throw NoWhenBranchMatchedException(0)
        }
    }
}
