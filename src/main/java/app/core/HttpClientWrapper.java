/*
 * Sends the request held in an OAuthHttpRequest synchronously through a derived OkHttp client and
 * returns its status, body text and a flat header map as an OAuthHttpResponse. The constructor
 * sets up that client once. send builds the request, runs it on the calling thread, copies what it
 * needs out of the response and closes it before returning.
 */
package app.core;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public final class HttpClientWrapper {
    /**
     * Built from the given client's builder, so the given client keeps its own settings.
     */
    public final OkHttpClient client;

    public HttpClientWrapper(OkHttpClient httpClient) {
        OkHttpClient.Builder builder = httpClient.newBuilder();
        // Redirects are not followed, so a 3xx reply reaches the caller with its own status and
        // headers.
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        this.client = new OkHttpClient(builder);
    }

    public final OAuthHttpResponse send(OAuthHttpRequest oAuthHttpRequest) throws IOException {
        Request.Builder chatViewModel = new Request.Builder();
        chatViewModel.url(oAuthHttpRequest.url);

        for (Map.Entry<String, String> entry : ((Map<String, String>) oAuthHttpRequest.headers).entrySet()) {
            chatViewModel.header(entry.getKey(), entry.getValue());
        }

        String str = oAuthHttpRequest.body;
        RequestBody requestBody = null;
        // A null body sends none; any other text, even an empty one, is sent with no content type.
        if (str != null) {
            requestBody = RequestBody.create(str, null);
        }

        // OkHttp throws IllegalArgumentException if the method needs a body and none is set, as
        // with POST, or if it forbids one and one is set, as with GET.
        chatViewModel.method(oAuthHttpRequest.method, requestBody);

        Request httpRequest = chatViewModel.build();
        // Network failures throw here, before the try, at a point where there is no response to
        // close.
        Response httpResponse = this.client.newCall(httpRequest).execute();

        // The response is closed whether reading it succeeds or fails.
        OAuthHttpResponse result;
        try {
            int statusCode = httpResponse.code();
            ResponseBody httpBody = httpResponse.body();
            String bodyText = httpBody != null ? httpBody.string() : null;
            if (bodyText == null) {
                bodyText = "";
            }

            // Only the first value of each header is kept.
            Map headerMap = httpResponse.headers().toMultimap();
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(headerMap.size()));
            for (Object item : headerMap.entrySet()) {
                Map.Entry headerEntry = (Map.Entry) item;
                Object key = headerEntry.getKey();
                // A header listed with no values maps to an empty string.
                String firstValue = (String) CollectionUtils.firstOrNull((List) headerEntry.getValue());
                if (firstValue == null) {
                    firstValue = "";
                }
                linkedHashMap.put(key, firstValue);
            }
            result = new OAuthHttpResponse(statusCode, bodyText, linkedHashMap);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeWithException(httpResponse, e);
            }
        }
        Closeables.closeWithException(httpResponse, null);
        return result;
    }
}
