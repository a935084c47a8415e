/*
 * Holds the table of free models and parses two kinds of JSON reply. freeModels maps model ids to
 * display labels, some of them blank, and freeModelIds is a separate ordered id list. parsePlan
 * finds the object carrying trialUsed, either at the top level or under error or data, and builds
 * a LiteEntitlement, using defaults for missing or invalid fields. parseError takes a message from
 * the error field, which may be a string or an object with code or message. Both methods return
 * null when the input is not valid JSON.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import kotlin.Pair;

public abstract class ModelCatalog2 {

    /**
     * Model id to display label. Several ids map to an empty label.
     */
    public static final Object freeModels;
    public static final List freeModelIds;

    static {
        freeModels = MapUtils.mapOf(new Pair[]{
                new Pair("free-chat", "免费对话（自动调度）"),
                new Pair("kilo-auto/free", "Kilo Auto（自动选模型）"),
                new Pair("nvidia/nemotron-3.5-super-vl:free", "Nemotron 3.5 Super VL"),
                new Pair("nvidia/nemotron-3.5-lightning:free", "Nemotron 3.5 Lightning"),
                new Pair("nvidia/nemotron-3-ultra-550b-a55b:free", "Nemotron 3 Ultra"),
                new Pair("nvidia/nemotron-3-nano-omni-30b-a3b-reasoning:free", "Nemotron 3 Nano Omni"),
                new Pair("reflection/beam-free", "Reflection Beam"),
                new Pair("stealth/glyph-cluster", "Stealth Glyph"),
                new Pair("dots-studio/dots-3-note-preview:free", "Dots 3 Note"),
                new Pair("openrouter/free", "OpenRouter Free"),
                new Pair("deepseek-v3.2:free", ""),
                new Pair("glm-5.3-flash:free", ""),
                new Pair("deepseek-v4-flash:free", ""),
                new Pair("glm-4.7-flash-heretic:free", "GLM-4.7 Flash Heretic（免费池）"),
                new Pair("ministral-3-14b-instruct:free", "Ministral 3 14B Instruct（免费池）"),
                new Pair("ministral-3b-2512:free", ""),
                new Pair("mythomax-l2-13b:free", ""),
                new Pair("qwen3-coder-30b-a3b-instruct:free", "Qwen3 Coder 30B A3B Instruct（免费池）"),
                new Pair("qwen3-next-80b-a3b-instruct:free", "Qwen3 Next 80B A3B Instruct（免费池）")
        });
        // Holds the first eleven keys of freeModels in the same order. The remaining eight map
        // entries are not in this list.
        freeModelIds = ListFactory.listOf(new String[]{"free-chat", "kilo-auto/free", "nvidia/nemotron-3.5-super-vl:free", "nvidia/nemotron-3.5-lightning:free", "nvidia/nemotron-3-ultra-550b-a55b:free", "nvidia/nemotron-3-nano-omni-30b-a3b-reasoning:free", "reflection/beam-free", "stealth/glyph-cluster", "dots-studio/dots-3-note-preview:free", "openrouter/free", "deepseek-v3.2:free"});
    }

    public static LiteEntitlement parsePlan(String jsonString) {
        Object lVar;
        // Any parse failure becomes a Failure instead of an exception, and the method then returns
        // null.
        try {
            lVar = new JSONObject(jsonString);
        } catch (Throwable th) {
            lVar = ComposeSupport.toFailure(th);
        }
        JSONObject jSONObject = (JSONObject) (lVar instanceof Failure ? null : lVar);
        if (jSONObject == null) {
            return null;
        }
        // The candidates are checked in order: top level, then error, then data. The first
        // non-null one that has a trialUsed key wins. For example, {"error":{"trialUsed":false}}
        // uses the error object. Missing sub-objects are null and are skipped.
        Iterator it = ListFactory.listOf(new JSONObject[]{jSONObject, jSONObject.optJSONObject("error"), jSONObject.optJSONObject("data")}).iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            JSONObject jSONObject2 = (JSONObject) next;
            if (jSONObject2 != null && jSONObject2.has("trialUsed")) {
                break;
            }
        }
        JSONObject jSONObject3 = (JSONObject) next;
        if (jSONObject3 == null) {
            return null;
        }
        String strOptTrimmedString = Strings.optTrimmedString("plan", "optString(...)", jSONObject3);
        // An empty plan falls back to lite_monthly.
        if (strOptTrimmedString.length() == 0) {
            strOptTrimmedString = "lite_monthly";
        }
        // The price defaults to 600 when it is missing, zero or negative. For example, priceCents
        // -5 gives 600.
        int iOptInt = jSONObject3.optInt("priceCents", 600);
        Integer numValueOf = Integer.valueOf(iOptInt);
        if (iOptInt <= 0) {
            numValueOf = null;
        }
        int iIntValue = numValueOf != null ? numValueOf.intValue() : 600;
        // The key is known to be present here. A value that cannot be read as a boolean reads as
        // true.
        boolean zOptBoolean = jSONObject3.optBoolean("trialUsed", true);
        int iOptInt2 = jSONObject3.optInt("trialRemainingDays", 0);
        // Negative remaining days clamp to 0, and a missing value also gives 0.
        int i = iOptInt2 >= 0 ? iOptInt2 : 0;
        // The constructor takes its arguments in this order: days, price, plan, trialUsed.
        return new LiteEntitlement(i, iIntValue, strOptTrimmedString, zOptBoolean);
    }

    public static String parseError(String jsonString) {
        Object lVar;
        String string;
        try {
            lVar = new JSONObject(jsonString);
        } catch (Throwable th) {
            lVar = ComposeSupport.toFailure(th);
        }
        JSONObject jSONObject = (JSONObject) (lVar instanceof Failure ? null : lVar);
        if (jSONObject == null) {
            return null;
        }
        // A non-blank string error is returned as it is. For example, {"error":"quota"} gives
        // "quota".
        Object objOpt = jSONObject.opt("error");
        String str = objOpt instanceof String ? (String) objOpt : null;
        if (str == null) {
            str = "";
        }
        if (!StringUtils.isBlank(str)) {
            return str;
        }
        // Otherwise error may be an object. Its non-blank code wins, then its non-blank message,
        // else the result is null. For example, {"error":{"code":"","message":"bad"}} gives "bad".
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("error");
        if (jSONObjectOptJSONObject == null || (string = jSONObjectOptJSONObject.optString("code")) == null) {
            string = null;
        }
        if (string == null || StringUtils.isBlank(string)) {
            String strOptString = jSONObjectOptJSONObject != null ? jSONObjectOptJSONObject.optString("message") : null;
            if (strOptString == null || StringUtils.isBlank(strOptString)) {
                return null;
            }
            return strOptString;
        }
        return string;
    }
}
