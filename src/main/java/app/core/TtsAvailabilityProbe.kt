package app.core

import androidx.compose.runtime.MutableState

/**
 * Drives the TTS availability gate from three flags: [ttsChecking] is cleared once the
 * probe returns, then either [ttsAvailable] or [ttsUnavailable] is raised depending on
 * the probe's answer.
 */
internal class TtsAvailabilityProbe(
    private val probe: suspend () -> Boolean,
    private val ttsChecking: MutableState<Boolean>,
    private val ttsAvailable: MutableState<Boolean>,
    private val ttsUnavailable: MutableState<Boolean>,
) {
    /** Runs the probe and records the result. */
    suspend fun run() {
        val ok = probe()
        // Both result flags stay false until the probe returns; if the probe throws, checking
        // stays true and neither flag is raised.
        ttsChecking.value = false
        if (ok) {
            ttsAvailable.value = true
        } else {
            ttsUnavailable.value = true
        }
    }

}
