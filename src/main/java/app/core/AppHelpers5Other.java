// Members of AppHelpers5 (app/core/AppHelpers5.java) that wait for classes still missing or out of the build.
// They belong to AppHelpers5 and move back there, bodies unchanged but for name joins, once what they wait for
// compiles; their callers keep calling AppHelpers5.X and stay out until then. AppHelpers5 implements
// StreamSource, PathResolver and Closeable2 again once createStream and resolve move back:
// - createLeadingAudioPart, createTrailingAudioPart: a ModelConfig of the eleven-field shape these default-mask
//   calls were made for (the current one has ten);
// - createTrackedEntry, createProviderEntry, findComposeViewForViewHolder: ViewInsetsHolder, TypedInsets,
//   FixedInsets, InsetsBounds, MediaIcons.java (out), BranchLambda.java (out), the Composer join;
// - unpackShortField: ShortPacking;
// - createViewModelProvider: HasState.java, ProxyFactory.java, ChatStateProvider.java,
//   ViewModelProviderHelper.java (out), ViewModelFactory;
// - parseJsonStringList: IntSpan, IntProgressionIterator, IntStepIterator, EmptyList, ResultWrapper.java (out);
// - findOrDefaultOther, findByWire: EnumValues with TaskKind.entries, WireKind;
// - prefs: PrefsStore, Failure.java (out);
// - buildCandidateList, findMatchingEntry: ProviderCatalogEntry;
// - createStream (StreamSource): ValueStream, StreamRequest, Dispatcher, StreamProducer; resolve
//   (PathResolver.java, out): QuestionContext, ContinuationState6; constructor(SetupParams): SetupParams.
package app.core;
import kotlin.enums.EnumEntries;

import android.content.Context;
import android.view.View;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import org.json.JSONArray;
import androidx.compose.runtime.Composer;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgressionIterator;

/**
 * Gathers helpers that build model configurations, inset entries and a view-model provider, look
 * up enum kinds and provider catalog entries by string, parse a JSON array into strings, lazily
 * open a preferences store, and answer stream and question requests. Most methods stand alone;
 * buildCandidateList calls findMatchingEntry to pick the catalog entry whose URL patterns match a
 * provider's base URL, then wraps each of its models. prefs and findComposeViewForViewHolder share
 * process-wide state, PrefsStore.instance and the ViewInsetsHolder.byView map, and each reads and
 * fills it under a lock. resolve branches on switch_field, which the SetupParams constructor sets.
 */
public abstract class AppHelpers5Other {
    /**
     * Builds a ModelConfig from the three strings, with a one-element list holding "audio" in the
     * eighth position and 1528 passed unchanged as the last argument.
     */
    public static final ModelConfig createLeadingAudioPart(AppHelpers5 appHelper, String str, String str2, String gifUrl) {
        return new ModelConfig(str, str2, gifUrl, null, null, null, null, ListFactory2.of("audio"), null, 1528);
    }

    /**
     * Returns a new TypedInsets built straight from the index and name.
     */
    public static final TypedInsets createTrackedEntry(int i, String str) {
        WeakHashMap weakHashMap = ViewInsetsHolder.byView;
        return new TypedInsets(i, str);
    }

    /**
     * Differs from createLeadingAudioPart in two ways: the "audio" list goes one position later,
     * in the ninth slot, and 1016 is passed last.
     */
    public static final ModelConfig createTrailingAudioPart(AppHelpers5 appHelper, String str, String str2, String str3) {
        return new ModelConfig(str, str2, str3, null, null, null, null, null, ListFactory2.of("audio"), 1016);
    }

    /**
     * Extracts 15-bit field number index by shifting right 15 bits per field and masking with
     * 32767, which is fifteen one bits. For example, index 2 shifts by 30, so bits 30 to 44 come
     * back as a value from 0 to 32767. Only indices 0 through 3 lie wholly inside the 64-bit long.
     */
    public static final int unpackShortField(int index, long packedLong) {
        int marker = ShortPacking.initToken;
        return (int) ((packedLong >> (index * 15)) & 32767);
    }

    /**
     * Builds FixedInsets from InsetsBounds.EMPTY, converted by MediaIcons.convertBounds, paired
     * with str.
     */
    public static final FixedInsets createProviderEntry(int i, String str) {
        WeakHashMap weakHashMap = ViewInsetsHolder.byView;
        InsetsBounds bounds = InsetsBounds.EMPTY;
        return new FixedInsets(MediaIcons.convertBounds(bounds), str);
    }

