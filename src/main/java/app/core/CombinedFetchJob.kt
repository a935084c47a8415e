/*
 * Holds a client, a name and six MutableState values so that one later run() call can pass them
 * all to SettingsWidgets.loadTeamBrief.
 */
package app.core

import androidx.compose.runtime.MutableState

class CombinedFetchJob(private val client: MemoryWriter,
                       private val name: String,
                       private val firstSource: MutableState<Any?>,
                       private val secondSource: MutableState<Any?>,
                       private val thirdSource: MutableState<Any?>,
                       private val fourthSource: MutableState<Any?>,
                       private val fifthSource: MutableState<Any?>,
                       private val sixthSource: MutableState<Any?>) {

    suspend fun run() {
        // Each argument goes through under the same parameter name; there is no try/catch, so any
        // exception from loadTeamBrief reaches the caller of run().
        SettingsWidgets.loadTeamBrief(
            client = client,
            name = name,
            firstSource = firstSource,
            secondSource = secondSource,
            thirdSource = thirdSource,
            fourthSource = fourthSource,
            fifthSource = fifthSource,
            sixthSource = sixthSource
        )
    }
}
