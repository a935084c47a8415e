package app.core;

import android.content.Context;
import android.widget.Toast;

import com.priviren.app.R;

/**
 * Posted on the main looper by ShareInjector when the waiting share was older than five minutes
 * and has been dropped: tells the user so.
 */
public final class MainThreadNotice implements Runnable {
    public final Context context;

    public MainThreadNotice(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, R.string.share_expired, Toast.LENGTH_LONG).show();
    }
}
