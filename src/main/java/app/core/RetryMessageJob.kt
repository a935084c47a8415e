/*
 * Invokes the stored suspend client with "RETRY-FROM-MSG" and two zero arguments, discarding its
 * result.
 */
package app.core

import kotlin.jvm.functions.Function4

internal class RetryMessageJob(private val client: suspend (String, Int, Int) -> Any?) {

    suspend fun run() {
        client("RETRY-FROM-MSG", 0, 0)
    }
}
