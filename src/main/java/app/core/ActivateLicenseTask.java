package app.core;

import android.content.Context;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import com.priviren.app.security.license.LicenseEnvelope;
import com.priviren.app.security.license.LicenseManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The licence screen's activation (LicenseScreenKt.activateLicense launches it with the parsed envelope): the
 * manager verifies and stores the envelope, and its state flow, which the screen reads, shows the outcome (an
 * invalid licence with its reason). A thrown failure shows its message under the input. The busy flag is cleared
 * when the work ends.
 */
public final class ActivateLicenseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarHostState hostState;
    public final Context context;
    public final LicenseManager licenseManager;
    public final LicenseEnvelope envelope;
    public final MutableState busy;
    public final MutableState error;

    public ActivateLicenseTask(SnackbarHostState hostState, Context context, LicenseManager licenseManager, LicenseEnvelope envelope,
                               MutableState busy, MutableState error, Continuation continuation) {
        super(2, continuation);
        this.hostState = hostState;
        this.context = context;
        this.licenseManager = licenseManager;
        this.envelope = envelope;
        this.busy = busy;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActivateLicenseTask(hostState, context, licenseManager, envelope, busy, error, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivateLicenseTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ComposeSupport.throwIfFailure(result);
        try {
            licenseManager.activate(envelope);
        } catch (Throwable e) {
            error.setValue(String.valueOf(e.getMessage()));
        } finally {
            busy.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
