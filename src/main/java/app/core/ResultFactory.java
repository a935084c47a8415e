// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.ResultKt;

public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object createFailure(Throwable exception) { return ResultKt.createFailure(exception); }

    public static Object toFailure(Throwable exception) { return ResultKt.createFailure(exception); }

    public static Object failure(Throwable exception) { return ResultKt.createFailure(exception); }

    // ModelListResult's factories, which R8 merged into this class (ModelListFetcher calls them).

    /** The gateway session check's outcome, with the time it took. */
    public static ModelListResult withTiming(TokenState state, long elapsedMillis) { return new ModelListResult(state, elapsedMillis); }

    /** The /models answer's status: 2xx lists, 401 is a refused key, 429 and 5xx are worth retrying, others fail. */
    public static ModelListResult fromStatus(int code, long elapsedMillis) {
        TokenState state;
        if (code >= 200 && code < 300) {
            state = new IdListOk(new java.util.ArrayList());
        } else if (code == 401) {
            state = TokenStates.INSTANCE;
        } else if (code == 429 || code >= 500) {
            state = new TokenRetryable("HTTP " + code);
        } else {
            state = new FailureResult2("HTTP " + code);
        }
        return new ModelListResult(state, elapsedMillis);
    }

    /** The check did not get an answer: a network failure is worth retrying, any other error fails. */
    public static ModelListResult fromError(Throwable error) {
        String message = error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
        TokenState state = error instanceof java.io.IOException ? new TokenRetryable("network: " + message) : new FailureResult2(message);
        return new ModelListResult(state, -1L);
    }
}
