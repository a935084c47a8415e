/*
 * Builds the HTTP request for a text-to-speech endpoint at /cognitiveservices/v1. The request text
 * is wrapped in an SSML document, sent by POST as application/ssml+xml, and the reply is asked to
 * come back as 24 kHz mono MP3. The voice comes from the request, or falls back to a fixed
 * default. The xml:lang value is taken from the first two dash-separated parts of the voice name.
 */
package app.core;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.List;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class AzureTtsProvider extends TtsProvider {
    public String getProviderId() {
        return "azure-tts";
    }

    @Override
    public String defaultVoice() {
        return "zh-CN-XiaoxiaoNeural";
    }

    @Override
    public Request buildRequest(TtsRequest request) {
        AppUtilsKt2.checkParameterNotNull(request, "request");
        String url = buildPath("/cognitiveservices/v1");
        String voiceName = request.getVoiceId();
        if (voiceName == null) {
            voiceName = "zh-CN-XiaoxiaoNeural";
        }
        String lang = "en-US";
        // Example: "zh-CN-XiaoxiaoNeural" splits into "zh", "CN" and the rest, giving lang
        // "zh-CN". A voice name with no dash gives one part, so lang stays "en-US".
        List parts = StringUtil.split(voiceName, new String[]{"-"}, 0, 6);
        if (parts.size() >= 2) {
            lang = parts.get(0) + "-" + parts.get(1);
        }
        // '&' is replaced first, so the '&' inside the "&lt;" and "&gt;" added afterwards is not
        // escaped a second time.
        String escaped = request.getText().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String str = "<speak version=\"1.0\" xmlns=\"http://www.w3.org/2001/10/synthesis\" xml:lang=\"" + lang + "\"><voice name=\"" + voiceName + "\">" + escaped + "</voice></speak>";
        Request.Builder chatViewModel = new Request.Builder();
        chatViewModel.url(url);
        chatViewModel.method("POST", RequestBody.create(str, MediaType.get("application/ssml+xml")));
        chatViewModel.header("X-Microsoft-OutputFormat", "audio-24khz-48kbitrate-mono-mp3");
        String apiKey = this.apiKey;
        if (apiKey != null) {
            // An empty key counts as no key, so no subscription header is sent at all.
            String str2 = apiKey.length() > 0 ? apiKey : null;
            if (str2 != null) {
                chatViewModel.header("Ocp-Apim-Subscription-Key", str2);
            }
        }
        return chatViewModel.build();
    }

    public AzureTtsProvider(String baseUrl, String apiKey, String defaultVoice) {
        super(baseUrl, apiKey, defaultVoice);
    }
}
