/*
 * Runs once on cold start to choose the landing screen from the launch route and the pending-share
 * count. The session list is chosen when the route is null or None and no share is pending;
 * otherwise an explicit target is logged. Navigation happens only for a pending share with no
 * route, which opens a fresh chat; a real route returns without navigating. invoke builds a copy
 * through create and runs invokeSuspend directly, so it never suspends.
 */
package app.core;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.Ll0;
import app.core.cJ0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.UUID;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchLandingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppRoute intent;
    public final NavHostController navigator;

    public LaunchLandingCoroutine(AppRoute offsetMath, NavHostController navVal, Continuation continuation) {
        super(2, continuation);
        this.intent = offsetMath;
        this.navigator = navVal;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchLandingCoroutine(this.intent, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchLandingCoroutine launchLandingCoroutine = (LaunchLandingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchLandingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A share is pending when the count held in LaunchFlags.pendingShares is above zero; a
        // count of zero or below means none.
        boolean pendingShare = ((Number) ((MutableStateFlow) LaunchFlags.pendingShares.state).getValue()).intValue() > 0;
        AppRoute offsetMath = this.intent;
        // Session list only when there is no explicit target and no pending share
        int i = 1;
        // Example: a null route with two pending shares gives i = 0, so the explicit-target branch
        // runs; a None route with zero shares keeps i = 1.
        if (offsetMath != null && !(offsetMath instanceof None) || pendingShare) {
            i = 0;
        }
        // Only the route's simple class name is logged, or "none" when the route is null.
        String string = offsetMath != null ? offsetMath.getClass().getSimpleName() : "none";
        String landing = i != 0 ? "session_list" : "explicit_target";
        StringBuilder builder = new StringBuilder();
        builder.append("cold start: intent=");
        builder.append(string);
        builder.append(" pendingShare=");
        builder.append(pendingShare);
        builder.append(" -> ");
        LogUtil.appendAndLog(builder, landing, AppLog.instance, "LaunchLanding");
        Unit unit = Unit.INSTANCE;
        // The session list is the start destination: nothing to route. Explicit targets are left to other handling.
        if (i != 0) {
            return unit;
        }
        if ((offsetMath == null || (offsetMath instanceof None)) && pendingShare) {
            // The "__new__" prefix plus a random UUID gives each pending-share launch its own
            // session id, so repeated launches get distinct "chat/" routes.
            String strConcat = "__new__".concat(UUID.randomUUID().toString());
            Ll0.x(strConcat, "sessionId");
            String str = "chat/" + strConcat;
            NavRouteConfigurator navRouteConfigurator = new NavRouteConfigurator(14);
            NavHostController navVal = this.navigator;
            navVal.navigate(str, navRouteConfigurator);
        }
        return unit;
    }
}
