/*
 * Suspend body that sends a fixed JavaScript string to the WebView inside a WebViewHolder and
 * finishes without waiting for the script's result.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Runs a script in the holder's WebView.
public final class EvaluateJsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {public final WebViewHolder webView; public final String script;
    public EvaluateJsCoroutine(WebViewHolder webView, Continuation continuation, String script){ super(2, continuation); this.webView=webView; this.script=script; }
    /**
     * create ignores its value argument and builds a new instance with the same holder and script
     * for the given continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation){ return new EvaluateJsCoroutine(webView,continuation,script); }
    /**
     * invoke runs a fresh instance's body at once and returns Unit; the body never suspends.
     */
    @Override
    public final Object invoke(Object p1,Object p2){ EvaluateJsCoroutine $this$invoke=(EvaluateJsCoroutine)create((CoroutineScope)p1,(Continuation)p2); Unit $this$invoke2=Unit.INSTANCE; $this$invoke.invokeSuspend($this$invoke2); return $this$invoke2; }
    /**
     * $result goes through ComposeSupport.throwIfFailure before the script runs.
     * evaluateJavascript gets a null callback, so the script's value is discarded, and Android
     * expects WebView calls on the WebView's own thread.
     */
    @Override
    public final Object invokeSuspend(Object $result){ CoroutineSingletons coroutine_suspended=CoroutineSingletons.COROUTINE_SUSPENDED; ComposeSupport.throwIfFailure($result); webView.webView.evaluateJavascript(script, null); return Unit.INSTANCE; }
}
