/*
 * Holds three untyped slots whose meaning depends on which constructor ran and the kind code it
 * set, so every method reads the slots as the types its own constructor stored. The scheduling
 * kind keeps a context, the alarm service and a task store, and register, cancelTask and
 * setEnabled all go through alarmIntent so that one per-task PendingIntent is created, replaced
 * and cancelled. The startup kind, which getInstance creates, records discovered initializer
 * classes and their results and resolves dependencies recursively. Other kinds build key objects
 * from slot values, record voice corrections into a confusion dictionary table, or front a
 * two-tier cache guarded by a shared lock object.
 */
package app.chat
import app.core.ScheduledTask
import androidx.room.RoomSQLiteQuery
import app.core.AppLog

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
import com.google.crypto.tink.util.Bytes as ByteSequence
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import kotlinx.coroutines.flow.update

/**
 * Multi-purpose holder; [kind] selects the role an instance plays and how the
 * [first], [second] and [third] slots are interpreted.
 */
class ScheduledTaskManager : EnvelopeView {
    /**
     * Set once by every constructor. Only toString branches on it, so every other method assumes
     * the caller used the matching constructor and fails on its slot casts otherwise.
     */
    val kind: Int
    /**
     * Depending on the constructor this holds a context, a database, a URI, a key size or
     * parameters, a header map, an initialized-results map, or the bounded cache tier.
     */
    var first: Any? = null
    /**
     * Depending on the constructor this holds settings, the alarm service, an insert adapter, an
     * action, key material, a body, discovered classes, or the map tier of the cache.
     */
    var second: Any? = null
    /**
     * Depending on the constructor this holds a store, a statement, a MIME type, an ID
     * requirement, an envelope, the application context, or the cache lock object.
     */
    var third: Any? = null

    /**
     * Leaves all three slots null. Callers fill them through setKeySizeBytes or direct assignment
     * before calling buildTagParameters, buildSivKey or buildHmacKey. The marker only selects this
     * overload.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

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
        third = RoomSQLiteQuery(database, 4)
    }

    /**
     * Kind 8 captures the intent's data URI, action and MIME type, any of which may be null.
     * toString prints only the non-null ones.
     */
    constructor(intent: Intent) {
        kind = 8
        val data = intent.data
        val action = intent.action
        val type = intent.type
        first = data
        second = action
        third = type
    }

