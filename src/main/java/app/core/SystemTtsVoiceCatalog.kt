package app.core

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import app.core.Logger3 as Logger
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Enumerates the TTS voices the system engine exposes, for the
 * "pick a system voice" picker.
 *
 * Opens its own short-lived engine connection for the enumeration. A non-empty
 * listing result is cached.
 */
internal object SystemTtsVoiceCatalog {

    @Volatile private var cachedVoices: List<SystemVoice>? = null
    private val mutex = Mutex()

    /**
     * Enumerates the installed, usable system voices, sorted for display.
     * Returns an empty list when the engine is unavailable or exposes no voices.
     */
    suspend fun getVoices(context: Context): List<SystemVoice> {
        cachedVoices?.let { return it }
        return mutex.withLock {
            // Re-check under the lock so concurrent first calls run only one enumeration; an empty
            // result leaves the cache null.
            cachedVoices ?: loadVoices(context.applicationContext).also { voices ->
                // Only cache a non-empty result so a later call can retry.
                if (voices.isNotEmpty()) cachedVoices = voices
            }
        }
    }

    /**
     * The engine-enumeration body of [getVoices]: opens a short-lived
     * `TextToSpeech`, waits for its init callback, reads `engine.voices`,
     * shuts it down, and maps the raw voices into display-sorted [SystemVoice] rows.
     */
    suspend fun loadVoices(context: Context): List<SystemVoice> {
        val initDeferred = CompletableDeferred<Boolean>()
        val delegate = TextToSpeech(context) { status ->
            initDeferred.complete(status == TextToSpeech.SUCCESS)
        }
        // If the init callback does not arrive within 4 seconds, the engine is treated as not
        // ready and nothing is enumerated.
        val ready = withTimeoutOrNull(4000L) { initDeferred.await() } ?: false

        // A throw while reading voices becomes an empty set, so the shutdown below is still
        // reached.
        val raw = runCatching {
            if (ready) delegate.voices.orEmpty() else emptySet<Voice>()
        }.getOrElse { emptySet() }
        runCatching { delegate.shutdown() }

        if (raw.isEmpty()) {
            Logger.d("SystemTtsVoiceCatalog", "no voices enumerated (initOk=$ready)")
            return emptyList()
        }

        val displayLocale = Locale.getDefault()
        // Sort order puts the display locale's language first, then offline before
        // network-requiring voices (false sorts before true), then labels compared ignoring case.
        val voices = raw
            // Drop voices the user hasn't downloaded — they cannot be spoken with.
            .filter { it.features?.contains(TextToSpeech.Engine.KEY_FEATURE_NOT_INSTALLED) != true }
            .map { v ->
                // Variant token between the `-x-` marker and the next `-`, if any.
                val qualifier = v.name.substringAfter("-x-", "").substringBefore("-")
                    .takeIf { it.isNotBlank() }
                val url = v.isNetworkConnectionRequired
                val language = v.locale.getDisplayName(displayLocale)
                    .ifBlank { v.locale.toLanguageTag() }
                // For example, with an English display locale, a network-requiring voice named
                // "de-de-x-abc-network" is labelled "German (Germany) · abc ☁".
                val label = buildString {
                    append(language)
                    if (qualifier != null) append(" · ").append(qualifier)
                    if (url) append(" ☁")
                }
                SystemVoice(
                    v.name,
                    label,
                    v.locale,
                    url,
                )
            }
            .sortedWith(
                compareBy<SystemVoice>(
                    { it.locale.language != displayLocale.language },
                    { it.networkRequired },
                    { it.label.lowercase() },
                )
            )
        Logger.d("SystemTtsVoiceCatalog", "enumerated ${voices.size} voices (raw=${raw.size})")
        return voices
    }
}
