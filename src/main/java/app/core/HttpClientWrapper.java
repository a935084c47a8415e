package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public final class HttpClientWrapper {
    public final HttpClient client;

    /**
     * Redirects of both kinds are turned off, so a 3xx reply reaches the caller unchanged. Connect
     * and read each time out after 15 seconds.
     */
    public HttpClientWrapper(HttpClient httpClient) {
        HttpClientBuilder builder = httpClient.newBuilder();
        builder.followRedirects = false;
        builder.followSslRedirects = false;
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        this.client = new HttpClient(builder);
    }

    /**
     * A null body sends no request body. Exceptions from execute propagate before any response
     * exists, so there is nothing to close then.
     */
    public final OAuthHttpResponse send(OAuthHttpRequest oAuthHttpRequest) {
        ChatViewModel chatViewModel = new ChatViewModel();
        chatViewModel.fetchModelsLive(oAuthHttpRequest.url);

        for (Map.Entry<String, String> entry : oAuthHttpRequest.headers.entrySet()) {
            chatViewModel.setHeader(entry.getKey(), entry.getValue());
        }

        String str = oAuthHttpRequest.body;
        HttpRequestBody requestBody = null;
        if (str != null) {
            requestBody = AppUtils2.toRequestBody(str, null);
        }

        chatViewModel.setMethod(oAuthHttpRequest.method, requestBody);

        HttpRequest httpRequest = chatViewModel.buildRequest();
        HttpResponse httpResponse = this.client.newCall(httpRequest).execute();

        // The response is closed whether reading it succeeds or fails.
        OAuthHttpResponse result;
        try {
            int statusCode = httpResponse.code;
            HttpBody httpBody = httpResponse.body;
            // A missing body becomes "", so the result never carries a null body.
            String bodyText = httpBody != null ? httpBody.string() : null;
            if (bodyText == null) {
                bodyText = "";
            }

            // Only the first value of each header is kept.
            TreeMap headerMap = httpResponse.headers.toMultimap();
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(headerMap.size()));
            for (Object item : headerMap.entrySet()) {
                Map.Entry headerEntry = (Map.Entry) item;
                Object key = headerEntry.getKey();
                // A header whose value list is empty maps to "". Keys keep the iteration order of
                // the TreeMap.
                String firstValue = (String) CollectionUtils.firstOrNull((List) headerEntry.getValue());
                if (firstValue == null) {
                    firstValue = "";
                }
                linkedHashMap.put(key, firstValue);
            }
            result = new OAuthHttpResponse(statusCode, bodyText, linkedHashMap);
        } catch (Throwable e) {
            try {
                // The Throwable is rethrown unchanged after the response is closed with it
                // attached.
                throw e;
            } finally {
                Closeables.closeWithException(httpResponse, e);
            }
        }
        Closeables.closeWithException(httpResponse, null);
        return result;
    }
}