    /**
     * Kind 11 becomes the task scheduler. Any other kind becomes the startup registry: first maps
     * each initialized class to its result, second collects the discovered classes, and third
     * holds the application context.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                first = context
                second = context.getSystemService("alarm") as AlarmManager
                // The task store is the single source of task records for register, cancelTask,
                // setEnabled, getTask and rescheduleAll.
                third = TaskStore(context, 2)
                val manager = context.getSystemService("notification") as NotificationManager
                // The channel is created only when missing, and its name and description are fixed
                // strings rather than resources.
                if (manager.getNotificationChannel("aether_scheduled_tasks") == null) {
                    val channel = NotificationChannel("aether_scheduled_tasks", "Scheduled Tasks", 3)
                    channel.description = "Posts when a scheduled task finishes running."
                    manager.createNotificationChannel(channel)
                }
            }
            else -> {
                // Initializers receive the application context rather than the passed one, so they
                // get a context that outlives any single activity.
                third = context.applicationContext
                second = HashSet<Class<*>>()
                first = HashMap<Class<*>, Any?>()
            }
        }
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

    @Throws(GeneralSecurityException::class)
    fun buildTagParameters(): TagKeyParameters {
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size not set")
        }
        if (second as Int? == null) {
            throw GeneralSecurityException("tag size not set")
        }
        if (third as KeyVariant? == null) {
            throw GeneralSecurityException("variant not set")
        }
        return TagKeyParameters(keySize, second as Int, third as KeyVariant)
    }

    @Throws(GeneralSecurityException::class)
    fun buildSivKey(): SivKey {
        val parameters = first as SivKeyParameters?
        if (parameters != null) {
            val holder = second as SecretBytesHolder?
            if (holder != null) {
                val length = (holder.material as ByteSequence).size()
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = KeyVariant.SIV_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && third as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && third as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // A prefixed variant gives a five-byte prefix: one tag byte (0 or 1) followed by
                // the ID in big-endian order. ID 258 with SIV_ONE_PREFIX gives 01 00 00 01 02, and
                // any other variant throws IllegalStateException.
                if (variant == noPrefix) {
                    ByteSequence.copyFrom(ByteArray(0))
                } else if (variant == KeyVariant.SIV_ZERO_PREFIX) {
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                } else {
                    if (variant != KeyVariant.SIV_ONE_PREFIX) {
                        throw IllegalStateException("Unknown AesGcmSivParameters.Variant: " + (first as SivKeyParameters).variant)
                    }
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                }
                return SivKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Valid for kind 12. toList returns a fresh list, so callers cannot change the envelope's
     * items through the result.
     */
    override fun items(): List<*> = (third as MessageEnvelope).items.toList()

    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): HmacKey {
        val parameters = first as HmacKeyParameters?
        if (parameters != null) {
            val holder = second as SecretBytesHolder?
            if (holder != null) {
                val length = (holder.material as ByteSequence).size()
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = KeyVariant.HMAC_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && third as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && third as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: ByteSequence
                if (variant == noPrefix) {
                    outputPrefix = ByteSequence.copyFrom(ByteArray(0))
                } else if (variant != KeyVariant.HMAC_ZERO_PREFIX_LEGACY && variant != KeyVariant.HMAC_ZERO_PREFIX) {
                    if (variant != KeyVariant.HMAC_ONE_PREFIX) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (first as HmacKeyParameters).variant)
                    }
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                } else {
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                }
                return HmacKey(first as HmacKeyParameters, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Valid for kind 12, where first holds the header map built with associate.
     */
    override fun fields(): LinkedHashMap<*, *> = first as LinkedHashMap<*, *>

    /**
     * The request code is the task id's hash with the sign bit cleared, so it is never negative: a
     * hash of -5 becomes 2147483643. The same id always yields the same code, and
     * FLAG_UPDATE_CURRENT refreshes the existing PendingIntent's extras instead of creating a
     * second one. That is what lets cancel and re-register find the alarm.
     */
    fun alarmIntent(taskId: String): PendingIntent {
        val context = first as Context
        val intent = Intent(context, ScheduledTaskAlarmReceiver::class.java)
        intent.action = "com.priviren.app.scheduled.FIRE"
        intent.putExtra("task_id", taskId)
        return PendingIntent.getBroadcast(
            context,
            taskId.hashCode() and 0x7fffffff,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /**
     * Cancels both the alarm and the PendingIntent itself, then rewrites the store without that
     * id. An unknown id still runs every step, and the store is saved back unchanged.
     */
    fun cancelTask(taskId: String) {
        val intent = alarmIntent(taskId)
        (second as AlarmManager).cancel(intent)
        intent.cancel()
        val store = third as TaskStore
        store.saveAll(store.loadAll().filter { it.id != taskId })
    }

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

    /**
     * Reads straight from the store, so the result reflects the last saveAll or update.
     */
    fun getTask(taskId: String): ScheduledTask? = (third as TaskStore).find(taskId)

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
     * Type 0 is a wall-clock alarm that wakes the device. Because alarmIntent returns the same
     * PendingIntent for a given id, registering again replaces the earlier alarm. A task with no
     * next trigger time is skipped.
     */
    fun register(task: ScheduledTask) {
        val alarmManager = second as AlarmManager
        val triggerAt = ScheduledTask.nextTriggerAt(task)
        val taskId = task.id
        if (triggerAt != null) {
            val intent = alarmIntent(taskId)
            try {
                alarmManager.setExactAndAllowWhileIdle(0, triggerAt, intent)
                AppLog.d(TAG, "registered task=$taskId label=\"${task.label}\" triggerAt=$triggerAt")
            } catch (e: SecurityException) {
                // When exact alarms are not permitted, an inexact alarm is tried instead, and a
                // failure there is only logged, never thrown.
                AppLog.i(TAG, "exact-alarm denied for task=$taskId (${e.message}); falling back to inexact")
                try {
                    alarmManager.setAndAllowWhileIdle(0, triggerAt, intent)
                } catch (fallbackError: Throwable) {
                    AppLog.error(TAG, "inexact fallback failed for task=$taskId: ${fallbackError.message}")
                }
            }
            return
        }
        AppLog.i(TAG, "task $taskId has no next trigger \u2014 skipping register")
    }

    /**
     * Registers every enabled task again from the store and leaves disabled tasks alone. The count
     * in the log covers enabled tasks only.
     */
    fun rescheduleAll() {
        val tasks = (third as TaskStore).loadAll()
        if (tasks.isEmpty()) {
            AppLog.d(TAG, "rescheduleAll: no tasks")
            return
        }
        var count = 0
        for (task in tasks) {
            if (task.enabled) {
                register(task)
                count++
            }
        }
        AppLog.d(TAG, "rescheduleAll: re-registered $count enabled task(s)")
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

    /**
     * An unknown id returns quietly. The stored flag is updated before the alarm is registered or
     * cancelled, so the store reflects the new state even if registration only logs a failure.
     */
    fun setEnabled(taskId: String, enabled: Boolean) {
        val store = third as TaskStore
        val task = store.find(taskId) ?: return
        val updated = task.copy(enabled = enabled)
        store.update(updated)
        if (enabled) {
            register(updated)
        } else {
            val intent = alarmIntent(taskId)
            (second as AlarmManager).cancel(intent)
            intent.cancel()
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySizeBytes(size: Int) {
        if (size != 16 && size != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    size * 8,
                ),
            )
        }
        first = size
    }

    /**
     * Kind 8 prints only the non-null parts: an action with no URI or type gives
     * "NavDeepLinkRequest{ action=android.intent.action.VIEW }". Other kinds use the default
     * Object form.
     */
    override fun toString(): String {
        return when (kind) {
            8 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                val action = second as String?
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                val mimeType = third as String?
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                builder.append(" }").toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        private const val TAG = "ScheduledTaskManager"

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
    }
}
