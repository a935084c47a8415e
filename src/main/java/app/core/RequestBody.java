package app.core;
import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Pending entries are held through weak references, in a list that starts with room for 16.
 */
public final class RequestBody {
    public final OkHttpClient client;
    public final Call call;
    public final Object lock;
    public final ObjectList pending;
    public boolean finished;

    public RequestBody(OkHttpClient easyHandle, Call carrier) {
        this.client = easyHandle;
        this.call = carrier;
        this.lock = new Object();
        this.pending = new ObjectList(new WeakRef[16]);
    }
}
