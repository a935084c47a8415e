/*
 * Exception type with several ways to build its message. A constructor can take a null-checked
 * message, a message with a cause, a message derived from a status code, or one of two fixed
 * messages chosen by a code. The other constructors pass their arguments straight to Exception.
 */
package app.core;

import kotlin.Result;
import app.core.cJ0;

import org.json.JSONException;
import org.json.JSONObject;

public final class RcloneException extends Exception {

    public RcloneException(String str, int i) {
        super(checkedMessage(str));
        // Kind 5 leaves the cause unset; every other kind fixes it to null.
        if (i != 5) {
            initCause(null);
        }
    }

    public RcloneException(String str, Throwable th) {
        super(checkedMessage(str), th);
    }

    public RcloneException(int i) throws JSONException {
        super(rpcErrorMessage(i));
    }

    private static String checkedMessage(String message) {
        AppUtilsKt2.checkParameterNotNull(message, "message");
        return message;
    }

    /**
     * The error field is read from a fixed JSON literal. A parse failure is caught and turned into
     * a Result failure, and an empty error string becomes null.
     */
    private static String rpcErrorMessage(int i) {
        Object value;
        try {
            JSONObject jSONObject = new JSONObject("{\"error\":\"rclone stub build: rebuild deps/build_rclone_android.sh\"}");
            String error = jSONObject.optString("error");
            value = error;
            AppUtilsKt2.checkNotNullValue(value);
            if (error.length() <= 0) {
                value = null;
            }
        } catch (Throwable th) {
            value = cJ0.B(th);
        }
        // A failure or a null leads to the fallback, which passes i and the two text pieces to
        // FormatUtils.h.
        String str = (String) (value instanceof Result.Failure ? null : value);
        return str == null ? FormatUtils.h(i, "rclone RPC failed (status ", ")") : str;
    }

    public RcloneException(int i, boolean z) {
        // Only code 8 gives the cancellation text. Every other code, 0 included, gives the
        // manifest-authentication text.
        super(i == 8 ? "Upload cancelled." : "The backup's manifest failed authentication \u2014 it may have been modified.");
    }

    public RcloneException() {
    }

    public RcloneException(String str) {
        super(str);
    }

    public RcloneException(String str, Throwable th, int i) {
        // The int is not used, and the message reaches Exception without the null check.
        super(str, th);
    }
}
