/*
 * Finds the HTML file behind a web-app shortcut, choosing where to look by its path scope. It
 * yields that File only when it exists and is a regular file, and null otherwise. The activity
 * serves as the Context for the files directory and the session lookup. The coroutine body never
 * suspends, so it finishes in one invokeSuspend call.
 */
package app.core;

import kotlin.text.StringsKt;

import android.content.Context;

import com.priviren.app.data.db.WebAppShortcutEntity;
import com.priviren.app.webapp.WebAppActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WebAppFileResolver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAppActivity activity;
    public final WebAppShortcutEntity shortcut;

    public WebAppFileResolver(WebAppActivity webAppActivity, WebAppShortcutEntity webAppShortcutEntity, Continuation continuation) {
        super(2, continuation);
        this.activity = webAppActivity;
        this.shortcut = webAppShortcutEntity;
    }

    /**
     * Copies the activity and shortcut into a fresh instance bound to the given continuation;
     * value is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WebAppFileResolver(this.activity, this.shortcut, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WebAppFileResolver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.activity;
        Ll0.x(context, "context");
        WebAppShortcutEntity webAppShortcutEntity = this.shortcut;
        // getPathScope must not return null, because its hashCode is taken directly.
        String scope = webAppShortcutEntity.getPathScope();
        int hash = scope.hashCode();
        File file = null;
        File candidate = null;
        // Switch on the path scope: "shared", "session_attachment" or "mount".
        if (hash != -903566235) {
            if (hash != -74001812) {
                // The mount and shared scopes both pass the HTML path alone to
                // FileLocator.resolvePath, with no context.
                if (hash == 104086553 && scope.equals("mount")) {
                    FileLocator locator = FileLocator.INSTANCE;
                    candidate = FileLocator.resolvePath(webAppShortcutEntity.getHtmlPath());
                }
            } else if (scope.equals("session_attachment")) {
                String scopeContext = webAppShortcutEntity.getScopeContext();
                // Without a scope context nothing is resolved, and the result is null.
                if (scopeContext != null) {
                    // When StringsKt.startsWith accepts the path against /var/aether/, resolveSessionPath
                    // handles it. Otherwise the path is taken under
                    // sessions/<context>/attachments, so context abc and path a.html give
                    // filesDir/sessions/abc/attachments/a.html.
                    if (StringsKt.startsWith(webAppShortcutEntity.getHtmlPath(), "/var/aether/", false)) {
                        FileLocator locator = FileLocator.INSTANCE;
                        candidate = FileLocator.resolveSessionPath(context, scopeContext, webAppShortcutEntity.getHtmlPath());
                    } else {
                        File attachments = new File(context.getFilesDir(), StringBuilders.concat("sessions/", scopeContext, "/attachments"));
                        candidate = new File(attachments, webAppShortcutEntity.getHtmlPath());
                    }
                }
            }
        } else if (scope.equals("shared")) {
            FileLocator locator = FileLocator.INSTANCE;
            candidate = FileLocator.resolvePath(webAppShortcutEntity.getHtmlPath());
        }
        // A directory or a missing path yields null, so callers get either an existing regular
        // file or nothing.
        if (candidate != null && candidate.exists() && candidate.isFile()) {
            file = candidate;
        }
        return file;
    }
}
