/*
 * Speech provider for Deepgram. It builds a transcription request that uploads WAV bytes and pulls
 * the first transcript out of the JSON reply. It also sends text-to-speech requests whose audio is
 * fetched through TtsProvider.fetchAudio. Both requests go under baseUrl() and carry a "Token"
 * Authorization header built from apiKey.
 */
package app.core;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class DeepgramSpeechService extends TtsProvider {
    public DeepgramSpeechService(String str, String str2, String str3) {
        super(str, str2, str3);
    }

    /**
     * Adds "/v1" unless the configured base already ends with it. A base given with or without the
     * version segment therefore yields the same prefix for "/listen" and "/speak".
     */
    public final String baseUrl() {
        String urlH = getBaseUrl();
        return !StringUtils.endsWith(urlH, "/v1", false) ? urlH.concat("/v1") : urlH;
    }

    @Override
    public final Request buildTranscriptionRequest(VoiceInputRequest voiceInputRequest) {
        AppUtilsKt2.checkParameterNotNull(voiceInputRequest, "request");
        String str = (String) voiceInputRequest.model;
        // A null or empty model falls back to "nova-2".
        String str2 = "nova-2";
        if (str != null) {
            if (str.length() <= 0) {
                str = null;
            }
            if (str != null) {
                str2 = str;
            }
        }
        // Example: model "nova-2" and language "en" give the query
        // "model=nova-2&smart_format=true&language=en". A null or empty language adds nothing.
        String strN = StringBuilders.concat("model=", str2, "&smart_format=true");
        String str3 = (String) voiceInputRequest.language;
        if (str3 != null) {
            if (str3.length() <= 0) {
                str3 = null;
            }
            if (str3 != null) {
                strN = strN + "&language=" + str3;
            }
        }
        Request.Builder pq = new Request.Builder();
        pq.url(baseUrl() + "/listen?" + strN);
        // The whole source byte array is sent as an "audio/wav" body. The offset and count check
        // covers 0 to its full length.
        MediaType jzParseMediaType = AetherUtil.parseMediaType("audio/wav");
        byte[] bArr = (byte[]) voiceInputRequest.source;
        int length = bArr.length;
        AppUtilsKt2.checkParameterNotNull(bArr, "<this>");
        SocketCloser.checkOffsetAndCount(bArr.length, 0, length);
        pq.method("POST", RequestBody.create(bArr, jzParseMediaType, 0, length));
        String str4 = this.apiKey;
        if (str4 == null) {
            str4 = "";
        }
        // The header is added even when apiKey is null, with nothing after "Token ".
        pq.header("Authorization", "Token ".concat(str4));
        return pq.build();
    }

    @Override
    public final TranscriptionResult parseTranscription(byte[] bArr, VoiceInputRequest voiceInputRequest) throws ApiException {
        Object obj;
        AppUtilsKt2.checkParameterNotNull(bArr, "data");
        AppUtilsKt2.checkParameterNotNull(voiceInputRequest, "request");
        // A body that does not parse as a JSON object becomes null here instead of throwing, and
        // then ends in the ApiException below.
        try {
            obj = new JSONObject(new String(bArr, Ix.a_4));
        } catch (Throwable th) {
            obj = ComposeSupport.toFailure(th);
        }
        if (obj instanceof Result.Failure) {
            obj = null;
        }
        JSONObject jSONObject = (JSONObject) obj;
        String strOptString = null;
        // The transcript is read from results.channels[0].alternatives[0].transcript. A break
        // anywhere in that chain leaves strOptString null. If the path exists but has no
        // transcript key, optString returns "".
        if (jSONObject != null) {
            JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("results");
            if (jSONObjectOptJSONObject != null) {
                JSONArray jSONArrayOptJSONArray = jSONObjectOptJSONObject.optJSONArray("channels");
                if (jSONArrayOptJSONArray != null) {
                    JSONObject jSONObjectOptJSONObject2 = jSONArrayOptJSONArray.optJSONObject(0);
                    if (jSONObjectOptJSONObject2 != null) {
                        JSONArray jSONArrayOptJSONArray2 = jSONObjectOptJSONObject2.optJSONArray("alternatives");
                        if (jSONArrayOptJSONArray2 != null) {
                            JSONObject jSONObjectOptJSONObject3 = jSONArrayOptJSONArray2.optJSONObject(0);
                            if (jSONObjectOptJSONObject3 != null) {
                                strOptString = jSONObjectOptJSONObject3.optString("transcript");
                            }
                        }
                    }
                }
            }
        }
        if (strOptString != null) {
            // The request's language, possibly null, is copied into the result.
            return new TranscriptionResult(strOptString, (String) voiceInputRequest.language, null, 4);
        }
        throw new ApiException("Unexpected Deepgram ASR response", 1);
    }

    @Override
    public final Object synthesize(TtsRequest speechRequest, Continuation continuation2) {
        String str = speechRequest.getVoiceId();
        // A null or empty voice id falls back to "aura-asteria-en".
        String str2 = "aura-asteria-en";
        if (str != null) {
            if (str.length() <= 0) {
                str = null;
            }
            if (str != null) {
                str2 = str;
            }
        }
        Request.Builder pq = new Request.Builder();
        pq.url(baseUrl() + "/speak?model=" + str2);
        JSONObject jSONObject = new JSONObject();
        // The body is a JSON object with the single key "text".
        String string = TextHelpers.putAndStringify("text", speechRequest.getText(), "toString(...)", jSONObject);
        pq.method("POST", RequestBody.create(string, AetherUtil.parseMediaType("application/json")));
        String str3 = this.apiKey;
        if (str3 == null) {
            str3 = "";
        }
        pq.header("Authorization", "Token ".concat(str3));
        // Sending the request and suspending are left to TtsProvider.fetchAudio.
        return TtsProvider.fetchAudio(pq.build(), continuation2);
    }
}
