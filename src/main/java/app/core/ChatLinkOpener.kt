package app.core

import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import java.io.File
import java.util.Locale

/**
 * A tap on a link in a chat message, as the first commit's link handler (ChatScreenLambda kind 2, out with the rest of
 * that class) reads it: a link to a file of the session's sandbox (aether://path, relative paths under /var/aether;
 * file://path; /path) opens the file in the file_preview dialog through NavigationAction kind 12; any other link, or
 * one whose file does not exist, goes to [fallback] as before.
 */
class ChatLinkOpener(
    private val context: Context,
    private val sessionId: String?,
    private val navController: NavHostController?,
    private val fallback: UriHandler,
) : UriHandler {
    override fun openUri(uri: String) {
        val file = navController?.let { sandboxFile(uri.trim()) }
        if (file == null) {
            fallback.openUri(uri)
            return
        }
        NavigationAction(navController, 12).invoke(FileItem(file, file.name, false, false, file.length(), file.lastModified()))
    }

    private fun sandboxFile(link: String): File? {
        val path = when (Uri.parse(link).scheme?.lowercase(Locale.ROOT)) {
            "aether", "minis" -> link.substringAfter("://").substringBefore('?').let { if (it.startsWith("/")) it else "/var/aether/$it" }
            "file" -> Uri.decode(link.removePrefix("file://").substringBefore('?'))
            null -> link.takeIf { it.startsWith("/") } ?: return null
            else -> return null
        }
        return FileLocator.resolveInSession(context, sessionId?.ifEmpty { null }, path)?.takeIf { it.isFile }
    }
}
