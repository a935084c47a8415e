// Kind 0 of TextCallbackLambda (app/core/TextCallbackLambda.java, an R8-merged callback class behind a kind switch),
// which no file constructs, moved here unchanged: it builds DisposeAction kind 9, whose constructor and kind wait in
// DisposeActionOther.java. It belongs to TextCallbackLambda and moves back there once DisposeAction kind 9 compiles.
package app.core;
import kotlin.coroutines.CoroutineContext;

final class TextCallbackLambdaOther {
    final int kind;
    final DeferredTextSink callback;

    TextCallbackLambdaOther(DeferredTextSink callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AppUtilsKt2.checkParameterNotNull(obj, "$this$DisposableEffect");
                return new DisposeAction(9, this.callback);
        }
    }
}
