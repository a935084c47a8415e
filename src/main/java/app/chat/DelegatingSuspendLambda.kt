/*
 * Invokes the given suspending delegate and returns its result unchanged.
 */
package app.chat

suspend fun delegatingSuspendLambda(delegate: suspend () -> Any?): Any? = delegate(
        )
