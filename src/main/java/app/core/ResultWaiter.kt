/*
 * Suspends the caller until resultWaiter's await call returns.
 */
package app.core

suspend fun ResultWaiter(resultWaiter: ExpandableState) {
    resultWaiter.await()
}
