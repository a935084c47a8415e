/*
 * Failure variant of ListFactory2 that builds an RcloneException from the formatted value and
 * message at construction. It acts on that exception only when run is called, according to the
 * LogLevel: throw it, log at debug level, or do nothing. transform returns the same instance, so
 * chaining further steps leaves the failure unchanged.
 */
package app.core;

import android.util.Log;
import kotlin.NoWhenBranchMatchedException;

public final class DeferredLogFailure extends ListFactory2 {
    public final Object value;
    public final String msg;
    public final LogLevel severity;
    public final RcloneException error;

    public DeferredLogFailure(Object obj, String str, LayoutTokens layoutTokens, LogLevel logLevel) {
        super();
        AppUtilsKt2.checkParameterNotNull(obj, "value");
        this.value = obj;
        this.msg = str;
        this.severity = logLevel;
        // The message is formatted here for the exception and again in run for logging, both times
        // with ListFactory2.formatMessage over the same value and msg.
        String formatMessage = ListFactory2.formatMessage(obj, str);
        AppUtilsKt2.checkParameterNotNull(formatMessage, "message");
        RcloneException rcloneException = new RcloneException(formatMessage);
        StackTraceElement[] stackTrace = rcloneException.getStackTrace();
        AppUtilsKt2.requireNonNullNamed(stackTrace, "getStackTrace(...)");
        // Replaces the stack trace captured here with the frames ArrayUtils.copyFrom returns for 2
        // and the original frames, before the exception is stored for later throwing.
        rcloneException.setStackTrace((StackTraceElement[]) ArrayUtils.copyFrom(2, stackTrace).toArray(new StackTraceElement[0]));
        this.error = rcloneException;
    }

    @Override
    public final ListFactory2 transform(UnaryFunction unaryFunction, String str) {
        return this;
    }

    @Override
    public final Object run() {
        try {
            // Ordinal 0 throws the stored exception, 1 writes a debug log line, and 2 returns null
            // with no side effect. Any further level throws NoWhenBranchMatchedException.
            int ordinal = this.severity.ordinal();
            if (ordinal == 0) {
                throw this.error;
            }
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                String formatMessage = ListFactory2.formatMessage(this.value, this.msg);
                AppUtilsKt2.checkParameterNotNull(formatMessage, "message");
                Log.d("Lf1", formatMessage);
            }
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged, so checked exceptions pass through undeclared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
