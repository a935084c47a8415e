/*
 * Abstract `Binder` base for `RemoteService`, with the constant `NONE` set to 0.
 */
package app.chat;

import android.os.Binder;

public abstract class RemoteServiceStub extends Binder implements RemoteService {

    public static final int NONE;

    static {
        NONE = 0;
    }
}
