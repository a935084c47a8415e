/*
 * Coroutine body that sends one HTTP request, reads the streamed reply line by line and collects
 * audio and its transcript into caller-owned buffers. create copies the captured builder and
 * buffers into a fresh instance and keeps the coroutine scope; invoke runs that copy once through
 * invokeSuspend. A successful reply is read as data: lines of JSON until [DONE] or end of stream,
 * with base64 audio appended to audioOut and transcript text to transcript; a failed reply throws
 * AuthException for 401 or 403 and ApiException otherwise. The response is closed on success and
 * on every throw after it is obtained.
 */
package app.core;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import okhttp3.ResponseBody;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;

public final class OpenRouterAudioStream extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * build() runs at the start of each invokeSuspend, so the request reflects this builder's
     * state at that moment.
     */
    public final Request.Builder viewModel;
    /**
     * create hands this same buffer to each copy, so decoded audio lands in the caller's object in
     * the order its chunks arrive.
     */
    public final ByteArrayOutputStream audioOut;
    public final StringBuilder transcript;
    public Object scope;

    public OpenRouterAudioStream(Request.Builder chatViewModel, ByteArrayOutputStream byteArrayOutputStream, StringBuilder sb, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = chatViewModel;
        this.audioOut = byteArrayOutputStream;
        this.transcript = sb;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        Request.Builder chatViewModel = this.viewModel;
        ByteArrayOutputStream byteArrayOutputStream = this.audioOut;
        StringBuilder sb = this.transcript;
        OpenRouterAudioStream stream = new OpenRouterAudioStream(chatViewModel, byteArrayOutputStream, sb, continuation2);
        stream.scope = obj;
        return stream;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance via create, so runs never share a scope field; the
        // result of invokeSuspend is dropped and Unit returned.
        OpenRouterAudioStream stream = (OpenRouterAudioStream) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stream.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object obj2;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ComposeSupport.throwIfFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // execute() blocks until the response arrives and the read loop blocks per line, so
            // the thread running this coroutine is held for the whole stream.
            Response response = TtsProvider.httpClient.newCall(this.viewModel.build()).execute();
            Throwable failure;
            try {
                boolean successful = response.isSuccessful();
                ResponseBody body = response.body();
                if (successful) {
                    BufferedSource source = body != null ? body.source() : null;
                    if (source == null) {
                        throw new ApiException("OpenRouter returned an empty body", 1);
                    }
                    while (true) {
                        // readUtf8Line returns null at end of stream, which ends the loop just as
                        // [DONE] does; a stream that ends without [DONE] still completes normally.
                        String line = source.readUtf8Line();
                        if (line == null) {
                            break;
                        }

                        // Only lines with the data: prefix are used; blank separators and other
                        // server-sent event fields fall through and are skipped.
                        if (StringUtils2.startsWith(line, "data:", false)) {
                            // The payload is the text after data: with surrounding whitespace
                            // trimmed, so both data: [DONE] and data:[DONE] match below.
                            String str = StringUtils.trim(StringUtils.removePrefix(line, "data:")).toString();
                            if (!AppUtilsKt2.objectsEqual(str, "[DONE]")) {
                                try {
                                    // A chunk that fails to parse becomes null and is skipped, so
                                    // one malformed line does not end the stream.
                                    obj2 = new JSONObject(str);
                                } catch (Throwable e) {
                                    obj2 = ComposeSupport.toFailure(e);
                                }
                                if (obj2 instanceof Failure) {
                                    obj2 = null;
                                }
                                JSONObject json = (JSONObject) obj2;
                                if (json != null) {
                                    // Every choice is scanned and only its delta.audio object is
                                    // read; chunks without one add nothing.
                                    JSONArray choices = json.optJSONArray("choices");
                                    if (choices != null) {
                                        int length = choices.length();
                                        for (int i = 0; i < length; i++) {
                                            JSONObject choice = choices.optJSONObject(i);
                                            if (choice != null) {
                                                JSONObject delta = choice.optJSONObject("delta");
                                                if (delta != null) {
                                                    JSONObject audio = delta.optJSONObject("audio");
                                                    if (audio != null) {
                                                        // optString gives an empty string when data is
                                                        // absent, and empty strings are mapped to null so
                                                        // nothing is written.
                                                        String data = audio.optString("data");
                                                        AppUtilsKt2.checkNotNullValue(data);
                                                        String audioData = data.length() > 0 ? data : null;
                                                        if (audioData != null) {
                                                            Object bytes;
                                                            try {
                                                                // Flag 0 is Base64.DEFAULT; invalid base64 makes
                                                                // decode throw, which is turned into null, so that
                                                                // chunk's audio is dropped while its transcript is
                                                                // still appended.
                                                                bytes = Base64.decode(audioData, 0);
                                                            } catch (Throwable e) {
                                                                bytes = ComposeSupport.toFailure(e);
                                                            }
                                                            if (bytes instanceof Failure) {
                                                                bytes = null;
                                                            }
                                                            byte[] decoded = (byte[]) bytes;
                                                            if (decoded != null) {
                                                                this.audioOut.write(decoded);
                                                            }
                                                        }
                                                        String text = audio.optString("transcript");
                                                        AppUtilsKt2.checkNotNullValue(text);
                                                        String transcriptText = text.length() > 0 ? text : null;
                                                        if (transcriptText != null) {
                                                            this.transcript.append(transcriptText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                break;
                            }
                        }
                    }
                } else {
                    // The error body is read in full before the status check so it is available to
                    // both the log and the exception.
                    byte[] errorBody = body != null ? body.bytes() : null;
                    int code = response.code();
                    if (code == 401 || code == 403) {
                        Log.e("VoiceProvider", "OpenRouter voice auth failed: HTTP " + code);
                        throw new AuthException();
                    }
                    String s = null;
                    if (errorBody != null) {
                        // The body is decoded as UTF-8 only for the log line; the exception
                        // receives the raw bytes and the status code.
                        s = new String(errorBody, Charsets.UTF_8);
                    }
                    Log.e("VoiceProvider", "OpenRouter chat-audio failed: HTTP " + code + " body=" + (s != null ? s : ""));
                    throw new ApiException(errorBody, code);
                }
            } catch (Throwable e) {
                failure = e;
                try {
                    throw sneakyThrow(failure);
                } finally {
                    Closeables.closeWithException(response, failure);
                }
            }
            Closeables.closeWithException(response, null);
            return Unit.INSTANCE;
        } catch (Throwable t) {
            // Also covers a failure from execute() itself, where no response exists yet, so
            // nothing is closed on that path.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
