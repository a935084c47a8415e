/*
 * Talks to the Gemini API: it turns chat messages, tool specs and a thinking level into a
 * generateContent request body, and reads text, thoughts, tool calls, usage and finish reason back
 * out of response JSON. An instance holds the key, base path, model and an OkHttp client. render
 * runs a GeminiGenerateContent job on the IO dispatcher. createPlanVariant wraps a GeminiStream in
 * a Flow whose errors pass through AnimationFactory.catchProviderErrors. The static helpers take
 * the provider as an explicit argument; of its state, only buildRequest reads anything, and that
 * is the model. HTTP failures are mapped to typed provider exceptions by status code.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.OkHttpClient;
import com.priviren.app.data.model.ThinkingLevel;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LLM provider for Google Gemini.
 */
public final class GeminiProvider implements DataSource2 {

    public final String apiKey;

    public final String basePath;

    /**
     * Built once in the constructor. A slow response may stall up to ten minutes between reads
     * before failing, while connecting and sending give up after 30 seconds.
     */
    public final OkHttpClient client;

    public final ModelConfig model;

    public GeminiProvider(String apiKey, ModelConfig model, String basePath) {
        AppUtilsKt2.checkParameterNotNull(apiKey, "apiKey");
        AppUtilsKt2.checkParameterNotNull(model, "model");
        AppUtilsKt2.checkParameterNotNull(basePath, "basePath");
        this.apiKey = apiKey;
        this.model = model;
        this.basePath = basePath;
        OkHttpClient.Builder clientConfig = new OkHttpClient.Builder();
        clientConfig.connectTimeout(30L, TimeUnit.SECONDS);
        clientConfig.readTimeout(10L, TimeUnit.MINUTES);
        clientConfig.writeTimeout(30L, TimeUnit.SECONDS);
        // The pool and dispatcher come from static fields, so every GeminiProvider built here
        // shares connections and request scheduling instead of opening its own.
        clientConfig.connectionPool(NetworkMonitor.connectionPool);
        clientConfig.dispatcher(CacheConfigs.cache);
        this.client = clientConfig.build();
    }

    @Override // app.core.DataSource2
    public final ModelConfig getSource() {
        return this.model;
    }

    @Override // app.core.DataSource2
    public final String getLabel() {
        return null;
    }

    @Override // app.core.DataSource2
    public final int indexOf(ModelConfig source) {
        // Max-token resolution for a given model is delegated to MountUi.resolveMaxTokens, with
        // this provider passed in.
        return MountUi.resolveMaxTokens(this, source);
    }

    @Override // app.core.DataSource2
    public final Object render(List messages, String systemPrompt, int maxTokens, Double temperature, List imageParts, List tools, ThinkingLevel thinkingLevel, Continuation continuationBase) {
        // The requested level is first mapped through MountUi.getCurrentSection. The job then runs
        // via withContext on the IO dispatcher, keeping network work off the caller's thread, and
        // its result comes back through the continuation.
        ThinkingLevel resolved = MountUi.getCurrentSection(this, thinkingLevel);
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return BuildersKt.withContext(Dispatchers.getIO(), new GeminiGenerateContent(this, messages, systemPrompt, maxTokens, temperature, imageParts, tools, resolved, null), continuationBase);
    }

    @Override // app.core.DataSource2
    public final ThinkingLevel copyState(ThinkingLevel thinkingLevel) {
        return MountUi.getCurrentSection(this, thinkingLevel);
    }

    @Override // app.core.DataSource2
    public final int size() {
        // A fixed 16384 is returned, whatever the model.
        return 16384;
    }

    @Override // app.core.DataSource2
    public final Flow createPlan(List messages, String systemPrompt, int maxTokens, Double temperature, List imageParts, List tools, ThinkingLevel thinkingLevel) {
        return MountUi.stream(this, messages, systemPrompt, maxTokens, temperature, imageParts, tools, thinkingLevel);
    }

    @Override // app.core.DataSource2
    public final String getName() {
        return "Google";
    }

