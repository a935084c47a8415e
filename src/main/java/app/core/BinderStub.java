/*
 * Abstract Android Binder base for RemoteService implementations, with zero as its default
 * transaction code.
 */
package app.core;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteService {
    public static final int TRANSACTION_DEFAULT = 0;
}
