// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class AnimationFactory {
    private AnimationFactory() {}
    // Calls the project function it stands for (ProviderErrors.catchProviderErrors).
    public static kotlinx.coroutines.flow.Flow catchProviderErrors(kotlinx.coroutines.flow.Flow flow, String name) { return ProviderErrors.catchProviderErrors(flow, name); }
    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
    public static Cursor queryCursor(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
    public static Cursor runQuery(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
    public static kotlinx.coroutines.CoroutineScope createScope(kotlin.coroutines.CoroutineContext context) { return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context); }
    public static androidx.compose.ui.graphics.vector.ImageVector getLockIcon() { return androidx.compose.material.icons.filled.LockKt.getLock(androidx.compose.material.icons.Icons.Filled.INSTANCE); }
    public static androidx.compose.ui.graphics.vector.ImageVector getKeyboardArrowRightIcon() { return androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt.getKeyboardArrowRight(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE); }
    public static FileItem previewFile;
    public static FileBrowserConfig sessionFiles;

    /**
     * The project's own helper that opens a chat media file in another app (log line
     * "openMdMediaExternally"), which AudioPlaybackAction kind 0 calls; its body is the one R8
     * inlined into AudioPlaybackAction's other kind: a FileProvider uri (a plain file uri if the
     * provider refuses the file), a VIEW intent with read access in a chooser, and a failed start
     * logged only.
     */
    public static void openExternally(android.content.Context context, java.io.File file, String mime) {
        android.util.Log.d("MdStream", "openMdMediaExternally file=" + file.getAbsolutePath() + " mime=" + mime);
        android.net.Uri uri;
        try {
            uri = androidx.core.content.FileProvider.getUriForFile(context, ComposerUtils.concat(context.getPackageName(), ".fileprovider"), file);
        } catch (Throwable error) {
            android.util.Log.w("MdStream", "FileProvider failed: " + error.getMessage());
            uri = android.net.Uri.fromFile(file);
        }
        android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, mime);
        intent.addFlags(1);
        intent.addFlags(268435456);
        android.content.Intent chooser = android.content.Intent.createChooser(intent, file.getName());
        chooser.addFlags(268435456);
        try {
            context.startActivity(chooser);
        } catch (Throwable error) {
            ComposerUtils.logFailure("startActivity failed: ", error.getMessage(), "MdStream");
        }
    }
    /** The restricted-settings manual row's icon (AccessibilityRowContent variant 1): material's Outlined.Settings. */
    public static androidx.compose.ui.graphics.vector.ImageVector defaultIcon() { return androidx.compose.material.icons.outlined.SettingsKt.getSettings(androidx.compose.material.icons.Icons.Outlined.INSTANCE); }
    /** The membership status row's icon (StateSectionContent kind 14): material's Outlined.Star. */
    public static androidx.compose.ui.graphics.vector.ImageVector getStatusIcon() { return androidx.compose.material.icons.outlined.StarKt.getStar(androidx.compose.material.icons.Icons.Outlined.INSTANCE); }
}