    @Override // app.core.DataSource2
    public final Flow createPlanVariant(List messages, String systemPrompt, int maxTokens, Double temperature, List imageParts, List tools, ThinkingLevel thinkingLevel) {
        // Unlike render, the thinking level is handed on exactly as given, with no
        // getCurrentSection step. FlowKt.flow is cold, so GeminiStream does no work until the flow
        // is collected.
        AppUtilsKt2.checkParameterNotNull(messages, "messages");
        AppUtilsKt2.checkParameterNotNull(imageParts, "imageParts");
        AppUtilsKt2.checkParameterNotNull(tools, "tools");
        AppUtilsKt2.checkParameterNotNull(thinkingLevel, "thinkingLevel");
        return AnimationFactory.catchProviderErrors(FlowKt.flow(new GeminiStream(this, messages, systemPrompt, maxTokens, temperature, imageParts, tools, thinkingLevel, null)), "Google");
    }

    /**
     * Assembles the body in a fixed order: contents, an optional systemInstruction, optional
     * tools, then generationConfig holding the token limit, temperature, thinking settings and
     * response modalities. A failing JSONObject.put surfaces as JSONException.
     */
    public static final JSONObject buildRequest(GeminiProvider provider, List messages, String systemPrompt, int maxTokens, Double temperature, List imageParts, List tools, ThinkingLevel thinkingLevel) throws JSONException {
        JSONObject root = new JSONObject();
        ModelConfig model = provider.model;

        // On Gemini 3, tool calls without a thought signature (and their results) are sent as plain text
        boolean isGemini3 = Strings.lowercaseStartsWith(model.id, Locale.ROOT, "toLowerCase(...)", "gemini-3", false);
        // Filled only for Gemini 3. For other models the set stays empty, so every tool call and
        // result is sent as a native functionCall or functionResponse.
        Set orphanedIds;
        if (!isGemini3) {
            orphanedIds = EmptySet.INSTANCE;
        } else {
            // Collects ids of tool calls whose thoughtSignature is null or empty. Results are
            // later checked against the same ids, so a call and its result are both native or both
            // text. toSet drops duplicate ids.
            ArrayList ids = new ArrayList();
            for (LLMMessage message : (List<LLMMessage>) messages) {
                for (ContentPart2 part : (List<ContentPart2>) message.contentParts) {
                    if (part instanceof ToolUsePart) {
                        ToolUsePart use = (ToolUsePart) part;
                        String signature = use.thoughtSignature;
                        if (signature != null && signature.length() != 0) {
                            continue;
                        }
                        ids.add(use.id);
                    }
                }
            }
            orphanedIds = CollectionHelpers.toSet(ids);
        }

        // Contents array
        JSONArray contentsArr = new JSONArray();

        // Walks backwards to find the last USER message. For roles USER, MODEL, USER, MODEL,
        // previous() stops at the element at index 2 and nextIndex() returns 2. With no USER
        // message, the index stays -1 and no extra images are attached anywhere.
        ListIterator itr = messages.listIterator(messages.size());
        int lastUserIdx = -1;
        while (itr.hasPrevious()) {
            if (((LLMMessage) itr.previous()).role == MessageRole.USER) {
                lastUserIdx = itr.nextIndex();
                break;
            }
        }

        // msgIdx holds the zero-based position of the current message before index advances, so it
        // can be compared with lastUserIdx.
        int index = 0;
        for (LLMMessage msg : (List<LLMMessage>) messages) {
            int msgIdx = index;
            index++;

            // Any role other than USER is sent as "model".
            JSONObject geminiMsg = ComposerUtils.jsonOf("role", msg.role == MessageRole.USER ? "user" : "model");
            JSONArray parts = new JSONArray();

            if (!msg.contentParts.isEmpty()) {
                for (ContentPart2 part : (List<ContentPart2>) msg.contentParts) {
                    if (part instanceof TextItem) {
                        // Empty text parts are dropped rather than sent as empty strings.
                        if (((TextItem) part).text.length() > 0) {
                            parts.put(new JSONObject().put("text", ((TextItem) part).text));
                        }
                    } else if (part instanceof ToolUsePart) {
                        ToolUsePart up = (ToolUsePart) part;
                        if (orphanedIds.contains(up.id)) {
                            // The arguments are serialized and capped at 500 characters. A
                            // 600-character argument string becomes its first 500 characters plus
                            // "…", so 501 characters in total.
                            String argsStr = up.args.toString();
                            if (argsStr.length() > 500) {
                                argsStr = StringUtils.take(500, argsStr).concat("…");
                            }
                            parts.put(new JSONObject().put("text", FormatUtils.concat("[Called ", up.name, " with: ", argsStr, "]")));
                        } else {
                            JSONObject funcCallPart = new JSONObject();
                            // The signature is echoed back beside the functionCall only on Gemini
                            // 3, and only when it is non-empty.
                            if (isGemini3) {
                                String thoughtSig = up.thoughtSignature;
                                if (thoughtSig != null && thoughtSig.length() != 0) {
                                    funcCallPart.put("thoughtSignature", thoughtSig);
                                }
                            }
                            JSONObject funcCall = new JSONObject();
                            funcCall.put("name", up.name);
                            funcCall.put("args", up.args);
                            funcCallPart.put("functionCall", funcCall);
                            parts.put(funcCallPart);
                        }
                    } else if (part instanceof ToolResult2) {
                        ToolResult2 tr = (ToolResult2) part;
                        if (orphanedIds.contains(tr.id)) {
                            // Empty content becomes a single space, in both the text and native
                            // branches. Text longer than 1000 characters is cut, so 1500
                            // characters become 1000 plus "…".
                            String rText = tr.content.length() == 0 ? " " : tr.content;
                            if (rText.length() > 1000) {
                                rText = StringUtils.take(1000, rText).concat("…");
                            }
                            String label = tr.isError ? "Error from" : "Result of";
                            parts.put(new JSONObject().put("text", Strings.builderOf("[", label, " ", tr.name, ": ").append(rText).append("]").toString()));
                        } else {
                            JSONObject funcResp = ComposerUtils.jsonOf("name", tr.name);
                            JSONObject respContent = new JSONObject();
                            respContent.put("result", tr.content.length() == 0 ? " " : tr.content);
                            if (tr.isError) {
                                respContent.put("error", true);
                            }
                            funcResp.put("response", respContent);
                            parts.put(new JSONObject().put("functionResponse", funcResp));
                            // A tool result's image goes out as a separate inlineData part placed
                            // right after the functionResponse part.
                            byte[] originalBytes = tr.imageData;
                            if (originalBytes != null && originalBytes.length != 0) {
                                byte[] jpegBytes = ImageCompressor.compressToJpeg(originalBytes);
                                // The identity check detects whether compressToJpeg returned the
                                // original array. If it did, the original mime type is kept,
                                // falling back to image/jpeg when none is set. Otherwise the new
                                // bytes are labelled image/jpeg.
                                String mimeType = jpegBytes == originalBytes ? (tr.imageMimeType == null ? "image/jpeg" : tr.imageMimeType) : "image/jpeg";
                                JSONObject inlineData = ComposerUtils.jsonOf("mimeType", mimeType);
                                // Flag 2 is Base64.NO_WRAP, so the encoded data has no line breaks
                                // inside the JSON string.
                                inlineData.put("data", Base64.encodeToString(jpegBytes, 2));
                                parts.put(new JSONObject().put("inlineData", inlineData));
                            }
                        }
                    } else if (part instanceof ImageData) {
                        JSONObject inlineData2 = new JSONObject();
                        inlineData2.put("mimeType", ((ImageData) part).mimeType);
                        inlineData2.put("data", Base64.encodeToString(((ImageData) part).data, 2));
                        parts.put(new JSONObject().put("inlineData", inlineData2));
                    } else {
                        // Any ContentPart2 subtype not handled above aborts the whole request
                        // build.
                        throw new NoWhenBranchMatchedException();
                    }
                }
            } else {
                // Plain text fallback
                if (msgIdx == lastUserIdx && !imageParts.isEmpty()) {
                    for (ImagePart img : (List<ImagePart>) imageParts) {
                        JSONObject inlineData3 = new JSONObject();
                        inlineData3.put("mimeType", img.mimeType);
                        inlineData3.put("data", Base64.encodeToString(img.data, 2));
                        parts.put(new JSONObject().put("inlineData", inlineData3));
                    }
                }
                // An empty content string is sent as a single space.
                String text = " ";
                if (msg.content.length() != 0) {
                    text = msg.content;
                }
                parts.put(new JSONObject().put("text", text));
            }

            // Guarantees at least one part, for example when a message held only empty TextItems.
            if (parts.length() == 0) {
                parts.put(new JSONObject().put("text", "(empty)"));
            }

            geminiMsg.put("parts", parts);
            contentsArr.put(geminiMsg);
        }

        root.put("contents", contentsArr);

        // System instruction (as top-level field, not inside messages)
        if (systemPrompt != null) {
            // The system instruction is omitted when the prompt is null or when the model's output
            // modalities include "audio". Null modalities count as an empty list.
            List modalities = model.outputModalities;
            if ((modalities != null ? modalities : EmptyList.INSTANCE).contains("audio")) {
                // Skipped for audio models
            } else {
                root.put("systemInstruction", new JSONObject().put("parts", new JSONArray().put(new JSONObject().put("text", systemPrompt))));
            }
        }

        // Tools
        if (!tools.isEmpty()) {
            // Each ToolSpec becomes one function declaration whose parameters are an OBJECT schema
            // built from its property map.
            JSONArray declarations = new JSONArray();
            for (ToolSpec tool : (List<ToolSpec>) tools) {

                JSONObject props = new JSONObject();
                for (Object item : tool.properties.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String key = (String) entry.getKey();
                    ParamSchema schema = (ParamSchema) entry.getValue();
                    JSONObject paramJson = new JSONObject();
                    // Schema types are upper-cased with Locale.ROOT, so "string" is sent as
                    // "STRING".
                    String upperType = schema.type.toUpperCase(Locale.ROOT);
                    AppUtilsKt2.requireNonNullNamed(upperType, "toUpperCase(...)");
                    paramJson.put("type", upperType);
                    paramJson.put("description", schema.description);
                    if (schema.enumValues != null) {
                        paramJson.put("enum", new JSONArray((Collection<?>) schema.enumValues));
                    }
                    props.put(key, paramJson);
                }

                JSONObject parameters = new JSONObject();
                parameters.put("type", "OBJECT");
                parameters.put("properties", props);
                // "required" is added only when non-empty, while "propertyOrdering" is always
                // written, even as an empty array.
                if (!tool.required.isEmpty()) {
                    parameters.put("required", new JSONArray((Collection<?>) tool.required));
                }
                parameters.put("propertyOrdering", new JSONArray((Collection<?>) tool.propertyOrdering));

                JSONObject decl = new JSONObject();
                decl.put("name", tool.name);
                decl.put("description", tool.description);
                decl.put("parameters", parameters);
                declarations.put(decl);
            }
            JSONObject toolsObj = new JSONObject();
            // All declarations share one entry inside a single-element tools array.
            toolsObj.put("function_declarations", declarations);
            root.put("tools", new JSONArray().put(toolsObj));
        }

        // Generation config
        JSONObject genConfig = new JSONObject();
        // maxOutputTokens is always set; temperature is added only when non-null.
        genConfig.put("maxOutputTokens", maxTokens);
        if (temperature != null) {
            genConfig.put("temperature", temperature.doubleValue());
        }

        // Thinking config, chosen by model family; none for models whose id carries an unsupported suffix
        ThinkingRuleRegistry resolver = ThinkingRuleRegistry.INSTANCE;
        String modelId = model.id;
        // Only the suffix check below uses the lower-cased id; the family checks further down read
        // the id as stored.
        String lowerModelId = modelId.toLowerCase(Locale.ROOT);
        AppUtilsKt2.requireNonNullNamed(lowerModelId, "toLowerCase(...)");
        List unsupportedSuffixes = ArrayHelpers.asList(new String[]{"-tts", "-image", "-embedding", "-vision"});
        boolean thinkingUnsupported = false;
        for (String suffix : (List<String>) unsupportedSuffixes) {
            // A suffix counts at the end of the id or followed by a hyphen. So "…-image" and
            // "…-image-preview" both disable thinking, while "…-imagen" does not.
            if (StringChecks.endsWith(lowerModelId, suffix, false) || StringUtils.contains(lowerModelId, suffix.concat("-"), false)) {
                thinkingUnsupported = true;
                break;
            }
        }
        JSONObject thinkingConfigObj = null;
        if (!thinkingUnsupported) {
            boolean isGemini3Family = StringUtils.contains(modelId, "gemini-3", false);
            boolean isPro25 = StringUtils.contains(modelId, "gemini-2.5-pro", false);
            boolean isFlash25 = StringUtils.contains(modelId, "gemini-2.5-flash", false) && !StringUtils.contains(modelId, "lite", false);
            // Any id containing gemini-2.5-flash-lite gets no thinkingConfig at all, as do ids
            // that match none of the families below.
            if (!StringUtils.contains(modelId, "gemini-2.5-flash-lite", false)) {
                if (isGemini3Family) {
                    thinkingConfigObj = new JSONObject();
                    // For Gemini 3 the level name starts at "low" and is kept unless a branch
                    // below replaces it.
                    String levelName = "low";
                    if (thinkingLevel == ThinkingLevel.OFF) {
                        // Flash models get "minimal" unless the matched version number is 7 or higher
                        if (StringUtils.contains(modelId, "flash", false)) {
                            // For Gemini 3 flash models with thinking OFF, "minimal" is used
                            // unless versionRegex matches and its first group parses to 7 or more.
                            // A group of "3", a non-numeric group, or no match all give "minimal".
                            // Non-flash Gemini 3 models with OFF send "low" and omit
                            // includeThoughts.
                            MatchResult match = ThinkingRuleRegistry.versionRegex.find(lowerModelId, 0);
                            if (match != null) {
                                Integer version = StringChecks.toIntOrNull((String) ((List) match.getGroupValues()).get(1));
                                if (version == null || version.intValue() < 7) {
                                    levelName = "minimal";
                                }
                            } else {
                                levelName = "minimal";
                            }
                        }
                        thinkingConfigObj.put("thinkingLevel", levelName);
                    } else {
                        // Ordinals 0 and 1 keep "low", 2 gives "medium", and 3 through 6 give
                        // "high". includeThoughts is always set on this path.
                        switch (thinkingLevel.ordinal()) {
                            case 0:
                            case 1:
                                break;
                            case 2:
                                levelName = "medium";
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                levelName = "high";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        thinkingConfigObj.put("thinkingLevel", levelName);
                        thinkingConfigObj.put("includeThoughts", true);
                    }
                } else if (isPro25) {
                    thinkingConfigObj = new JSONObject();
                    // The 2.5 Pro budget by ordinal is 0→128, 1→2048, 2→8192 (the default),
                    // 3→16384, and 4 to 6→32768.
                    int budget = 8192;
                    switch (thinkingLevel.ordinal()) {
                        case 0:
                            budget = 128;
                            break;
                        case 1:
                            budget = 2048;
                            break;
                        case 2:
                            break;
                        case 3:
                            budget = 16384;
                            break;
                        case 4:
                        case 5:
                        case 6:
                            budget = 32768;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    thinkingConfigObj.put("thinkingBudget", budget);
                    // Thought text is requested only when the level reports itself enabled;
                    // otherwise only the budget is sent.
                    if (thinkingLevel.isEnabled()) {
                        thinkingConfigObj.put("includeThoughts", true);
                    }
                } else if (isFlash25) {
                    thinkingConfigObj = new JSONObject();
                    // The 2.5 Flash budget by ordinal is 0→0, 1→1024, 2→4096, 3→8192 (the
                    // default), and 4 to 6→16384.
                    int budget = 8192;
                    switch (thinkingLevel.ordinal()) {
                        case 0:
                            budget = 0;
                            break;
                        case 1:
                            budget = 1024;
                            break;
                        case 2:
                            budget = 4096;
                            break;
                        case 3:
                            break;
                        case 4:
                        case 5:
                        case 6:
                            budget = 16384;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    thinkingConfigObj.put("thinkingBudget", budget);
                    if (thinkingLevel.isEnabled()) {
                        thinkingConfigObj.put("includeThoughts", true);
                    }
                }
            }
        }

        String keys;
        // The chosen thinking keys are joined with commas for the debug log, for example
        // thinkingLevel and includeThoughts. When no config was built, the list is empty.
        if (thinkingConfigObj != null) {
            Iterator<String> it = thinkingConfigObj.keys();
            if (it != null) {
                Sequence sequence = LineSequences.asSequence(it);
                keys = LineSequences.joinToString(sequence, ",", null, 62);
                if (keys == null) {
                    keys = "";
                }
            } else {
                keys = "";
            }
        } else {
            keys = "";
        }
        Logger3.INSTANCE.d("Thinking",
                Strings.builderOf("[resolve] provider=gemini model=", modelId, " level=", thinkingLevel.name(), " keys=[").append(keys).append("]").toString());
        // The config is attached only when one was built, so models without thinking support send
        // no thinkingConfig key.
        if (thinkingConfigObj != null) {
            genConfig.put("thinkingConfig", thinkingConfigObj);
        }

        // Response modalities for audio- and image-capable models
        List modalities2 = model.outputModalities;
        // Audio takes precedence: a model listing both audio and image gets only ["AUDIO"].
        // Text-only models get no responseModalities.
        List mods = modalities2 == null ? EmptyList.INSTANCE : modalities2;
        if (mods.contains("audio")) {
            genConfig.put("responseModalities", new JSONArray().put("AUDIO"));
        } else if (mods.contains("image")) {
            genConfig.put("responseModalities", new JSONArray().put("TEXT").put("IMAGE"));
        }

        root.put("generationConfig", genConfig);

        return root;
    }

    /**
     * Returns null when the response has no usageMetadata. Missing counts default to 0, and the
     * prompt count fills two of the LLMUsage arguments.
     */
    public static final LLMUsage parseUsage(GeminiProvider provider, JSONObject jsonObject) {
        JSONObject optJSONObject = jsonObject.optJSONObject("usageMetadata");
        if (optJSONObject == null) {
            return null;
        }
        int optInt = optJSONObject.optInt("promptTokenCount", 0);
        int optInt2 = optJSONObject.optInt("candidatesTokenCount", 0);
        int optInt3 = optJSONObject.optInt("thoughtsTokenCount", 0);
        // For promptTokenCount 120, candidatesTokenCount 45 and no thoughtsTokenCount, this gives
        // 120 and 45 with a null thoughts count, because only positive thought counts are kept.
        return new LLMUsage(optInt, optInt2, null, null, optInt, optInt3 > 0 ? Integer.valueOf(optInt3) : null, 12);
    }

    /**
     * Reads only the first candidate. Null is returned when candidates, that candidate, or a
     * non-empty finishReason is missing.
     */
    public static final String parseFinishReason(GeminiProvider provider, JSONObject jsonObject) {
        String str = null;
        JSONArray optJSONArray = jsonObject.optJSONArray("candidates");
        if (optJSONArray == null) {
            return null;
        }
        JSONObject optJSONObject = optJSONArray.optJSONObject(0);
        if (optJSONObject == null) {
            return null;
        }
        String string = MountUi.optStringOrEmpty("finishReason", optJSONObject);
        if (string.length() == 0) {
            return null;
        }
        // STOP maps to "end_turn" and MAX_TOKENS to "max_tokens". Any other reason is just
        // lower-cased, so "SAFETY" becomes "safety".
        if (string.equals("STOP")) {
            str = "end_turn";
        } else if (string.equals("MAX_TOKENS")) {
            str = "max_tokens";
        } else {
            String lowerCase = string.toLowerCase(Locale.ROOT);
            AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
            str = lowerCase;
        }
        return str;
    }

    /**
     * Returns the shared empty list when candidates, the first candidate, its content, or parts is
     * missing. Otherwise it returns a fresh list, which may still be empty.
     */
    public static final List parseToolCalls(GeminiProvider provider, JSONObject jsonObject) throws JSONException {
        JSONArray candidates = jsonObject.optJSONArray("candidates");
        List result = EmptyList.INSTANCE;
        if (candidates != null) {
            JSONObject candidate = candidates.optJSONObject(0);
            if (candidate != null) {
                JSONObject content = candidate.optJSONObject("content");
                if (content != null) {
                    JSONArray parts = content.optJSONArray("parts");
                    if (parts != null) {
                        ArrayList<ClauseOutcome> calls = new ArrayList<>();
                        result = calls;
                        int length = parts.length();
                        for (int i = 0; i < length; i++) {
                            // getJSONObject throws JSONException if a parts element is not an
                            // object, which aborts the whole parse.
                            JSONObject part = parts.getJSONObject(i);
                            JSONObject functionCall = part.optJSONObject("functionCall");
                            if (functionCall != null) {
                                String name = MountUi.optStringOrEmpty("name", functionCall);
                                JSONObject args = functionCall.optJSONObject("args");
                                if (args == null) {
                                    args = new JSONObject();
                                }
                                // The signature is read from the part that wraps functionCall, the
                                // same place buildRequest writes it back. An empty signature is
                                // stored as null.
                                String thoughtSignature = MountUi.optStringOrEmpty("thoughtSignature", part);
                                if (thoughtSignature.length() == 0) {
                                    thoughtSignature = null;
                                }
                                // Calls without a name are skipped; missing args become an empty
                                // object.
                                if (name.length() > 0) {
                                    calls.add(new ClauseOutcome(name, args, thoughtSignature));
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    // Splits the first candidate's text parts into answer text and thought text
    public static Pair parseText(JSONObject jsonObject) throws JSONException {
        // Any missing level returns two empty strings. The pair's first value is the answer text
        // and the second the thought text.
        JSONArray candidates = jsonObject.optJSONArray("candidates");
        if (candidates == null) {
            return new Pair("", "");
        }
        JSONObject candidate = candidates.optJSONObject(0);
        if (candidate == null) {
            return new Pair("", "");
        }
        JSONObject content = candidate.optJSONObject("content");
        if (content == null) {
            return new Pair("", "");
        }
        JSONArray parts = content.optJSONArray("parts");
        if (parts == null) {
            return new Pair("", "");
        }
        StringBuilder text = new StringBuilder();
        StringBuilder thoughts = new StringBuilder();
        int length = parts.length();
        for (int i = 0; i < length; i++) {
            JSONObject part = parts.getJSONObject(i);
            String partText = MountUi.optStringOrEmpty("text", part);
            if (partText.length() != 0) {
                // Parts flagged "thought": true go to the thoughts; the others go to the answer.
                // Pieces are joined with no separator, and empty texts are skipped.
                if (part.optBoolean("thought", false)) {
                    thoughts.append(partText);
                } else {
                    text.append(partText);
                }
            }
        }
        String textStr = text.toString();
        AppUtilsKt2.requireNonNullNamed(textStr, "toString(...)");
        String thoughtsStr = thoughts.toString();
        return new Pair(textStr, thoughtsStr);
    }

    /**
     * 401 and 403 become AuthError, and 429 becomes RateLimitError. 500, 502, 503, 504 and 529
     * become ServerError, and every other code becomes GenerationError.
     */
    public static final ProviderException mapHttpError(GeminiProvider provider, int code, String bodyText) {
        if (code == 401 || code == 403) {
            return new AuthError();
        }
        if (code == 429) {
            return new RateLimitError();
        }
        // The message carries the status code and at most the first 200 characters of the body. A
        // 503 becomes a ServerError and a 400 a GenerationError, both with this text.
        String message = ComposerUtils.concat("Gemini API error ", code, ": ", StringUtils.take(200, bodyText));
        Set serverCodes = SetHelpers.setOf(new Integer[]{500, 502, 503, 504, 529});
        if (serverCodes.contains(Integer.valueOf(code))) {
            return new ServerError(message);
        }
        return new GenerationError(message);
    }
}
