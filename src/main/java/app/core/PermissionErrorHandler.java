/*
 * Error callbacks for a permission flow. Each one takes a Throwable, writes a short description to
 * the requester's lastError, logs the failure at info level and returns Unit. A kind of 0 handles
 * a failed rationale check, and any other kind handles a failed permission request.
 */
package app.core;

import java.util.List;
import kotlin.Unit;

public final class PermissionErrorHandler implements UnaryFunction {

    public final int kind;

    public final PermissionRequester owner;

    public PermissionErrorHandler(PermissionRequester requester, int i) {
        this.kind = i;
        this.owner = requester;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PermissionRequester requester = this.owner;
                Throwable th = (Throwable) obj;
                // A null throwable fails this check and is not recorded.
                AppUtilsKt2.checkParameterNotNull(th, "t");
                List items = PermissionRequester.items;
                requester.lastError = Strings.concat("shouldShowRationale: ", ErrorFormatter.describe(th));
                // Only logs the failure. The message says the request still goes ahead, and
                // nothing here throws or stops it.
                Logger3.instance.info("ShizukuBackend", FormatUtils.concat("shouldShowRequestPermissionRationale failed (", th.getClass().getName(), ": ", th.getMessage(), "); requesting permission anyway"));
                return Unit.INSTANCE;
            default:
                PermissionRequester requester2 = this.owner;
                Throwable th2 = (Throwable) obj;
                AppUtilsKt2.checkParameterNotNull(th2, "t");
                List items2 = PermissionRequester.items;
                // The prefix tells the two failure sources apart in lastError, and each new error
                // replaces the previous text.
                requester2.lastError = Strings.concat("requestPermission: ", ErrorFormatter.describe(th2));
                Logger3.instance.info("ShizukuBackend", FormatUtils.concat("requestPermission failed (", th2.getClass().getName(), ": ", th2.getMessage(), ")"));
                return Unit.INSTANCE;
        }
    }
}
