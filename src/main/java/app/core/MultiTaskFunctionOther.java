// Cases 0, 1, 2, 3, 4, 5, 6, 7 and the default of MultiTaskFunction (app/core/MultiTaskFunction.java, an R8-merged function
// reference class behind a caseId switch). No file in the build constructs them, and each needs classes or members
// that no file holds: 3 and 4 (InstanceUtils::resolveModelsByIds, which waits in InstanceUtilsOther for
// ModelConfig.DEFAULT and ModelDisplayNames); 0 a chat session's pause and handle closing (ChatSession, CacheTask, RangeSet, DispatchTarget,
// CloseHandleJob); 1 a pack's parse (PackParser, PackRecord, IndexRangeIterator, IndexProgressionIterator,
// CatalogSource); 2 a cancel handler (CancelHandlerBase); 5 a preset's models
// (ModelConfig.BUILTIN_PRIMARY/BUILTIN_SECONDARY); 6 a remote's secret (SecretObscurer, RcloneRpc); 7 Compose's text
// context menu shown at a pointer position (OffsetTracker, OffsetListener, OffsetCallback, OffsetJob,
// DefaultSpecs.primarySpec, CoroutineLaunchers: library code, built only by PointerGestureHandler, itself R8-merged
// Compose gesture code that stays out); the default is Compose text-field key handling (KeyHandler, KeyEventHolder,
// DeadKeyState, TextInput, EditorValue, SelectionRanges, UndoTracker, PendingRefresh: library code). They belong to
// MultiTaskFunction and move back there, bodies unchanged but for name joins, once these exist.
// Its case 7 (foundation's TextContextMenuGestureNode.tryShowContextMenu) and default (foundation's text-field key
// handling) are library copies: they moved on, unchanged, to MultiTaskFunctionLibraryCopies.java.
package app.core;
import kotlin.ranges.IntRange;
import androidx.compose.ui.geometry.Offset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.Pair;

/**
 * A one-argument function object whose caseId picks one of several unrelated bodies, each casting
 * the argument and the stored receiver to the types that case expects. Cases 3 and 4 both resolve
 * an id list into models, and case 5 maps ids to model configs with duplicates dropped. Case 0
 * pauses a chat session, or closes its open handles and resumes it. Case 1 parses a pack catalog
 * from JSON, case 2 cancels with the given throwable and case 6 sends a secret to an RPC. Cases
 * with nothing to return give Unit, and a parse or RPC failure comes back as null rather than
 * being thrown.
 */
public final class MultiTaskFunctionOther extends NativeCallableRef implements UnaryFunction {
    /**
     * Set once in the constructor and switched on at every invoke, so one instance always runs the
     * same case.
     */
    public final int caseId;

