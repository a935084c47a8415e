/*
 * Turns loosely shaped JSON, such as tool-call arguments, into QuestionPrompt and QuestionOption
 * values. decodeJsonString runs at every level, so arrays or objects sent as JSON text are parsed
 * before use. optText and optBoolean try several alternative key names and take the first usable
 * value. parseQuestions accepts a list, an object with a questions key, a single question object
 * or a bare string, and drops entries that have no question text. parseSettings separately pulls
 * "key"="value" pairs out of command output.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Pair;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class QuestionParser {
    /**
     * Matches a trailing parenthesised recommended tag in English or Chinese, with ASCII or
     * fullwidth parentheses, ignoring case.
     */
    public static final Regex RECOMMENDED_PATTERN = new Regex("\\s*[（(]\\s*(recommended|推荐|建議|建议)\\s*[)）]\\s*$", RegexOption.IGNORE_CASE);
    /**
     * Neither side may contain a quote; "region"="eu" yields region and eu.
     */
    public static final Regex QUOTED_PAIR_PATTERN = new Regex("\"([^\"]*)\"=\"([^\"]*)\"");

    /**
     * Keys are tried in order, and a key is used only when it is present and not JSON null.
     */
    public static Boolean optBoolean(JSONObject jsonObject, String... keys) {
        for (String str : keys) {
            if (jsonObject.has(str) && !jsonObject.isNull(str)) {
                Object obj = jsonObject.opt(str);
                if (obj instanceof Boolean) {
                    return (Boolean) obj;
                }
                if (obj instanceof String) {
                    // Strings are trimmed and lower-cased, so " TRUE " counts. Any other text
                    // moves on to the next key, so {"multi":"yes","allowMultiple":true} gives
                    // true.
                    String lowerCase = StringUtils.trim((String) obj).toString().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    if (lowerCase.equals("true")) {
                        return true;
                    }
                    if (lowerCase.equals("false")) {
                        return false;
                    }
                } else {
                    continue;
                }
            }
        }
        // Returns null when no key gives a boolean, which leaves the caller's default in place.
        return null;
    }

    public static String optText(JSONObject jsonObject, String... keys) {
        for (String str : keys) {
            if (jsonObject.has(str) && !jsonObject.isNull(str)) {
                Object obj = jsonObject.opt(str);
                if (obj instanceof String) {
                    if (!StringUtils.isBlank((CharSequence) obj)) {
                        return (String) obj;
                    }
                } else if (obj instanceof JSONObject) {
                    String optText = optText((JSONObject) obj, "text", "content", "value", "label", "question", "prompt");
                    if (optText != null) {
                        return optText;
                    }
                } else {
                    continue;
                }
            }
        }
        return null;
    }

    public static List parseSettings(String str) {
        Intrinsics.checkNotNullParameter(str, "output");
        // Only the text after "You can now continue" is scanned, and each match becomes a Pair of
        // its two quoted groups.
        return SequencesKt.toList(SequencesKt.map(QUOTED_PAIR_PATTERN.findAll(StringUtils.substringAfter(str, "You can now continue"), 0), m -> new Pair(m.getGroupValues().get(1), m.getGroupValues().get(2))));
    }

    public static QuestionPrompt parseQuestion(JSONObject jsonObject) {
        String optText = optText(jsonObject, "question", "prompt", "text", "message", "q");
        // A null here lets parseQuestions drop the entry.
        if (optText == null) {
            return null;
        }
        Object obj = jsonObject.opt("options");
        // choices is read only when options is absent; an explicit JSON null under options comes
        // back as JSONObject.NULL, not null, so it blocks this fallback.
        if (obj == null) {
            obj = jsonObject.opt("choices");
        }
        Object decodeJsonString = decodeJsonString(obj);
        List list = EmptyList.INSTANCE;
        if (decodeJsonString instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) decodeJsonString;
            ArrayList arrayList = new ArrayList(jSONArray.length());
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                Object decodeJsonString2 = decodeJsonString(jSONArray.opt(i));
                // Plain strings become options with an empty description. Blank strings, objects
                // without a label and values of other types are dropped.
                if (decodeJsonString2 instanceof String) {
                    if (!StringUtils.isBlank((CharSequence) decodeJsonString2)) {
                        arrayList.add(new QuestionOption((String) decodeJsonString2, ""));
                    }
                } else if (decodeJsonString2 instanceof JSONObject) {
                    JSONObject jSONObject = (JSONObject) decodeJsonString2;
                    String optText2 = optText(jSONObject, "label", "value", "text", "title", "name", "option");
                    if (optText2 != null) {
                        String optText3 = optText(jSONObject, "description", "detail", "hint", "desc");
                        if (optText3 == null) {
                            optText3 = "";
                        }
                        arrayList.add(new QuestionOption(optText2, optText3));
                    }
                }
            }
            list = arrayList;
        }
        String optText4 = optText(jsonObject, "header", "title", "name");
        String str = optText4 != null ? optText4 : "";
        Boolean optBoolean = optBoolean(jsonObject, "multiple", "multi", "allow_multiple", "allowMultiple");
        // multiple defaults to false and custom defaults to true when the key is absent or
        // unreadable.
        boolean booleanValue = optBoolean != null ? optBoolean.booleanValue() : false;
        Boolean optBoolean2 = optBoolean(jsonObject, "custom", "allow_custom", "allowCustom", "freeform", "free_form");
        return new QuestionPrompt(optText, str, list, booleanValue, optBoolean2 != null ? optBoolean2.booleanValue() : true);
    }


    /**
     * Array items are decoded one by one, so one array may mix question objects, plain strings and
     * JSON text.
     */
    public static List<QuestionPrompt> parseQuestions(Object obj) {
        Object decodeJsonString = decodeJsonString(obj);
        List list;
        if (decodeJsonString instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) decodeJsonString;
            ArrayList list1 = new ArrayList(jSONArray.length());
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                Object decodeJsonString2 = decodeJsonString(jSONArray.opt(i));
                if (decodeJsonString2 instanceof JSONObject) {
                    QuestionPrompt parseQuestion = parseQuestion((JSONObject) decodeJsonString2);
                    if (parseQuestion != null) {
                        list1.add(parseQuestion);
                    }
                } else if (decodeJsonString2 instanceof String) {
                    String str = (String) decodeJsonString2;
                    if (StringUtils.isBlank(str)) {
                        str = null;
                    }
                    if (str != null) {
                        // A non-blank string becomes a prompt with only its question text set.
                        list1.add(new QuestionPrompt(30, str, null, null));
                    }
                }
            }
            return list1;
        } else if (decodeJsonString instanceof JSONObject) {
            // A questions value is parsed recursively, so it may itself be JSON text. Otherwise
            // the object is treated as one question, giving an empty list when it has no text.
            Object opt = ((JSONObject) decodeJsonString).opt("questions");
            if (opt != null) {
                list = parseQuestions(opt);
            } else {
                list = CollectionsKt.listOfNotNull(parseQuestion((JSONObject) decodeJsonString));
            }
            return list;
        } else if (!(decodeJsonString instanceof String)) {
            return EmptyList.INSTANCE;
        } else {
            String str2 = (String) decodeJsonString;
            if (StringUtils.isBlank(str2)) {
                return EmptyList.INSTANCE;
            }
            return ListUtils.listOf(new QuestionPrompt(30, str2, null, null));
        }
    }

    /** The root of a tool call's arguments for parseQuestions: a JSON text the model sent as a string is decoded. */
    public static Object unwrap(Object o) {
        return decodeJsonString(o);
    }

    public static Object decodeJsonString(Object o) {
        if (!(o instanceof String)) return o;
        String trimmed = StringUtils.trim((String) o).toString();
        // Only strings whose trimmed form starts with [ or { are parsed; everything else,
        // including non-string values, is returned unchanged.
        if (!StringUtils2.startsWith(trimmed, "[", false) && !StringUtils2.startsWith(trimmed, "{", false)) return o;
        try {
            return new JSONTokener(trimmed).nextValue();
        } catch (Throwable e) {
            // On a parse failure the original, untrimmed string is returned, so callers then treat
            // it as plain text.
            return o;
        }
    }
}
