/*
 * Converts the recording to WAV once, then tries the provider candidates in order until one
 * answers. Unless the session is cancelled, it reports at most one result or error through the
 * callback. The successful candidate's key is stored on the session, and the next call uses that
 * key to rotate the list so that candidate is tried first.
 */
package app.core

import android.util.Log
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Transcribes a recorded [rawAudio] buffer with the first voice-input candidate
 * that succeeds, trying the last successful candidate first. Session
 * cancellation is checked before each attempt and before the result is
 * delivered.
 */
internal class VoiceInputTranscriber(
    private val session: AsrSession,
    private val candidateList: List<Pair<ProviderInstance, AsrCandidate>>,
    private val recognizerFactory: SettingsStore,
    private val locale: Locale,
    private val callback: SpeechCallback,
    private val rawAudio: ByteArray,
) {
    suspend fun transcribe() {
        val wavBytes = ValidationMapper.toWav(rawAudio, 16000)
        val candidates = run {
            val hintedProviderName = session.lastCandidateKey
            if (hintedProviderName == null) candidateList
            else {
                val prioritiseIndex = candidateList.indexOfFirst {
                    it.second.key == hintedProviderName
                }
                // The list is rotated, not reordered: a hint at index 2 of [A,B,C,D] gives
                // [C,D,A,B]. Index 0 is already first, and -1 (the key is no longer in the list)
                // keeps the original order.
                if (prioritiseIndex > 0) {
                    candidateList.drop(prioritiseIndex) +
                        candidateList.take(prioritiseIndex)
                } else {
                    candidateList
                }
            }
        }
        var lastError: Exception? = null

        for ((provider, candidate) in candidates) {
            // Checked before each attempt, so a cancelled session never starts another provider
            // call.
            if (session.cancelled.get()) return
            val service = VoiceServices.forProvider(
                provider,
                recognizerFactory.configFor(provider.id),
            )
            // A provider with no voice service is skipped, and lastError is left as it was.
            if (service == null) {
                Log.w(
                    "ProviderASR",
                    "candidate ${provider.name} cannot serve voice input — skipping",
                )
                continue
            }

            try {
                val result = service.transcribe(
                    VoiceInputRequest(
                        wavBytes,
                        candidate.model.id,
                        locale.toLanguageTag(),
                        candidate.spec(),
                    ),
                )

                // If the session was cancelled during the request, the result is dropped and the
                // hint is not updated.
                if (session.cancelled.get()) return
                // Stored even when the text below turns out to be empty.
                session.lastCandidateKey = candidate.key

                val normalized = result.text.trim()
                if (normalized.isEmpty()) {
                    callback.onError(
                        RecognitionError.NO_MATCH,
                        "Empty transcription.",
                    )
                } else {
                    callback.onResult(normalized)
                }
                return
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e
                Log.e(
                    "ProviderASR",
                    "transcribe failed on ${candidate.spec().name}: ${e.message}" +
                        " — trying next candidate",
                )
            }
        }

        if (session.cancelled.get()) return
        // Only the last failure sets the error kind: AuthException maps to PERMISSION_DENIED and
        // IOException to NETWORK. Anything else, including null when no candidate was ever
        // attempted, maps to UNKNOWN with the generic message.
        when (lastError) {
            is AuthException -> callback.onError(
                RecognitionError.PERMISSION_DENIED,
                lastError.message ?: "All voice-input candidates failed.",
            )
            is IOException -> callback.onError(
                RecognitionError.NETWORK,
                lastError.message ?: "All voice-input candidates failed.",
            )
            else -> callback.onError(RecognitionError.UNKNOWN,
                lastError?.message ?: "All voice-input candidates failed.",
            )
        }
    }
}
