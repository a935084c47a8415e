/*
 * Runs LicenseManager.activate on a captured envelope as a coroutine body and returns the outcome
 * boxed as a Result. create builds a fresh instance per launch that carries the scope in L$0, and
 * invoke chains create and invokeSuspend. The body calls activate directly and finishes in one
 * pass.
 */
package app.core;

import com.priviren.app.security.license.LicenseEnvelope;
import com.priviren.app.security.license.LicenseManager;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LicenseActivator extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final LicenseManager $licenseManager;
    public final LicenseEnvelope $envelope;

    public LicenseActivator(LicenseManager licenseManager, LicenseEnvelope licenseEnvelope, Continuation continuation2) {
        super(2, continuation2);
        this.$licenseManager = licenseManager;
        this.$envelope = licenseEnvelope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        LicenseActivator licenseActivator = new LicenseActivator(this.$licenseManager, this.$envelope, continuation2);
        // Storing the scope lets invokeSuspend read it back from L$0.
        licenseActivator.L$0 = obj;
        return licenseActivator;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((LicenseActivator) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        LicenseManager licenseManager = this.$licenseManager;
        LicenseEnvelope licenseEnvelope = this.$envelope;
        // Any Throwable from activate becomes a failure value instead of propagating, so the
        // caller must inspect the returned Result.
        try {
            result = licenseManager.activate(licenseEnvelope);
        } catch (Throwable th) {
            result = ComposeSupport.toFailure(th);
        }
        return ResultBoxes.box(result);
    }
}
