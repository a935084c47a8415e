/*
 * Parts of ScheduledTaskManager (app/chat/ScheduledTaskManager.kt) that nothing in the program constructs
 * or calls, kept out of the build unchanged: the question and config-confirmation notifier kinds (10 and 5;
 * the question channel is also made by app/core/QuestionNotifier), the Room adapter kind (0), the
 * message-envelope kind (12, with the EnvelopeView members content/items/fields the class implemented),
 * the two-tier cache kinds (constructor(kind), getOrLoad, putCached), the startup registry (discoverAndInitialize,
 * doInitialize, getInstance: androidx.startup's AppInitializer) and the voice-correction recorder
 * (recordCorrection, recordAccepted). Their types (AppConfigStore, ConversationStore, RoomInsertAdapter,
 * MessageEnvelope, KeyedMap, BoundedCache, CachedValue, ComponentInitializer,
 * PhoneticKeyEncoder, ConfusionDictionaryDb, ...) are missing. The key builders (copies of Tink's) are in
 * ScheduledTaskManagerLibraryCopies.kt.
 */
package app.chat

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Trace
import android.util.Log
import com.priviren.app.R
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.scheduled.ScheduledTaskAlarmReceiver
import org.json.JSONArray
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

// Members of ScheduledTaskManager (class ScheduledTaskManager : EnvelopeView).
    /**
     * Kind 10 stores the context, settings and conversation store, and creates the question
     * channel only if it is absent, so building the object repeatedly never recreates an existing
     * channel.
     */
    constructor(context: Context, settings: AppConfigStore, store: ConversationStore, marker: Byte) {
        kind = 10
        first = context
        second = settings
        third = store
        // getSystemService can return null here, so channel setup is skipped rather than failing
        // construction.
        val manager: NotificationManager? = context.getSystemService(NotificationManager::class.java)
        if (manager != null && manager.getNotificationChannel("aether_question") == null) {
            // Importance 3 is the platform's default level. Badges are turned on so pending
            // questions are counted on the app icon.
            val channel = NotificationChannel(
                "aether_question",
                context.getString(R.string.notif_question_channel_name),
                3,
            )
            channel.description = context.getString(R.string.notif_question_channel_description)
            channel.setShowBadge(true)
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Kind 5 uses the same slot layout as kind 10 and creates the configuration-confirmation
     * channel once, with the same absent-only check and the same importance.
     */
    constructor(context: Context, settings: AppConfigStore, store: ConversationStore) {
        kind = 5
        first = context
        second = settings
        third = store
        val manager: NotificationManager? = context.getSystemService(NotificationManager::class.java)
        if (manager != null && manager.getNotificationChannel("aether_config_confirm") == null) {
            val channel = NotificationChannel(
                "aether_config_confirm",
                context.getString(R.string.notif_config_confirm_channel_name),
                3,
            )
            channel.description = context.getString(R.string.notif_config_confirm_channel_description)
            channel.setShowBadge(true)
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Kind 0 keeps the database in first, an insert adapter built with code 12 in second and a
     * statement built with code 4 in third.
     */
    constructor(database: AppDatabase_Impl) {
        kind = 0
        first = database
        second = RoomInsertAdapter(database, 12)
        RoomDeleteAdapter(database, 3)
        third = RoomStatement(database, 4)
    }

    /**
     * Kind 12 flattens the envelope's header entries into a name-to-value map in insertion order.
     * For a repeated name the last entry wins, so two "X-A" entries with values 1 and 2 leave 2.
     */
    constructor(envelope: MessageEnvelope) {
        kind = 12
        third = envelope
        val entries: Iterable<HeaderEntry> = envelope.headerBlock.entries
        first = entries.associate { it.name to it.value }
        second = envelope.body
    }

    /**
     * Kind 9 keeps only a KeyedMap. Every other kind builds the two-tier cache: a bounded tier of
     * 16 in first, a KeyedMap that remembers null results in second, and a Utils object used
     * purely as the lock in third.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                first = KeyedMap()
            }
            else -> {
                first = BoundedCache(16)
                second = KeyedMap()
                third = Utils(14)
            }
        }
    }

    /**
     * Valid only for kind 12, where second holds the envelope body.
     */
    override fun content(): BodyContent = second as BodyContent

    /**
     * Valid for kind 12. toList returns a fresh list, so callers cannot change the envelope's
     * items through the result.
     */
    override fun items(): List<*> = (third as MessageEnvelope).items.toList()

    /**
     * Valid for kind 12, where first holds the header map built with associate.
     */
    override fun fields(): LinkedHashMap<*, *> = first as LinkedHashMap<*, *>

    /**
     * Treats each metadata key whose string value equals the androidx_startup resource as a class
     * name, and keeps only classes that implement ComponentInitializer. Null metadata does
     * nothing. One missing class aborts the whole pass with InitializationException. The
     * discovered set persists across calls, but doInitialize returns cached results for classes
     * already created.
     */
    fun discoverAndInitialize(metadata: Bundle?) {
        val startup = (third as Context).getString(R.string.androidx_startup)
        if (metadata != null) {
            try {
                // A fresh in-progress set for each pass, so cycle detection covers only the
                // current chain of dependencies.
                val initializing = HashSet<Class<*>>()
                @Suppress("UNCHECKED_CAST")
                val discovered = second as HashSet<Class<*>>
                for (key in metadata.keySet()) {
                    if (startup == metadata.getString(key, null)) {
                        val component = Class.forName(key)
                        if (ComponentInitializer::class.java.isAssignableFrom(component)) {
                            discovered.add(component)
                        }
                    }
                }
                for (component in discovered) {
                    doInitialize(component, initializing)
                }
            } catch (e: ClassNotFoundException) {
                throw InitializationException(e)
            }
        }
    }

    /**
     * Works depth-first. A class enters initializing before its dependencies are created and
     * leaves only after its own create succeeds, so meeting it again on the same path means a
     * cycle: if A needs B and B needs A, reaching A a second time throws. Results, including null,
     * are memoized in first, and containsKey is used so a null result is not created again.
     */
    fun doInitialize(component: Class<*>, initializing: HashSet<Class<*>>): Any? {
        if (androidx.tracing.Trace.isEnabled()) {
            androidx.tracing.Trace.beginSection(component.simpleName)
        }
        try {
            if (initializing.contains(component)) {
                throw IllegalStateException("Cannot initialize ${component.name}. Cycle detected.")
            }
            @Suppress("UNCHECKED_CAST")
            val initialized = first as HashMap<Class<*>, Any?>
            val result: Any?
            if (!initialized.containsKey(component)) {
                initializing.add(component)
                try {
                    // Requires a public no-argument constructor. Every failure in this block,
                    // including a cycle error raised by a nested dependency call, is rethrown
                    // wrapped in InitializationException.
                    val initializer = component.getDeclaredConstructor().newInstance() as ComponentInitializer
                    val dependencies: List<Class<*>> = initializer.dependencies()
                    if (dependencies.isNotEmpty()) {
                        for (dependency in dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing)
                            }
                        }
                    }
                    result = initializer.create(third as Context)
                    initializing.remove(component)
                    initialized[component] = result
                } catch (e: Throwable) {
                    throw InitializationException(e)
                }
            } else {
                result = initialized[component]
            }
            return result
        } finally {
            // Runs on success and on failure, closing the section for this component.
            Trace.endSection()
        }
    }

    @Throws(IOException::class)
    fun recordCorrection(
        original: String,
        corrected: String,
        locale: String,
        asrProvider: String,
        source: String,
    ) {
        // Collection is opt-in: the private preference defaults to false, so nothing is recorded
        // until the user enables it.
        if (!(first as Context).applicationContext.getSharedPreferences("voice_correction_prefs", 0)
                .getBoolean("voiceCorrectionCollectionEnabled", false)
        ) {
            return
        }
        val before = original.trim()
        val after = corrected.trim()
        // Trimmed text that is empty or unchanged produces no candidates and no log line.
        if (before.isEmpty() || after.isEmpty() || before == after) {
            return
        }
        val lowerLocale = locale.lowercase(Locale.ROOT)
        // The language is the part before the first hyphen or underscore, compared in lower case,
        // so "ZH_tw" and "zh-CN" both become "zh".
        val language = lowerLocale.split('-', '_').firstOrNull()
        // Only Chinese locales have a phonetic encoder.
        val encoder: PhoneticKeyEncoder? = if ((language ?: lowerLocale) == "zh") PhoneticKeyEncoder else null
        if (encoder == null) {
            return
        }
        val store = second as ConfusionDictionaryDb
        val admitted = ArrayList<Any?>()
        val rejected = ArrayList<Any?>()
        val beforeTokens: ArrayList<String> = Tokenizer.tokenize(before)
        val afterTokens: ArrayList<String> = Tokenizer.tokenize(after)
        val candidates = ArrayList<Triple<String, String, String?>>()
        val diffConfig = third as DiffConfig
        // When the token counts match, tokens are compared in pairs and each edit keeps its own
        // original token as context. Otherwise the whole utterances are diffed and the whole
        // trimmed original is the context.
        if (beforeTokens.size == afterTokens.size && beforeTokens.isNotEmpty()) {
            for (index in 0 until beforeTokens.size) {
                val beforeToken = beforeTokens[index]
                val afterToken = afterTokens[index]
                if (beforeToken != afterToken) {
                    for (edit in EditDiff.extract(beforeToken, afterToken, diffConfig)) {
                        candidates.add(Triple(edit.from, edit.to, beforeToken))
                    }
                }
            }
        } else {
            for (edit in EditDiff.extract(before, after, diffConfig)) {
                candidates.add(Triple(edit.from, edit.to, before))
            }
        }
        var accepted = 0
        var droppedRewrite = 0
        // Each candidate is classified independently. Only admitted verdicts reach the database,
        // and the rest are counted and labelled for the summary log.
        for ((from, to, context) in candidates) {
            val phoneticKey = encoder.encode(from)
            // A change whose original side has no phonetic key has nothing to index under and is
            // skipped without being counted.
            if (phoneticKey.isEmpty()) {
                continue
            }
            // The ratio compares the edit's size with its context. From "abc" to "abcd" inside a
            // five-character token gives 4/5 = 0.8, which is over 0.6 and becomes TooLargeRewrite.
            // A zero-length span forces a ratio of 1.0.
            val span = context?.length ?: max(before.length, after.length)
            val fromText = from.trim()
            val toText = to.trim()
            val changed = max(fromText.length, toText.length)
            val ratio = if (span > 0) changed.toDouble() / span else 1.0
            val verdict: CorrectionVerdict = if (ratio > 0.6) {
                TooLargeRewrite(ratio)
            } else {
                val fromCounts = TextTraits.charCounts(fromText)
                val toCounts = TextTraits.charCounts(toText)
                // The same characters in a different order, such as "ab" to "ba", count as
                // reordering and are not admitted.
                if (fromCounts.isNotEmpty() && fromCounts == toCounts && fromText != toText) {
                    Reordered
                } else {
                    val fromKey = encoder.encode(fromText)
                    val toKey = encoder.encode(toText)
                    val similarity = PhoneticKeyEncoder.similarity(fromKey, toKey)
                    // Keys at least 0.6 similar count as sounding alike, but only if the original
                    // side actually encoded to a non-empty key.
                    if (similarity >= 0.6 && fromKey.isNotEmpty()) {
                        SoundsAlike(similarity)
                    } else {
                        // Chinese numerals, used to detect digit <-> numeral swaps.
                        val numerals = "\u96f6\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u4e24".toSet()
                        val fromHasNumeral = fromText.any { it in numerals }
                        val toHasNumeral = toText.any { it in numerals }
                        val fromHasDigit = fromText.any { it in '0'..'9' }
                        val toHasDigit = toText.any { it in '0'..'9' }
                        // Matches a swap in either direction: one side gains digits and has no
                        // numeral while the other side has a numeral.
                        if (fromHasNumeral && toHasDigit && !toHasNumeral || toHasNumeral && fromHasDigit && !fromHasNumeral) {
                            NumeralSwap
                        } else {
                            // Abbreviation needs the shorter key to be clearly shorter, with a
                            // length ratio under 0.9. Keys "abc" and "axbycz" give 3/6 = 0.5 and
                            // match in order, but lengths 9 and 10 give exactly 0.9 and are not
                            // checked.
                            val shorter = if (fromKey.length <= toKey.length) fromKey else toKey
                            val longer = if (fromKey.length <= toKey.length) toKey else fromKey
                            // The shorter key is an in-order subsequence of a clearly longer one.
                            var isSubsequence = false
                            if (shorter.isNotEmpty() && shorter.length < longer.length &&
                                shorter.length.toDouble() / longer.length < 0.9
                            ) {
                                var searchFrom = 0
                                // Greedy in-order search: each character must be found after the
                                // previous match, and all stops at the first miss.
                                isSubsequence = shorter.all { ch ->
                                    val found = longer.indexOf(ch, searchFrom)
                                    if (found >= 0) {
                                        searchFrom = found + 1
                                    }
                                    found >= 0
                                }
                            }
                            if (isSubsequence) {
                                Abbreviated
                            } else {
                                var consonantsAlike = false
                                // Applies only when both sides are ASCII words. Their keys must
                                // have the same nonzero vowel count, their consonant skeletons
                                // must differ at some position within the shorter length, and the
                                // skeletons must still be at least 0.3 similar.
                                if (TextTraits.isAsciiWord(fromText) && TextTraits.isAsciiWord(toText)) {
                                    val vowels = setOf('a', 'e', 'i', 'o', 'u')
                                    val fromVowels = TextTraits.countOf(fromKey, vowels)
                                    val toVowels = TextTraits.countOf(toKey, vowels)
                                    if (fromVowels != 0 && toVowels != 0 && fromVowels == toVowels) {
                                        val fromSkeleton = fromKey.filterNot { it in vowels }
                                        val toSkeleton = toKey.filterNot { it in vowels }
                                        if (fromSkeleton.isNotEmpty() && toSkeleton.isNotEmpty()) {
                                            val range = 0 until min(fromSkeleton.length, toSkeleton.length)
                                            if (range.any { fromSkeleton[it] != toSkeleton[it] } &&
                                                PhoneticKeyEncoder.similarity(fromSkeleton, toSkeleton) >= 0.3
                                            ) {
                                                consonantsAlike = true
                                            }
                                        }
                                    }
                                }
                                if (consonantsAlike) ConsonantsAlike else Unrelated(similarity)
                            }
                        }
                    }
                }
            }
            // Sound-based verdicts are admitted, while unrelated, reordered and oversized rewrites
            // are rejected. Any other verdict type throws.
            val admit = when (verdict) {
                is SoundsAlike, is Abbreviated, is NumeralSwap, is ConsonantsAlike -> true
                is Unrelated, is Reordered, is TooLargeRewrite -> false
                else -> throw NoWhenBranchMatchedException()
            }
            if (!admit) {
                droppedRewrite++
                rejected.add(verdict.label())
                continue
            }
            admitted.add(verdict.label())
            // Keeps only the last 50 characters of the context as the stored sample.
            val contextSample = context?.takeLast(50)
            // Without an open database the candidate is still counted as accepted, but nothing is
            // written.
            val db = store.database
            if (db != null) {
                // Timestamps are stored as fractional seconds.
                val now = System.currentTimeMillis() / 1000.0
                val result = runCatching {
                    // A row is identified by the phonetic key of the original span, the corrected
                    // term and the locale, and at most one row is read.
                    val cursor = db.rawQuery(
                        "SELECT id, frequency, negative_feedback_count, original_variants\nFROM confusion_dictionary\nWHERE original_phonetic_key = ? AND corrected_term = ? AND locale = ?\nLIMIT 1",
                        arrayOf(phoneticKey, to, locale),
                    )
                    var variantsJson = "[]"
                    var existingId: String? = null
                    var frequency = 0
                    var negativeCount = 0
                    cursor.use {
                        if (it.moveToFirst()) {
                            existingId = it.getString(0)
                            frequency = it.getInt(1)
                            negativeCount = it.getInt(2)
                            val stored = it.getString(3)
                            if (stored != null) {
                                variantsJson = stored
                            }
                        }
                    }
                    // The stored JSON list gains the new original spelling only if that exact
                    // string is not already there, so the order of first appearance is kept.
                    val variants = Utils.parseStringList(variantsJson).toMutableList()
                    if (!variants.contains(from)) {
                        variants.add(from)
                    }
                    val array = JSONArray()
                    for (variant in variants) {
                        array.put(variant)
                    }
                    val variantsText = array.toString()
                    val id = existingId
                    if (id != null) {
                        val newFrequency = frequency + 1
                        val values = ContentValues()
                        values.put("original_variants", variantsText)
                        values.put("frequency", newFrequency)
                        // Confidence is positive / (positive + 2 × negative). Frequency 3 rising
                        // to 4 with 2 negative reports gives 4 / (4 + 4) = 0.5.
                        val positive = max(newFrequency, 0).toDouble()
                        val total = max(negativeCount, 0) * 2.0 + positive
                        values.put("confidence", if (total <= 0.0) 0.5 else positive / total)
                        values.put("last_seen", now)
                        if (contextSample != null) {
                            values.put("context_before_sample", contextSample)
                        } else {
                            values.putNull("context_before_sample")
                        }
                        // Clearing archived_at means a repeated correction brings an archived row
                        // back into use.
                        values.putNull("archived_at")
                        db.update("confusion_dictionary", values, "id = ?", arrayOf(id))
                    } else {
                        val values = ContentValues()
                        values.put("id", UUID.randomUUID().toString())
                        values.put("original_phonetic_key", phoneticKey)
                        values.put("original_variants", variantsText)
                        values.put("corrected_term", to)
                        values.put("locale", locale)
                        values.put("frequency", 1)
                        values.put("negative_feedback_count", 0)
                        // A new row starts at frequency 1 with no negatives, so its confidence is
                        // 1 / (0 + 1) = 1.0.
                        val positive = max(1, 0).toDouble()
                        val total = max(0, 0) * 2.0 + positive
                        values.put("confidence", if (total <= 0.0) 0.5 else positive / total)
                        if (contextSample != null) {
                            values.put("context_before_sample", contextSample)
                        } else {
                            values.putNull("context_before_sample")
                        }
                        values.put("asr_provider", asrProvider)
                        values.put("source", source)
                        values.put("last_seen", now)
                        values.putNull("archived_at")
                        db.insert("confusion_dictionary", null, values)
                    }
                    // Logs only lengths, locale and source, never the spoken text.
                    Log.i(
                        "VoiceCorrectionDB",
                        "[Record] upsert originalLen=${from.length} correctedLen=${to.length} locale=$locale source=$source",
                    )
                }
                // A failed upsert is logged, and the loop moves on to the next candidate, which
                // still counts as accepted.
                val error = result.exceptionOrNull()
                if (error != null) {
                    Log.e("VoiceCorrectionDB", "upsertConfusion failed", error)
                }
            }
            accepted++
        }
        Log.i(
            "VoiceCorrectionRec",
            "[Record] source=$source beforeLen=${before.length} afterLen=${after.length} accepted=$accepted" +
                " droppedRewrite=$droppedRewrite admit=$admitted reject=$rejected",
        )
    }

    /**
     * Gated by the same opt-in preference as recordCorrection. An empty context is passed to
     * recordOutcome as null.
     */
    fun recordAccepted(original: String, corrected: String, contextBefore: String) {
        if (!(first as Context).applicationContext.getSharedPreferences("voice_correction_prefs", 0)
                .getBoolean("voiceCorrectionCollectionEnabled", false)
        ) {
            return
        }
        (second as ConfusionDictionaryDb).recordOutcome(
            original,
            corrected,
            "accepted",
            if (contextBefore.isEmpty()) null else contextBefore,
        )
    }

    /**
     * Checks the bounded tier first, then the map tier, which holds only remembered nulls, so a
     * cached null is returned without calling the loader. The loader runs outside the lock because
     * a suspension point cannot sit inside a synchronized block. Two callers that miss the same
     * key may therefore both load, and the later store wins.
     */
    suspend fun getOrLoad(subject: CacheSubject, options: RequestOptions, loader: suspend () -> Any?): Any? {
        val entryKey = CacheKey(subject)
        synchronized(third as Utils) {
            var cached = (first as BoundedCache).get(entryKey) as CachedValue?
            if (cached == null) {
                cached = (second as KeyedMap).get(entryKey) as CachedValue?
            }
            if (cached != null) {
                return cached.value
            }
        }
        val loaded = loader()
        synchronized(third as Utils) {
            // Null results go to the map tier and non-null results to the bounded tier, the same
            // placement putCached uses.
            if (loaded == null) {
                (second as KeyedMap).set(entryKey, CachedValue(null))
            } else {
                (first as BoundedCache).put(entryKey, CachedValue(loaded))
            }
        }
        return loaded
    }

// Companion members of ScheduledTaskManager.
        /**
         * Guards the one-time creation of instance.
         */
        @JvmField
        val LOCK = Any()

        @JvmField
        @Volatile
        var instance: ScheduledTaskManager? = null

        /**
         * Double-checked creation: the volatile field lets threads see a published instance
         * without locking, and the second check inside LOCK stops two threads creating two
         * registries. Kind 1 makes the shared instance the startup registry.
         */
        @JvmStatic
        fun getInstance(context: Context): ScheduledTaskManager {
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) {
                        instance = ScheduledTaskManager(context, 1)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun putCached(manager: ScheduledTaskManager, subject: CacheSubject, options: RequestOptions, value: Any?) {
            val entryKey = CacheKey(subject)
            synchronized(manager.third as Utils) {
                if (value == null) {
                    (manager.second as KeyedMap).set(entryKey, CachedValue(null))
                } else {
                    (manager.first as BoundedCache).put(entryKey, CachedValue(value))
                }
            }
        }
