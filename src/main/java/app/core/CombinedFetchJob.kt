package app.core

/**
 * Fixes every argument at construction so the same loadTeamBrief call can be started later from
 * any coroutine.
 */
class CombinedFetchJob(private val client: MemoryWriter,
                       private val name: String,
                       private val firstSource: MutableState2,
                       private val secondSource: MutableState2,
                       private val thirdSource: MutableState2,
                       private val fourthSource: MutableState2,
                       private val fifthSource: MutableState2,
                       private val sixthSource: MutableState2) {

    /**
     * Suspends until loadTeamBrief returns, and passes on anything it throws.
     */
    suspend fun run() {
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