    /**
     * The bit with value 2 in i marks the factory as defaulted. In that case the factory comes
     * from the owner when it is a ChatStateProvider, otherwise from ProxyFactory.DEFAULT_FACTORY.
     * The extras likewise come from a ChatStateProvider's history, else FallbackElement.INSTANCE.
     * Example: i = 2 with a plain HasState yields DEFAULT_FACTORY and FallbackElement.INSTANCE
     * around hasState.getState().
     */
    public static ViewModelProviderHelper createViewModelProvider(HasState hasState, ProxyFactory proxyFactory, int i) {
        ViewModelFactory factory = proxyFactory;
        if ((i & 2) != 0) {
            AppUtilsKt2.checkParameterNotNull(hasState, "owner");
            factory = hasState instanceof ChatStateProvider ? ((ChatStateProvider) hasState).getFactory() : ProxyFactory.DEFAULT_FACTORY;
        }
        AppUtilsKt2.checkParameterNotNull(hasState, "owner");
        CreationExtras fallbackElement;
        if (hasState instanceof ChatStateProvider) {
            fallbackElement = ((ChatStateProvider) hasState).getHistory();
        } else {
            fallbackElement = FallbackElement.INSTANCE;
        }
        AppUtilsKt2.checkParameterNotNull(hasState, "owner");
        AppUtilsKt2.checkParameterNotNull(factory, "factory");
        AppUtilsKt2.checkParameterNotNull(fallbackElement, "extras");
        return new ViewModelProviderHelper(hasState.getState(), factory, fallbackElement);
    }

