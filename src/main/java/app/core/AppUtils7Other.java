// Members of AppUtils7 (app/core/AppUtils7.java, an R8-merged class behind a kind switch) that wait for files still
// out of the build or classes still missing. They belong to AppUtils7 and move back there, bodies unchanged but for
// name joins, once what they wait for compiles (several are copies of library code: the real library serves their
// callers):
// - companion: AppUtilsCompanion; allProvidersExceptVoice, findByValue: Category.ENTRIES and Category.kind,
//   EnumValues (kotlin.enums.EnumEntries), IndexedIterator; findStatusByName: ConnectorStatus, IndexedIterator;
// - Compose Brush copies (zeroLimitRange, defaultRange, rangeWithSpacing: LinearGradientBrush.java; createSizedRange:
//   SizedRange = a radial gradient): the real Brush.Companion gradients serve their callers;
// - loadBackgroundWordFreq: LineSequences, LineReaderSource, ResultWrapper.java, EmptyMap (kotlin's);
// - getLongField, getBooleanField, getIntField, flattenSession: JsonConstants, JsonDefaults, StringUtils2.toNumberOrNull;
// - parseProviderInstances: ParsedInstances, EnumValues, IndexedIterator, AuthCallbackResult (kotlin.Pair),
//   ResultFailure, ResultWrapper.java, FormatUtils.formatMessage (5 arguments), ComposerUtils.logMessage;
// - withFileTimestamp: FileLocator; kindCache: BrowserHistoryStore.java; getPrefsStore: PrefsStore2;
//   getDatabase: DatabaseBuilder, BaseDatabase, AppUtils2.buildDatabase (AppDatabase.SchemaConfig.getInstance serves it);
// - the okio and okhttp copies (wrapBytes, decodeHex, encodeUtf8, scheduleTimeout, awaitNextTimeout, newCacheEntry,
//   cipherSuiteFor, isSupported, createAdapter) are in AppUtils7LibraryCopies.java, which stays out for good;
// - computeSpacing, intrinsicSize, measureSpacing, sizeOf, spacedSize: ArrangementStrategy;
//   createSettingsElement: ValueProvider.resolve, SemanticsOwner.factory.
package app.core;
import kotlin.Pair;
import kotlin.enums.EnumEntries;

import androidx.compose.ui.modifier.EmptyMap;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.semantics.SemanticsOwner;
import android.content.Context;
import android.util.Log;

import com.priviren.app.R;
import com.priviren.app.data.db.AppDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLSocket;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Static helpers for enums, JSON fields, gradient arguments, restore parsing and a word list sit
 * beside instance methods that lazily create three shared stores and implement ArrangementStrategy
 * and ValueProvider.
 */
public final class AppUtils7Other implements ArrangementStrategy, ValueProvider {
    public final int kind;

    public AppUtils7Other(int i) {
        this.kind = i;
    }

    public static final AppUtilsCompanion companion = new AppUtilsCompanion();

