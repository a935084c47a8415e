package app.core;

import java.util.List;
import java.util.regex.Pattern;

public final class AzureTtsProvider extends TtsProvider {
    @Override
    public String getProviderId() {
        return "azure-tts";
    }

    @Override
    public String getDefaultVoice() {
        return "zh-CN-XiaoxiaoNeural";
    }

    @Override
    public HttpRequest buildRequest(TtsRequest request) {
        AppUtilsKt2.checkParameterNotNull(request, "request");
        String url = resolveUrl("/cognitiveservices/v1");
        String voiceName = request.voice;
        if (voiceName == null) {
            voiceName = "zh-CN-XiaoxiaoNeural";
        }
        String lang = "en-US";
        // The language is the first two dash parts of the voice: "zh-CN-XiaoxiaoNeural" gives
        // "zh-CN". A name with fewer than two parts keeps "en-US".
        List parts = StringUtil.split(voiceName, new String[]{"-"}, 0, 6);
        if (parts.size() >= 2) {
            lang = parts.get(0) + "-" + parts.get(1);
        }
        // "&" is replaced first so the "&" in the entities added for "<" and ">" is not escaped
        // again.
        String escaped = StringsKt.replace(StringsKt.replace(StringsKt.replace(request.text, "&", "&amp;"), "<", "&lt;"), ">", "&gt;");
        String str = "<speak version=\"1.0\" xmlns=\"http://www.w3.org/2001/10/synthesis\" xml:lang=\"" + lang + "\"><voice name=\"" + voiceName + "\">" + escaped + "</voice></speak>";
        ChatViewModel chatViewModel = new ChatViewModel();
        chatViewModel.setUrl(url);
        Pattern mediaTypePattern = MediaTypePatterns.TYPE_PATTERN;
        chatViewModel.setMethod("POST", AppUtils2.toRequestBody(str, MediaTypeFormat.getMediaType("application/ssml+xml")));
        chatViewModel.setHeader("X-Microsoft-OutputFormat", "audio-24khz-48kbitrate-mono-mp3");
        String apiKey = this.apiKey;
        // The key header is sent only for a non-null, non-empty key; otherwise the request has no
        // key header.
        if (apiKey != null) {
            String str2 = apiKey.length() > 0 ? apiKey : null;
            if (str2 != null) {
                chatViewModel.setHeader("Ocp-Apim-Subscription-Key", str2);
            }
        }
        return chatViewModel.buildRequest();
    }

    public AzureTtsProvider(String baseUrl, String apiKey, String defaultVoice) {
        super(baseUrl, apiKey, defaultVoice);
    }
}
