package app.core

import app.core.Vd0

internal class RetryMessageJob(private val client: Vd0) {

    suspend fun run() {
        // Passes the literal "RETRY-FROM-MSG" with zero for both numeric arguments.
        client.h("RETRY-FROM-MSG", 0, 0)
    }
}