    /**
     * The arguments reach the superclass in a different order than they arrive here: flags moves
     * ahead of owner and receiver.
     */
    public MultiTaskFunctionOther(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, flags, owner, receiver, name, signature);
        this.caseId = caseId;
    }

    /**
     * The receiver is the object bound at construction, and each case casts it afresh.
     */
    @Override
    public final Object invoke(Object p0) {
        // Returned by cases 0 and 2, which produce no value of their own.
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 3: {
                List ids = (List) p0;
                // Throws when the list is null, before the receiver is touched.
                AppUtilsKt2.checkParameterNotNull(ids, "p0");
                ((InstanceUtils) this.receiver).getClass();
                // The receiver is only null-checked; the result comes from the static resolver
                // alone.
                return InstanceUtils.resolveModelsByIds(ids);
            }
            // This case runs the same body as case 3, so either id gives the same result for the
            // same list.
            case 4: {
                List ids = (List) p0;
                AppUtilsKt2.checkParameterNotNull(ids, "p0");
                ((InstanceUtils) this.receiver).getClass();
                return InstanceUtils.resolveModelsByIds(ids);
            }
            case 0: {
                // Unboxing means a null argument throws here.
                boolean booleanValue = (Boolean) p0;
                ChatSession chatSession = (ChatSession) this.receiver;
                // True only pauses; the handle set is left as it is.
                if (booleanValue) {
                    chatSession.pause();
                } else {
                    CacheTask cache = chatSession.cache;
                    RangeSet handles = chatSession.handles;
                    // With no cache, no close jobs are launched, but the handles are still cleared
                    // and the session resumed below.
                    if (cache != null) {
                        // walks every occupied slot of the set, eight control bytes per group
                        Object[] elements = handles.elements;
                        long[] metadata = handles.metadata;
                        // A metadata array of length 0 or 1 gives a negative value here, so the
                        // walk is skipped entirely.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // A group is skipped only when every one of its eight control
                                // bytes has its top bit set and the next bit clear.
                                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // For group < lastGroup, ~(group - lastGroup) is non-negative,
                                    // so >>> 31 gives 0 and all 8 slots are walked; at group ==
                                    // lastGroup, ~0 is -1, >>> 31 gives 1 and only 7 are walked.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The low byte is the current slot's control byte, and a
                                        // value under 128 marks an occupied slot.
                                        if ((word & 0xffL) < 128L) {
                                            // A slot's element sits at group * 8 + slot, so group
                                            // 2, slot 3 reads element 19.
                                            DispatchTarget target = (DispatchTarget) elements[(group << 3) + slot];
                                            // One close job is launched per handle on the
                                            // session's scope; launch does not wait for it, so
                                            // closing is not finished when this case returns.
                                            CoroutineLaunchers.launch(chatSession.coroutineScope(), null, null, new CloseHandleJob(chatSession, target, null), 3);
                                        }
                                        // Moves the next slot's control byte into the low eight
                                        // bits.
                                        word >>= 8;
                                    }
                                    // Only the last group walks fewer than 8 slots, so this ends
                                    // the loop after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                // Also ends the walk at the last group when that group was skipped
                                // as empty.
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // Clearing happens whether or not close jobs were launched.
                    handles.clear();
                    chatSession.resume();
                }
                return unit;
            }
            case 1: {
                String json = (String) p0;
                AppUtilsKt2.checkParameterNotNull(json, "p0");
                ((PackParser) this.receiver).getClass();
                Object value;
                try {
                    // A missing or non-array "packs" becomes an empty array, giving an empty
                    // catalog rather than an error.
                    JSONArray optJSONArray = new JSONObject(json).optJSONArray("packs");
                    JSONArray jSONArray = optJSONArray != null ? optJSONArray : new JSONArray();
                    // Indices run from 0 up to length - 1, and are empty when length is 0.
                    IntRange indices = RangeUtils.rangeUntil(0, jSONArray.length());
                    ArrayList arrayList = new ArrayList();
                    Iterator it = indices.iterator();
                    while (((IndexRangeIterator) it).hasNext) {
                        JSONObject optJSONObject = jSONArray.optJSONObject(((IndexProgressionIterator) it).nextInt());
                        PackRecord packRecord;
                        // Entries that are not JSON objects become null and are dropped at the add
                        // below.
                        if (optJSONObject == null) {
                            packRecord = null;
                        } else {
                            JSONArray optJSONArray2 = optJSONObject.optJSONArray("versions");
                            if (optJSONArray2 == null) {
                                optJSONArray2 = new JSONArray();
                            }
                            IntRange versionIndices = RangeUtils.rangeUntil(0, optJSONArray2.length());
                            ArrayList arrayList2 = new ArrayList();
                            Iterator it2 = versionIndices.iterator();
                            while (((IndexRangeIterator) it2).hasNext) {
                                JSONObject optJSONObject2 = optJSONArray2.optJSONObject(((IndexProgressionIterator) it2).nextInt());
                                PackVersionInfo packVersionInfo;
                                if (optJSONObject2 == null) {
                                    packVersionInfo = null;
                                } else {
                                    // optString returns an empty string for a missing key, so
                                    // version is never null, only possibly empty.
                                    String optString = optJSONObject2.optString("version");
                                    AppUtilsKt2.requireNonNullNamed(optString, "optString(...)");
                                    String optString2 = optJSONObject2.optString("path");
                                    // Blank optional strings are stored as null, so callers test
                                    // for null and never for an empty string.
                                    String str = StringUtils.isNullOrBlank(optString2) ? null : optString2;
                                    String optString3 = optJSONObject2.optString("manifestSha256");
                                    String str2 = StringUtils.isNullOrBlank(optString3) ? null : optString3;
                                    String optString4 = optJSONObject2.optString("archive");
                                    String str3 = StringUtils.isNullOrBlank(optString4) ? null : optString4;
                                    String optString5 = optJSONObject2.optString("archiveSha256");
                                    String str4 = StringUtils.isNullOrBlank(optString5) ? null : optString5;
                                    // archiveBytes is null only when the key is absent; a present
                                    // but non-numeric value reads as 0.
                                    Long archiveBytes = optJSONObject2.has("archiveBytes") ? Long.valueOf(optJSONObject2.optLong("archiveBytes")) : null;
                                    String optRiskLevel = optJSONObject2.optString("riskLevel");
                                    String riskLevel = StringUtils.isNullOrBlank(optRiskLevel) ? null : optRiskLevel;
                                    packVersionInfo = new PackVersionInfo(optString, str, str2, str3, str4, archiveBytes, riskLevel);
                                }
                                if (packVersionInfo != null) {
                                    arrayList2.add(packVersionInfo);
                                }
                            }
                            // A missing packId becomes an empty string, so the record is still
                            // kept.
                            String optString6 = optJSONObject.optString("packId");
                            AppUtilsKt2.requireNonNullNamed(optString6, "optString(...)");
                            String optString7 = optJSONObject.optString("latest");
                            if (StringUtils.isNullOrBlank(optString7)) {
                                optString7 = null;
                            }
                            // A pack with no availability field gets the default shown here.
                            String optString8 = optJSONObject.optString("availability", "CANDIDATE_NOT_LISTED");
                            AppUtilsKt2.requireNonNullNamed(optString8, "optString(...)");
                            String optString9 = optJSONObject.optString("riskLevel");
                            String packRiskLevel = StringUtils.isNullOrBlank(optString9) ? null : optString9;
                            // Missing price fields default to 0 cents and the currency given on
                            // the next line.
                            int amountCents = optJSONObject.optInt("amountCents", 0);
                            String currency = optJSONObject.optString("currency", "CNY");
                            AppUtilsKt2.requireNonNullNamed(currency, "optString(...)");
                            // The version list may be empty when "versions" is missing or holds no
                            // objects.
                            packRecord = new PackRecord(optString6, optString7, optString8, packRiskLevel, amountCents, currency, arrayList2);
                        }
                        if (packRecord != null) {
                            arrayList.add(packRecord);
                        }
                    }
                    value = new CatalogSource(arrayList);
                } catch (Throwable th) {
                    // Any throwable, such as invalid JSON reaching the JSONObject constructor, is
                    // wrapped as a failure instead of escaping.
                    value = ComposeSupport.toFailure(th);
                }
                // A failure yields null, so callers cannot tell bad JSON from other errors.
                if (!(value instanceof Failure)) {
                    return (CatalogSource) value;
                }
                return null;
            }
            // The argument is cast to Throwable and handed to the receiver's cancel.
            case 2:
                ((CancelHandlerBase) this.receiver).cancel((Throwable) p0);
                return unit;
            case 5: {
                List ids = (List) p0;
                AppUtilsKt2.checkParameterNotNull(ids, "p0");
                ((InstanceUtils) this.receiver).getClass();
                List models;
                // An empty id list gives the preset's default models instead of an empty result.
                if (ids.isEmpty()) {
                    List allProviders = ProviderCatalog.ALL_PROVIDERS;
                    models = ProviderCatalog.defaultModelsFor(PresetChoice.privirenCloud);
                } else {
                    int collectionSizeOrDefault = CollectionSizes.collectionSizeOrDefault(ids, 10);
                    ArrayList arrayList5 = new ArrayList(collectionSizeOrDefault);
                    for (String id : (List<String>) ids) {
                        ModelConfig.Companion.getClass();
                        AppUtilsKt2.checkParameterNotNull(id, "id");
                        ModelConfig modelConfig = ModelConfig.BUILTIN_PRIMARY;
                        // Each id is matched first against the primary built-in, then the
                        // secondary, and only then gets a new config.
                        if (!id.equals(modelConfig.id)) {
                            modelConfig = ModelConfig.BUILTIN_SECONDARY;
                            if (!id.equals(modelConfig.id)) {
                                // An unknown id is used for both of the first two fields.
                                modelConfig = new ModelConfig(id, id, "Example Cloud", null, null, null, null, null, null, 2040);
                            }
                        }
                        arrayList5.add(modelConfig);
                    }
                    // Keeps the first config for each id; for ids x, y, x the result holds x then
                    // y.
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList6 = new ArrayList();
                    for (Object item : arrayList5) {
                        if (hashSet.add(((ModelConfig) item).id)) {
                            arrayList6.add(item);
                        }
                    }
                    models = arrayList6;
                }
                return models;
            }
            case 6: {
                String clear = (String) p0;
                AppUtilsKt2.checkParameterNotNull(clear, "p0");
                ((SecretObscurer) this.receiver).getClass();
                try {
                    // The input string travels under the "clear" key of the request map.
                    RcloneRpc.INSTANCE.call("core/obscure", MapUtils.mapOf(new Pair("clear", clear)));
                    // the call's result is not used; this path always ends in the catch below
                    throw null;
                } catch (Throwable th) {
                    // Any failure is converted and dropped, so this case gives null to its caller.
                    ComposeSupport.toFailure(th);
                    return null;
                }
            }
            // case 7: moved to MultiTaskFunctionLibraryCopies.java (foundation's TextContextMenuGestureNode.tryShowContextMenu)
            // default: moved to MultiTaskFunctionLibraryCopies.java (foundation's TextFieldKeyInput.process key handling)
        }
    }
}