    /**
     * Returns a new list of every Category in declaration order except VOICE_CORRECTIONS; callers
     * may change it freely.
     */
    public static ArrayList allProvidersExceptVoice() {
        EnumEntries l = Category.ENTRIES;
        ArrayList arrayList = new ArrayList();
        IndexedIterator it = new IndexedIterator(0, l);
        while (it.hasNext()) {
            Object obj = it.next();
            if (((Category) obj) != Category.VOICE_CORRECTIONS) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    // Both limits are two floats packed into one long (high bits first).
    public static LinearGradientBrush zeroLimitRange(List list) {
        // The low half is masked with 4294967295L because a float whose raw bits are negative
        // would otherwise sign-extend and overwrite the high half when OR-ed. Here the first long
        // packs 0 and 0, and the second packs positive infinity over 0.
        return new LinearGradientBrush(list, null, ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), ((long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), 0);
    }

    public static LinearGradientBrush defaultRange(List list) {
        return new LinearGradientBrush(list, null, 0L, 9187343241974906880L, 0);
    }

    /**
     * Reads the raw resource line by line as UTF-8 and parses it into a term map. Any failure
     * (missing resource, read or parse error) is logged and replaced with an empty map, so callers
     * always receive an AppHub with a map, possibly empty.
     */
    public static AppHub loadBackgroundWordFreq(Context context) {
        Object obj;
        try {
            InputStream stream = context.getResources().openRawResource(R.raw.zh_background_wordfreq);
            Charset charset = Charsets.UTF_8;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            try {
                obj = parseFrequencyList(LineSequences.lineSequence(new LineReaderSource(1, bufferedReader)));
            } catch (Throwable th2) {
                // Closes the reader before rethrowing so the stream is released; the outer catch
                // then turns the error into a failure value.
                Closeables.closeWithException(bufferedReader, th2);
                throw th2;
            }
            Closeables.closeWithException(bufferedReader, null);
        } catch (Throwable th4) {
            // Failures from opening the resource and from parsing both end here as one failure
            // value.
            obj = ResultKt.toFailure(th4);
        }
        // obj now holds either the parsed map or a failure; the failure branch swaps in an empty
        // map, so the cast below holds on both paths.
        Throwable exceptionOrNull = ResultWrapper.exceptionOrNull(obj);
        if (exceptionOrNull != null) {
            Log.w("BackgroundWordFreq", "word-frequency list unavailable — every term scores as rare", exceptionOrNull);
            obj = EmptyMap.INSTANCE;
        }
        Map map = (Map) obj;
        Log.i("BackgroundWordFreq", "loaded " + map.size() + " background terms");
        return new AppHub(2, map);
    }

    /**
     * Returns epoch milliseconds from a string field. A numeric string gives its value through
     * longValue, which truncates toward zero, so 12.9 becomes 12; otherwise each pattern in
     * DATE_FORMATS is tried in order, and the first that parses wins. Null when the field is
     * absent or nothing matches.
     */
    public static Long getLongField(JsonObject jsonObject, String str) {
        AppUtilsKt2.checkParameterNotNull(jsonObject, "<this>");
        String stringField = getStringField(jsonObject, str);
        if (stringField == null) {
            return null;
        }
        Number numberOrNull = StringUtils2.toNumberOrNull(stringField);
        if (numberOrNull != null) {
            return Long.valueOf(numberOrNull.longValue());
        }
        for (String str2 : (List<String>) JsonConstants.DATE_FORMATS) {
            try {
                // Locale.US and UTC make month names and the resulting instant independent of the
                // device's locale and time zone.
                DateFormat simpleDateFormat = new SimpleDateFormat(str2, Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parse = simpleDateFormat.parse(stringField);
                return parse != null ? Long.valueOf(parse.getTime()) : null;
            } catch (Throwable th) {
                // A parse error is only recorded and dropped, so the loop moves on to the next
                // pattern.
                ResultKt.toFailure(th);
            }
        }
        return null;
    }

    /**
     * Parses a restore document. Without an "instances" array the whole object is decoded as a
     * ProviderConfig with zero drops. With one, each entry is screened: non-objects and entries
     * that fail to decode are dropped and counted, and unknown provider types are relabelled
     * "unsupported". Malformed JSON and a failing final decode throw to the caller.
     */
    public static ParsedInstances parseProviderInstances(String str) {
        Json json = JsonConfig3.JSON;
        JsonObject jsonObject = JsonElementKt.getJsonObject(json.parseToJsonElement(str));
        JsonElement jsonElement = (JsonElement) jsonObject.get((Object) "instances");
        JsonArray jsonArray = jsonElement instanceof JsonArray ? (JsonArray) jsonElement : null;
        // Counts entries dropped from "instances"; it is returned beside the config.
        int i = 0;
        if (jsonArray == null) {
            // This path also covers an "instances" value that exists but is not an array.
            return new ParsedInstances((ProviderConfig) json.decodeFromJsonElement(ProviderConfig.Companion.serializer(), jsonObject), 0);
        }
        EnumEntries entries = ProviderKind.ENTRIES;
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(entries, 10));
        IndexedIterator it = new IndexedIterator(0, entries);
        while (it.hasNext()) {
            ProviderKind providerKind = (ProviderKind) it.next();
            int ordinal = providerKind.ordinal();
            String str2 = "priviren_cloud";
            // Ordinals 6 and 7 use the fixed strings "priviren_cloud" and "priviren_lite". Every
            // other kind uses its enum name, so this set must follow any reordering of
            // ProviderKind.
            if (ordinal != 6) {
                str2 = ordinal != 7 ? providerKind.name() : "priviren_lite";
            }
            arrayList.add(str2);
        }
        // A set gives constant-time membership checks for every entry's providerType.
        Set set = CollectionUtils.toSet(arrayList);
        ArrayList arrayList2 = new ArrayList();
        for (JsonElement jsonElement2 : jsonArray) {
            JsonObject jsonObject2 = jsonElement2 instanceof JsonObject ? (JsonObject) jsonElement2 : null;
            if (jsonObject2 == null) {
                // A non-object entry such as a number or string cannot be an instance, so it is
                // counted and skipped.
                i++;
                continue;
            }
            JsonElement jsonElement4 = (JsonElement) jsonObject2.get((Object) "providerType");
            JsonPrimitive jsonPrimitive = jsonElement4 instanceof JsonPrimitive ? (JsonPrimitive) jsonElement4 : null;
            String contentOrNull = jsonPrimitive != null ? JsonElementKt.getContentOrNull(jsonPrimitive) : null;
            // Only a present, non-null string outside the known set is relabelled. Example:
            // providerType "foo" is logged and replaced with "unsupported" while the entry's other
            // fields stay. A missing type is left for the decode check below.
            if (contentOrNull != null && !set.contains(contentOrNull)) {
                Logger3 logger3 = Logger3.INSTANCE;
                JsonElement jsonElement5 = (JsonElement) jsonObject2.get((Object) "id");
                JsonPrimitive jsonPrimitive2 = jsonElement5 != null ? JsonElementKt.getJsonPrimitive(jsonElement5) : null;
                logger3.iTagged("Restore", FormatUtils.formatMessage("[Restore] provider instance ", jsonPrimitive2 != null ? JsonElementKt.getContentOrNull(jsonPrimitive2) : null, ": unknown providerType '", contentOrNull, "' — importing as unsupported"));
                jsonObject2 = new JsonObject(MapUtils.plusPair(jsonObject2, new Pair("providerType", JsonElementKt.JsonPrimitive("unsupported"))));
            }
            // Decoding is only a validity check; the raw object is what gets kept.
            Object decoded;
            try {
                decoded = (ProviderInstance) JsonConfig3.JSON.decodeFromJsonElement(ProviderInstance.Companion.serializer(), jsonObject2);
            } catch (Throwable th) {
                decoded = ResultKt.toFailure(th);
            }
            // Only the raw object (relabelled or not) is kept, so fields the decoder would not
            // read survive into the final decode.
            if (!(decoded instanceof kotlin.Result.Failure)) {
                arrayList2.add(jsonObject2);
                continue;
            }
            i++;
            Logger3 logger32 = Logger3.INSTANCE;
            Throwable failure = ResultWrapper.exceptionOrNull(decoded);
            // A dropped entry is counted and its decode error message logged, and parsing
            // continues with the next entry.
            ComposerUtils.logMessage("[Restore] provider instance dropped (undecodable): ", failure != null ? failure.getMessage() : null, logger32, "Restore");
        }
        // Every other top-level key is kept; only "instances" is replaced by the surviving
        // entries.
        JsonObject restored = new JsonObject(MapUtils.plusPair(jsonObject, new Pair("instances", new JsonArray(arrayList2))));
        return new ParsedInstances((ProviderConfig) JsonConfig3.JSON.decodeFromJsonElement(ProviderConfig.Companion.serializer(), restored), i);
    }

    /**
     * Flag bits in i pick defaults: bit value 2 replaces j with a fixed constant and 4 replaces f
     * with positive infinity. Example: i = 6 ignores both j and f; i = 0 uses both as given.
     */
    public static SizedRange createSizedRange(List list, long j, float f, int i) {
        long j2;
        float f2;
        if ((i & 2) != 0) {
            j2 = 9205357640488583168L;
        } else {
            j2 = j;
        }
        if ((i & 4) != 0) {
            f2 = Float.POSITIVE_INFINITY;
        } else {
            f2 = f;
        }
        return new SizedRange(list, j2, f2, 0);
    }

    /**
     * Flag bits in i pick defaults: bit value 2 sets the first value to 0 and 4 sets the second to
     * positive infinity. Both longs pack 0 in the high half and the chosen value in the low half.
     * Example: f = 10, f2 = 50, i = 0 packs 10 and 50; i = 4 packs 10 and infinity.
     */
    public static LinearGradientBrush rangeWithSpacing(List list, float f, float f2, int i) {
        float f3;
        float f4;
        if ((i & 2) != 0) {
            f3 = 0.0f;
        } else {
            f3 = f;
        }
        if ((i & 4) != 0) {
            f4 = Float.POSITIVE_INFINITY;
        } else {
            f4 = f2;
        }
        return new LinearGradientBrush(list, null, ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L), ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L), 0);
    }

