/*
 * Unary callback that passes a received string to the callback's submitText. Its kind only decides
 * which name the null check reports: kinds 1 and 3 use "snippet", while kind 2 and all other
 * non-zero kinds use "fullText". Kind 0 forwards nothing.
 */
package app.core;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class TextCallbackLambda implements UnaryFunction {
    public final int kind;
    public final DeferredTextSink callback;

    public TextCallbackLambda(DeferredTextSink callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 (no file constructs it) waits in TextCallbackLambdaOther.java until DisposeAction kind 9 compiles.
            case 0:
                // Any call with kind 0 fails at once with an IllegalArgumentException naming the
                // kind, and the argument is never read.
                throw new IllegalArgumentException("TextCallbackLambda kind 0");
            case 1:
                // The argument is cast to String before the null check, so a non-string argument
                // fails with a ClassCastException.
                String snippet = (String) obj;
                AppUtilsKt2.checkParameterNotNull(snippet, "snippet");
                this.callback.submitText(snippet);
                return unit;
            case 2:
                String fullText = (String) obj;
                AppUtilsKt2.checkParameterNotNull(fullText, "fullText");
                this.callback.submitText(fullText);
                return unit;
            case 3:
                String otherSnippet = (String) obj;
                AppUtilsKt2.checkParameterNotNull(otherSnippet, "snippet");
                this.callback.submitText(otherSnippet);
                return unit;
            // Any kind outside 0 to 3, including negative values, lands here and behaves like kind
            // 2.
            default:
                String otherFullText = (String) obj;
                AppUtilsKt2.checkParameterNotNull(otherFullText, "fullText");
                this.callback.submitText(otherFullText);
                return unit;
        }
    }
}
