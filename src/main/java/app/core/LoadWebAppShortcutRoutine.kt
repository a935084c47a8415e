/*
 * Loads a web-app shortcut for a session and shows it in the activity. The shortcut and its
 * directory are looked up on the IO dispatcher. A missing shortcut shows the fallback with no
 * session. A missing directory logs and shows the fallback with the shortcut's source session.
 * Otherwise a non-blank title is applied, the directory is recorded as sourceFile, and the web
 * content is composed.
 */
package app.core
import androidx.compose.runtime.internal.composableLambdaInstance

import com.priviren.app.AetherApp
import com.priviren.app.data.db.WebAppShortcutEntity
import com.priviren.app.webapp.WebAppActivity
import java.io.File

class LoadWebAppShortcutRoutine(val activity: WebAppActivity, val sessionId: String) {
    suspend fun execute() {
        val shortcut: WebAppShortcutEntity? =
            runWithContext(
                DispatcherHolder2.io,
                WebAppShortcutLoader(activity.applicationContext as AetherApp, sessionId),
            )
        if (shortcut == null) {
            WebAppActivity.stable
            activity.showFallback(null)
            return
        }
        val webDir: File? = runWithContext(DispatcherHolder2.io, WebAppFileResolver(activity, shortcut))
        if (webDir == null) {
            Logger3.logger.i(activity.logTag, "WebApp source missing for shortcut ${shortcut.id}: ${shortcut.htmlPath}")
            activity.showFallback(shortcut.sourceSessionId)
            return
        }
        shortcut.title.takeIf { it.isNotBlank() }?.let(activity::setTitle)
        activity.sourceFile = webDir
        ActivityCompose.setContent(
            activity,
            composableLambdaInstance(
                946083758,
                true,
                WebAppContent(activity, webDir, 1),
            ),
        )
    }
}