    /**
     * Reads the current View from LocalView, finds or creates its ViewInsetsHolder in the shared
     * map, and registers a disposable effect tied to that holder.
     */
    public static ViewInsetsHolder findComposeViewForViewHolder(Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        WeakHashMap weakHashMap = ViewInsetsHolder.byView;
        ViewInsetsHolder holder;
        // Lookup and insert happen under the map's lock, so concurrent callers for the same view
        // get one holder.
        synchronized (weakHashMap) {
            Object existing = weakHashMap.get(view);
            if (existing == null) {
                existing = new ViewInsetsHolder(view);
                weakHashMap.put(view, existing);
            }
            holder = (ViewInsetsHolder) existing;
        }
        // The non-short-circuit | makes both changed calls run, so the composer records both keys.
        // The effect lambda is rebuilt when either key differs from the last composition, or when
        // the slot still holds the ThemeDefaults2.defaultSpacing sentinel; otherwise the
        // remembered lambda is reused.
        boolean changed = composer.changed(holder) | composer.changed(view);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ThemeDefaults2.defaultSpacing) {
            remembered = new BranchLambda(holder, 27, view);
            composer.updateRememberedValue(remembered);
        }
        CoroutineLauncher.disposableEffect(holder, (UnaryFunction) remembered, composer);
        return holder;
    }

    /**
     * Parses JSON array text into a list of its elements, each read with getString. Any throwable,
     * such as one from malformed text, makes the method return the shared empty list instead.
     */
    public static List parseJsonStringList(String jsonString) {
        Object result;
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            IntSpan indices = AetherUiKt.rangeUntil(0, jsonArray.length());
            // Capacity comes from the index range when its size is known, and 10 otherwise.
            ArrayList list = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(indices, 10));
            result = list;
            Iterator iterator = indices.iterator();
            while (((IntProgressionIterator) iterator).hasNext) {
                list.add(jsonArray.getString(((IntStepIterator) iterator).nextInt()));
            }
        } catch (Throwable th) {
            result = ComposeSupport.toFailure(th);
        }
        // The catch stores a failure in result, so a non-null exception here means parsing stopped
        // part way, and the partly filled list is dropped.
        if (ResultWrapper.exceptionOrNull(result) != null) {
            return EmptyList.INSTANCE;
        }
        return (List) result;
    }

    /**
     * Trims str and returns the first TaskKind whose wire equals the trimmed text. It falls back
     * to TaskKind.OTHER when nothing matches or str is null. The trim is recomputed for each
     * entry. Example: "  x " matches an entry whose wire is "x".
     */
    public static TaskKind findOrDefaultOther(String str) {
        EnumEntries enumValues = TaskKind.entries;
        enumValues.getClass();
        Iterator elementIterator = enumValues.iterator();
        Object match;
        while (true) {
            boolean hasNext = elementIterator.hasNext();
            // match is reset to null on each pass, so running out of entries leaves null, which
            // later selects OTHER; a null str also keeps match null, and equals then never
            // succeeds.
            match = null;
            if (!hasNext) {
                break;
            }
            Object candidate = elementIterator.next();
            String wire = ((TaskKind) candidate).wire;
            if (str != null) {
                match = StringUtils.trim(str).toString();
            }
            if (wire.equals(match)) {
                match = candidate;
                break;
            }
        }
        TaskKind kind = (TaskKind) match;
        return kind == null ? TaskKind.OTHER : kind;
    }

    /**
     * Makes an exact, case-sensitive comparison with each WireKind's wire, without trimming.
     * Unlike findOrDefaultOther, it returns null when nothing matches.
     */
    public static WireKind findByWire(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "wire");
        EnumEntries enumValues = WireKind.entries;
        enumValues.getClass();
        Iterator elementIterator = enumValues.iterator();
        while (elementIterator.hasNext()) {
            Object next = elementIterator.next();
            if (((WireKind) next).wire.equals(str)) {
                return (WireKind) next;
            }
        }
        return null;
    }

    /**
     * Lazily initialises PrefsStore.instance with a double check. The unlocked read returns a
     * cached store without locking, and the second read under the lock keeps two callers from both
     * opening the file.
     */
    public PrefsStore prefs(Context context) {
        PrefsStore prefsStore = PrefsStore.instance;
        if (prefsStore != null) {
            return prefsStore;
        }
        PrefsStore result;
        synchronized (this) {
            result = PrefsStore.instance;
            if (result == null) {
                Object attempt;
                try {
                    // The file sits in the application context's files directory under a fixed
                    // name.
                    File file = new File(context.getApplicationContext().getFilesDir(), "voice-correction.db");
                    PrefsStore opened = new PrefsStore(file);
                    attempt = opened;
                    // A store whose database stayed null counts as a failed open, just like a
                    // thrown error. Neither case is cached, so this call returns null and a later
                    // call tries again.
                    if (opened.database == null) {
                        attempt = null;
                    }
                } catch (Throwable th) {
                    attempt = ComposeSupport.toFailure(th);
                }
                PrefsStore value = (PrefsStore) (attempt instanceof Failure ? null : attempt);
                if (value != null) {
                    PrefsStore.instance = value;
                    result = value;
                }
            }
        }
        return result;
    }

    /**
     * Turns each model of the matching catalog entry into a ModelEntry3 tagged with the provider
     * id. When no entry matches, including for a null or empty URL, it returns the empty list.
     */
    public static List buildCandidateList(ProviderInstance providerInstance) {
        ProviderCatalogEntry catalogEntry = findMatchingEntry(providerInstance.customBaseURL);
        if (catalogEntry == null) {
            return EmptyList.INSTANCE;
        }
        Iterable models = catalogEntry.models;
        ArrayList arrayList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(models, 10));
        for (ModelConfig modelConfig : (Iterable<ModelConfig>) models) {
            arrayList.add(new ModelEntry3(providerInstance.id, modelConfig, null, false, false, null, null, 124));
        }
        return arrayList;
    }

    /**
     * Lower-cases the URL with Locale.ROOT, so matching does not vary with the device locale. It
     * returns the first entry in ProviderCatalogEntry.all that has a pattern contained in the URL.
     * Null or empty input returns null without scanning.
     */
    public static ProviderCatalogEntry findMatchingEntry(String str) {
        if (str != null) {
            String lowerCase = str.toLowerCase(Locale.ROOT);
            AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
            if (lowerCase.length() <= 0) {
                lowerCase = null;
            }
            if (lowerCase != null) {
                Iterator it = ProviderCatalogEntry.all.iterator();
                while (it.hasNext()) {
                    ProviderCatalogEntry entry = (ProviderCatalogEntry) it.next();
                    List patterns = entry.urlPatterns;
                    // Entries whose pattern list is empty are skipped.
                    if (patterns != null && patterns.isEmpty()) {
                        continue;
                    }
                    for (Object pattern : patterns) {
                        if (StringUtils.contains(lowerCase, (String) pattern, false)) {
                            return entry;
                        }
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    @Override
    public ValueStream createStream(StreamRequest request) {
        return new Dispatcher(new StreamProducer(request, null));
    }

    @Override
    public Object resolve(String question, QuestionContext seed) {
        switch (this.switch_field) {
            case 7:
                return new ContinuationState6("任务执行中不能向用户提问；请直接给出结果或说明缺什么。", false, null, null, null, null, null, null, false, null, false, 2044);
            default:
                throw new UnsupportedOperationException("v1: question not supported");
        }
    }

    /**
     * Sets switch_field to 10, so resolve on an instance built here takes the throwing default
     * branch.
     */
    public AppHelpers5(SetupParams params) {
        this.switch_field = 10;
    }
}
