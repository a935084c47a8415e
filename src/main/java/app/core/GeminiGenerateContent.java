/*
 * Coroutine body that makes one blocking Gemini generateContent call and turns the reply into a
 * ChatResult. It builds the JSON request through GeminiProvider.buildRequest from the captured
 * parameters and posts it with the provider's OkHttp client. A non-success status is turned into
 * an error by mapHttpError. A successful body is parsed for text, finish reason and usage, and the
 * inline data parts of the first candidate are decoded into GeneratedMedia items. There is no
 * suspension point, so the whole call runs on the invoking thread.
 */
package app.core;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import com.priviren.app.data.model.ThinkingLevel;

public final class GeminiGenerateContent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeminiProvider $client;
    public final List $contents;
    public final String $systemInstruction;
    public final int $maxOutputTokens;
    public final Double $temperature;
    public final List $stopSequences;
    public final List $tools;
    public final ThinkingLevel $thinking;

    public GeminiGenerateContent(GeminiProvider client, List contents, String systemInstruction, int maxOutputTokens, Double temperature, List stopSequences, List tools, ThinkingLevel thinking, Continuation continuation) {
        super(2, continuation);
        this.$client = client;
        this.$contents = contents;
        this.$systemInstruction = systemInstruction;
        this.$maxOutputTokens = maxOutputTokens;
        this.$temperature = temperature;
        this.$stopSequences = stopSequences;
        this.$tools = tools;
        this.$thinking = thinking;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance bound to the new continuation and passes the captured request
        // parameters over by reference.
        return new GeminiGenerateContent(this.$client, this.$contents, this.$systemInstruction, this.$maxOutputTokens, this.$temperature, this.$stopSequences, this.$tools, this.$thinking, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body straight away and returns its ChatResult, and any failure comes out as a
        // thrown exception.
        return ((GeminiGenerateContent) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the value this coroutine resumes with is a failure.
            ResultKt.throwOnFailure(result);
            List contents = this.$contents;
            Double temperature = this.$temperature;
            List stopSequences = this.$stopSequences;
            JSONObject requestJson = GeminiProvider.buildRequest(this.$client, contents, this.$systemInstruction, this.$maxOutputTokens, temperature, stopSequences, this.$tools, this.$thinking);
            GeminiProvider client = this.$client;
            // The model id goes into the path and the API key into the key query parameter of the
            // URL.
            String url = client.basePath + "/models/" + client.model.id + ":generateContent?key=" + client.apiKey;
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            String requestText = requestJson.toString();
            requestBuilder.method("POST", RequestBodies.create(requestText, MediaTypes.parse("application/json")));
            // Decoration has to happen before build, because an OkHttp Request is immutable once
            // built.
            RequestDecorator.decorate(requestBuilder, null);
            Request request = requestBuilder.build();
            // execute blocks until the response arrives or throws IOException.
            Response response = client.client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            String bodyText;
            if (responseBody != null) {
                bodyText = responseBody.string();
            } else {
                // A missing body is read as empty text, and on a success status new JSONObject of
                // empty text throws, which reaches the catch below.
                bodyText = "";
            }
            // isSuccessful covers codes 200 to 299. For any other code mapHttpError builds the
            // exception that is thrown, with the body text passed along.
            if (!response.isSuccessful()) {
                throw GeminiProvider.mapHttpError(client, response.code(), bodyText);
            }
            JSONObject responseJson = new JSONObject(bodyText);
            // Only the first element of the pair that parseText returns is used.
            String text = (String) GeminiProvider.parseText(responseJson).getFirst();
            String stopReason = GeminiProvider.parseFinishReason(client, responseJson);
            LLMUsage usage = GeminiProvider.parseUsage(client, responseJson);
            // Only the candidate at index 0 is checked for media. If candidates, that candidate,
            // its content or its parts are absent, media stays the empty list.
            JSONArray candidates = responseJson.optJSONArray("candidates");
            List media = EmptyList.INSTANCE;
            if (candidates != null) {
                JSONObject candidate = candidates.optJSONObject(0);
                if (candidate != null) {
                    JSONObject content = candidate.optJSONObject("content");
                    if (content != null) {
                        JSONArray parts = content.optJSONArray("parts");
                        if (parts != null) {
                            ArrayList list = new ArrayList<>();
                            // Once a parts array exists, media is a new mutable list, even if no
                            // part carries usable inline data.
                            media = list;
                            int length = parts.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject part = parts.optJSONObject(i);
                                if (part != null) {
                                    JSONObject inlineData = part.optJSONObject("inlineData");
                                    if (inlineData != null) {
                                        String mimeType = MountUi.optStringOrEmpty("mimeType", inlineData);
                                        String data = MountUi.optStringOrEmpty("data", inlineData);
                                        // Parts with an empty mimeType or data string are skipped.
                                        if (mimeType.length() != 0 && data.length() != 0) {
                                            byte[] bytes;
                                            try {
                                                // Flag 0 is Base64.DEFAULT. An undecodable string is
                                                // logged and skips only that part, and the loop goes
                                                // on with the next one.
                                                bytes = Base64.decode(data, 0);
                                            } catch (Throwable e) {
                                                Log.d("ModelUseImage",
                                                        "gemini inlineData base64 decode failed: " + e.getMessage());
                                                continue;
                                            }
                                            // Unknown mime families are treated as images.
                                            MediaKind kind = StringExtensions.startsWith(mimeType, "image/", false) ? MediaKind.IMAGE
                                                    : StringExtensions.startsWith(mimeType, "audio/", false) ? MediaKind.AUDIO
                                                    : StringExtensions.startsWith(mimeType, "video/", false) ? MediaKind.VIDEO : MediaKind.IMAGE;
                                            Log.d("ModelUseImage",
                                                    "gemini inlineData received: mime=" + mimeType + " bytes=" + bytes.length);
                                            // The kind is chosen by a case-sensitive prefix check:
                                            // audio/wav gives AUDIO, but AUDIO/wav fails every
                                            // check and becomes IMAGE.
                                            list.add(new GeneratedMedia(kind, mimeType, bytes));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A null finish reason is reported as end_turn.
            return new ChatResult(text, stopReason == null ? "end_turn" : stopReason, usage, media);
        } catch (Throwable thrown) {
            // Every throwable is rethrown unchanged, including checked ones such as IOException
            // from the network call.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
