/*
 * Coroutine body that, when a URI is pending and the consent dialog is not showing, sends the
 * URI's string form through onSendPrompt and then logs null to ConsentLogger. It reads both
 * Compose states once, when it runs, and never suspends; in every other case it does nothing.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.net.Uri;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Sends the pending URI as a prompt unless the consent dialog is showing.
 */
public final class UriConsentCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UnaryFunction onSendPrompt;
    public final MutableState pendingUri;
    public final MutableState showConsentDialog;

    public UriConsentCheck(UnaryFunction onSendPrompt, MutableState pendingUri, MutableState showConsentDialog, Continuation completion) {
        super(2, completion);
        this.onSendPrompt = onSendPrompt;
        this.pendingUri = pendingUri;
        this.showConsentDialog = showConsentDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UriConsentCheck(this.onSendPrompt, this.pendingUri, this.showConsentDialog, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((UriConsentCheck) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is dropped and Unit returned.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultSupport.throwOnFailure(result);
        Uri localUriCheck = (Uri) this.pendingUri.getValue();
        // A null URI ends the body at once; while the dialog flag is true the URI is left in place
        // and nothing is sent or logged.
        if (localUriCheck != null) {
            if (!((Boolean) this.showConsentDialog.getValue()).booleanValue()) {
                String uriStr = localUriCheck.toString();
                AppUtilsKt2.requireNonNullNamed(uriStr, "toString(...)");
                this.onSendPrompt.invoke(uriStr);
                ConsentLogger.INSTANCE.log((String) null);
            }
        }
        return Unit.INSTANCE;
    }
}
