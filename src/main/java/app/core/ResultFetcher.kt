/*
 * Runs FetchResultBlock on the IO dispatcher with the token, input, state and a new SuspendOwner2,
 * and returns whatever the block yields.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchResult(state: String, token: String, userInput: String): Any? {
    val holder = SuspendOwner2()
    return withContext(Dispatchers.IO, FetchResultBlock(token, userInput, holder, state))
}