    /**
     * Reads the fixed key "memoryEnabled" only. Exactly "true" or "false" give a Boolean; any
     * other content, such as "TRUE" or a JSON null (content "null"), and any non-primitive value
     * give null, as does a missing key.
     */
    public static final Boolean getBooleanField(JsonObject jsonObject) {
        JsonDefaults defaults = JsonConstants.COMPANION;
        JsonElement jsonElement = (JsonElement) jsonObject.get((Object) "memoryEnabled");
        if (jsonElement == null) {
            return null;
        }
        try {
            String content = JsonElementKt.getJsonPrimitive(jsonElement).getContent();
            AppUtilsKt2.checkParameterNotNull(content, "<this>");
            if (content.equals("true")) {
                return true;
            }
            if (content.equals("false")) {
                return false;
            }
            throw new IllegalArgumentException("The string doesn't represent a boolean value: ".concat(content));
        } catch (Throwable th) {
            ResultKt.toFailure(th);
            return null;
        }
    }

    // Appends the backing file's modification time so a changed file gets a new URL.
    public static final String withFileTimestamp(String str) {
        String withoutScheme = StringUtils.removePrefix(str, "aether://");
        String after3 = StringUtils.substringBefore('?', withoutScheme, withoutScheme);
        try {
            after3 = URLDecoder.decode(after3, "UTF-8");
        } catch (Throwable unused) {
        }
        String fullPath = Strings.joinPath("/var/aether/", after3);
        long j = 0;
        try {
            FileLocator fileLocator = FileLocator.INSTANCE;
            File locate = FileLocator.locate(fullPath);
            if (locate != null) {
                j = locate.lastModified();
            }
        } catch (Throwable unused2) {
        }
        // The original string, scheme included, is extended, so callers get back the URL they
        // passed with the stamp added.
        return str + "?mt=" + j;
    }

