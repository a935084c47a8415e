/*
 * Persists a login result: stores the session token in the account preferences, updates the
 * logged-in flag and refreshes device info with the returned user. The whole body runs inside
 * invokeSuspend without suspending.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.app.Application;
import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SessionSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application $application;
    public final LoginSuccess $session;

    public SessionSaveCoroutine(Application application, LoginSuccess successToken, Continuation continuation2) {
        super(2, continuation2);
        this.$application = application;
        this.$session = successToken;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SessionSaveCoroutine(this.$application, this.$session, continuation2);
    }

    /**
     * Each invoke builds a fresh copy through create and runs its body directly, returning Unit;
     * the scope argument is not used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SessionSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ComposeSupport.throwIfFailure(obj);
        MutableState mutableState = DeviceInfo.sessionState;
        String str = this.$session.token;
        Application application = this.$application;
        SharedPreferences.Editor edit = OffsetMath.openPrefs(application, "priviren_account_session").edit();
        // A blank token removes any stored token instead of saving it, so a blank login clears the
        // session; apply writes the change to disk asynchronously.
        if (StringUtils.isBlank(str)) {
            edit.remove("session_token");
        } else {
            edit.putString("session_token", str);
        }
        edit.apply();
        MutableState mutableState2 = DeviceInfo.loggedInState;
        // The logged-in flag follows the same blank test, e.g. a token of only spaces stores
        // nothing and sets the flag to false.
        Boolean bool = Boolean.valueOf(!StringUtils.isBlank(str));
        mutableState2.setValue(bool);
        // Device info is refreshed after the flag is set, using the application and the user from
        // the login result.
        DeviceInfo.refresh(application, this.$session.user);
        return Unit.INSTANCE;
    }
}
