/*
 * Holds an OkHttpClient and a Call, plus a private lock object, a pending vector of WeakRef slots
 * that starts empty with room for 16, and a finished flag.
 */
package app.core;
import androidx.compose.runtime.collection.MutableVector;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class RequestBody {
    public final OkHttpClient client;
    public final Call call;
    public final Object lock;
    public final MutableVector pending;
    public boolean finished;

    public RequestBody(OkHttpClient easyHandle, Call carrier) {
        this.client = easyHandle;
        this.call = carrier;
        this.lock = new Object();
        this.pending = new MutableVector(new WeakRef[16], 0);
    }
}