    /**
     * Parses the primitive's content as an int, so quoted "42" and bare 42 both give 42. Values
     * such as "3.5", numbers outside the int range and non-primitive values give null, as does a
     * missing key.
     */
    public static final Integer getIntField(JsonObject jsonObject, String str) {
        JsonDefaults defaults = JsonConstants.COMPANION;
        JsonElement jsonElement = (JsonElement) jsonObject.get((Object) str);
        if (jsonElement == null) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(JsonElementKt.getJsonPrimitive(jsonElement).getContent()));
        } catch (Throwable th) {
            ResultKt.toFailure(th);
            return null;
        }
    }

    // Lifts the fields of a nested "session" object to the top level.
    public static final JsonObject flattenSession(JsonObject jsonObject) {
        JsonDefaults defaults = JsonConstants.COMPANION;
        JsonElement sessionElement = (JsonElement) jsonObject.get((Object) "session");
        JsonObject jsonObject2 = sessionElement instanceof JsonObject ? (JsonObject) sessionElement : null;
        if (jsonObject2 == null) {
            return jsonObject;
        }
        Map map = jsonObject;
        AbstractMap linkedHashMap = new LinkedHashMap();
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!AppUtilsKt2.objectsEqual((String) entry.getKey(), "session")) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return new JsonObject(MapUtils.plusMap(linkedHashMap, jsonObject2));
    }

    /**
     * A linear scan returns the first Category whose kind matches key exactly, case included; it
     * returns null when none does.
     */
    public static Category findByValue(String key) {
        Category category;
        AppUtilsKt2.checkParameterNotNull(key, "key");
        EnumEntries l = Category.ENTRIES;
        IndexedIterator it = new IndexedIterator(0, l);
        while (true) {
            if (!it.hasNext()) {
                category = null;
                break;
            }
            category = (Category) it.next();
            if (category.kind.equals(key)) {
                break;
            }
        }
        return category;
    }

    public static ConnectorStatus findStatusByName(String str) {
        ConnectorStatus connectorStatus;
        IndexedIterator it = new IndexedIterator(0, ConnectorStatus.ENTRIES);
        while (true) {
            if (!it.hasNext()) {
                connectorStatus = null;
                break;
            }
            connectorStatus = (ConnectorStatus) it.next();
            if (connectorStatus.kind.equals(str)) {
                break;
            }
        }
        // An unmatched or null name falls back to MODIFIED, so callers always receive a status.
        return connectorStatus == null ? ConnectorStatus.MODIFIED : connectorStatus;
    }

    /**
     * Lazily creates the shared store: the check inside the lock stops two threads that both saw
     * null from building two instances. The application context is stored, so an Activity passed
     * in is not kept alive by the store.
     */
    public BrowserHistoryStore kindCache(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        BrowserHistoryStore store = BrowserHistoryStore.instance;
        if (store == null) {
            synchronized (this) {
                store = BrowserHistoryStore.instance;
                if (store == null) {
                    Context applicationContext = context.getApplicationContext();
                    AppUtilsKt2.requireNonNullNamed(applicationContext, "getApplicationContext(...)");
                    store = new BrowserHistoryStore(applicationContext);
                    BrowserHistoryStore.instance = store;
                }
            }
        }
        return store;
    }

    public PrefsStore2 getPrefsStore(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        PrefsStore2 store = PrefsStore2.INSTANCE;
        if (store == null) {
            synchronized (this) {
                store = PrefsStore2.INSTANCE;
                if (store == null) {
                    Context applicationContext = context.getApplicationContext();
                    AppUtilsKt2.requireNonNullNamed(applicationContext, "getApplicationContext(...)");
                    store = new PrefsStore2(applicationContext);
                    // initialize runs before the store is placed in INSTANCE, so the fast path
                    // above only ever sees a store that has been through it.
                    PrefsStore2.initialize(store);
                    PrefsStore2.INSTANCE = store;
                }
            }
        }
        return store;
    }

    public AppDatabase getDatabase(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        AppDatabase database = AppDatabase.INSTANCE;
        if (database == null) {
            synchronized (this) {
                database = AppDatabase.INSTANCE;
                if (database == null) {
                    Context applicationContext = context.getApplicationContext();
                    AppUtilsKt2.requireNonNullNamed(applicationContext, "getApplicationContext(...)");
                    DatabaseBuilder buildDatabase = AppUtils2.buildDatabase(applicationContext, AppDatabase.class, "aether.db");
                    // Forward steps cover every version from 1 to 39, and reverse steps cover
                    // every version from 39 back down to 11; a new schema version needs its steps
                    // added here for existing database files to move to it.
                    buildDatabase.addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10, AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_11, AppDatabase.MIGRATION_12_13, AppDatabase.MIGRATION_13_12, AppDatabase.MIGRATION_13_14, AppDatabase.MIGRATION_14_13, AppDatabase.MIGRATION_14_15, AppDatabase.MIGRATION_15_14, AppDatabase.MIGRATION_15_16, AppDatabase.MIGRATION_16_15, AppDatabase.MIGRATION_16_17, AppDatabase.MIGRATION_17_16, AppDatabase.MIGRATION_17_18, AppDatabase.MIGRATION_18_17, AppDatabase.MIGRATION_18_19, AppDatabase.MIGRATION_19_18, AppDatabase.MIGRATION_19_20, AppDatabase.MIGRATION_20_19, AppDatabase.MIGRATION_20_21, AppDatabase.MIGRATION_21_20, AppDatabase.MIGRATION_21_22, AppDatabase.MIGRATION_22_21, AppDatabase.MIGRATION_22_23, AppDatabase.MIGRATION_23_22, AppDatabase.MIGRATION_23_24, AppDatabase.MIGRATION_24_23, AppDatabase.MIGRATION_24_25, AppDatabase.MIGRATION_25_24, AppDatabase.MIGRATION_25_26, AppDatabase.MIGRATION_26_25, AppDatabase.MIGRATION_26_27, AppDatabase.MIGRATION_27_26, AppDatabase.MIGRATION_27_28, AppDatabase.MIGRATION_28_27, AppDatabase.MIGRATION_28_29, AppDatabase.MIGRATION_29_28, AppDatabase.MIGRATION_29_30, AppDatabase.MIGRATION_30_29, AppDatabase.MIGRATION_30_31, AppDatabase.MIGRATION_31_30, AppDatabase.MIGRATION_31_32, AppDatabase.MIGRATION_32_31, AppDatabase.MIGRATION_32_33, AppDatabase.MIGRATION_33_32, AppDatabase.MIGRATION_33_34, AppDatabase.MIGRATION_34_33, AppDatabase.MIGRATION_34_35, AppDatabase.MIGRATION_35_34, AppDatabase.MIGRATION_35_36, AppDatabase.MIGRATION_36_35, AppDatabase.MIGRATION_36_37, AppDatabase.MIGRATION_37_36, AppDatabase.MIGRATION_37_38, AppDatabase.MIGRATION_38_37, AppDatabase.MIGRATION_38_39, AppDatabase.MIGRATION_39_38);
                    BaseDatabase built = buildDatabase.build();
                    AppUtils7 appUtils7 = AppDatabase.SCHEMA_CONFIG;
                    // INSTANCE is set only after build returns, so a build failure leaves it null
                    // and the next call tries again.
                    AppDatabase.INSTANCE = (AppDatabase) built;
                    database = (AppDatabase) built;
                }
            }
        }
        return database;
    }

    /**
     * All the ArrangementStrategy members here ignore their arguments and report zero for every
     * spacing and size, whatever kind holds.
     */
    @Override
    public long computeSpacing(float f) {
        return 0L;
    }

    @Override
    public Object createSettingsElement(SemanticsOwner semanticsOwner) {
        // The owner's factory is called again on every call; nothing is cached here.
        return semanticsOwner.factory.invoke();
    }

    @Override
    public float intrinsicSize() {
        return 0.0f;
    }

    @Override
    public float measureSpacing(float f, float f2) {
        return 0.0f;
    }

    @Override
    public float sizeOf(long j, float f) {
        return 0.0f;
    }

    @Override
    public float spacedSize(float f, float f2, long j) {
        return 0.0f;
    }
}
