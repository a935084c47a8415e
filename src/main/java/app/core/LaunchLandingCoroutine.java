package app.core;

import app.core.Ck1;
import app.core.Ll0;
import app.core.cJ0;
import app.core.iV;
import app.core.kV;
import app.core.oU;
import app.core.uG1;
import java.util.UUID;

public final class LaunchLandingCoroutine extends SuspendLambdaBase implements ArtifactUploader {
    public final OffsetMath intent;
    public final StableState navigator;

    public LaunchLandingCoroutine(OffsetMath offsetMath, StableState navVal, oU continuation) {
        super(2, continuation);
        this.intent = offsetMath;
        this.navigator = navVal;
    }

    @Override
    public final oU create(Object obj, oU continuation) {
        return new LaunchLandingCoroutine(this.intent, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchLandingCoroutine launchLandingCoroutine = (LaunchLandingCoroutine) create((iV) obj, (oU) obj2);
        uG1 unit = uG1.a;
        launchLandingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kV coroutineSingletons = kV.COROUTINE_SUSPENDED;
        cJ0.i0(obj);
        // A share counts as pending when the pending-share count is above zero.
        boolean pendingShare = ((Number) ((Ck1) LaunchFlags.pendingShares.state).getValue()).intValue() > 0;
        OffsetMath offsetMath = this.intent;
        // Session list only when there is no explicit target and no pending share
        int i = 1;
        // && binds tighter than ||, so any pending share, or a non-null intent that is not
        // ErrorUri, selects the explicit target.
        if (offsetMath != null && !(offsetMath instanceof ErrorUri) || pendingShare) {
            i = 0;
        }
        // Only the intent's simple class name is logged, or "none" when absent.
        String string = offsetMath != null ? offsetMath.getClass().getSimpleName() : "none";
        String landing = i != 0 ? "session_list" : "explicit_target";
        StringBuilder builder = new StringBuilder();
        builder.append("cold start: intent=");
        builder.append(string);
        builder.append(" pendingShare=");
        builder.append(pendingShare);
        builder.append(" -> ");
        LogUtil.appendAndLog(builder, landing, AppLog.instance, "LaunchLanding");
        uG1 unit = uG1.a;
        // Explicit targets are left to other handling; this coroutine only logs them.
        if (i == 0) {
            return unit;
        }
        if ((offsetMath == null || (offsetMath instanceof ErrorUri)) && pendingShare) {
            String strConcat = "__new__".concat(UUID.randomUUID().toString());
            Ll0.x(strConcat, "sessionId");
            String str = "chat/" + strConcat;
            NavRouteConfigurator navRouteConfigurator = new NavRouteConfigurator(14);
            StableState navVal = this.navigator;
            navVal.navigate(navRouteConfigurator, str);
        }
        return unit;
    }
}
