package app.core

/**
 * Lets the dispatcher consume part of the value first, flings with the rest and reports
 * what is left to the dispatcher afterwards. Returns the total amount consumed.
 */
suspend fun ParcelLoader.DurationAccumulator(
    initialOutputExceedsText: Data1,
): Data1 {
    val focusListOutput = flingDispatcher.preFling(initialOutputExceedsText)
    val secondPassInput = initialOutputExceedsText - focusListOutput
    val preScrollOutput = fling(secondPassInput)
    val postScrollOutput =
        flingDispatcher.postFling(
            secondPassInput - preScrollOutput,
            preScrollOutput,
        )
    // With 100 in, preFling 30, fling returning 50 and postFling 10, this returns 100 - (50 - 10)
    // = 60.
    return initialOutputExceedsText - (preScrollOutput - postScrollOutput)
}
