/*
 * Binder that receives one reply transaction carrying the Shizuku service binder. On code 1 it
 * stores the binder in the shared AtomicReference, passes it with the package name to
 * Shizuku.onBinderReceived, and counts down the latch so a thread waiting on it can go on and read
 * the reference. Other codes get the default Binder handling.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import rikka.shizuku.Shizuku;

public final class ShizukuBinderReceiver2 extends Binder {
    public final AtomicReference<IBinder> $binderRef;
    public final CountDownLatch $latch;
    public final String $packageName;

    public ShizukuBinderReceiver2(AtomicReference<IBinder> atomicReference, String packageName, CountDownLatch countDownLatch) {
        this.$binderRef = atomicReference;
        this.$packageName = packageName;
        this.$latch = countDownLatch;
    }

    // Transaction 1 carries the service binder sent back by the Shizuku manager.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        CountDownLatch countDownLatch = this.$latch;
        RuntimeChecks.checkNotNullParameter(data, "data");
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        boolean handled = true;
        try {
            IBinder strongBinder = data.readStrongBinder();
            // The string that follows the binder is read and dropped.
            data.readString();
            if (strongBinder == null) {
                Logger3.INSTANCE.i("ShizukuBinderRecovery", "manager replied with a null binder (service not running)");
            } else {
                this.$binderRef.set(strongBinder);
                Shizuku.onBinderReceived(strongBinder, this.$packageName);
            }
            // The latch is counted down on the null-binder, success and failure paths, so a waiter
            // is released whenever transaction 1 arrives, but only the success path sets the
            // reference.
            countDownLatch.countDown();
        } catch (Throwable e) {
            Logger3.INSTANCE.i("ShizukuBinderRecovery", TextHelpers.concat("receive binder failed (", e.getClass().getName(), ": ", e.getMessage(), ")"));
            countDownLatch.countDown();
            // Returning false tells the sender the transaction was not handled.
            handled = false;
        }
        return handled;
    }
}
