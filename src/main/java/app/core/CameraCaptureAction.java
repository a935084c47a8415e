/*
 * Runs one of two actions, chosen by which constructor built it. Kind 0 creates an empty
 * timestamped JPEG under the app's files directory, stores its content URI and absolute path in
 * the two states, marks the camera active and launches an image-capture intent that writes to that
 * URI. Kind 1 sets the photoUri state to false, then either requests storage permissions or sets
 * the photoPath state to true.
 */
package app.core;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import kotlin.Unit;

public final class CameraCaptureAction implements Thunk {
    public final int kind;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState photoPath;
    public final MutableState photoUri;

    public CameraCaptureAction(Context context, MutableState photoUri, MutableState photoPath, ManagedActivityResultLauncher launcher) {
        this.kind = 0;
        this.context = context;
        this.photoUri = photoUri;
        this.photoPath = photoPath;
        this.launcher = launcher;
    }

    /**
     * Selects kind 1; here the launcher must accept a String array of permission names, and both
     * states receive Boolean values instead of a URI and a path.
     */
    public CameraCaptureAction(MutableState photoUri, Context context, ManagedActivityResultLauncher launcher, MutableState photoPath) {
        this.kind = 1;
        this.photoUri = photoUri;
        this.context = context;
        this.launcher = launcher;
        this.photoPath = photoPath;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    File file = new File(this.context.getFilesDir(), "camera-photos");
                    file.mkdirs();
                    File photoFile = new File(file, FormatUtils.wrapLong(System.currentTimeMillis(), "photo-", ".jpg"));
                    photoFile.createNewFile();
                    // The authority is the package name plus ".fileprovider"; it must match a
                    // FileProvider whose paths cover the camera-photos folder, or getUriForFile
                    // throws.
                    Uri uri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileprovider", photoFile);
                    this.photoUri.setValue(uri);
                    this.photoPath.setValue(photoFile.getAbsolutePath());
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra("output", uri);
                    intent.addFlags(2);
                    intent.addFlags(1);
                    // The flag is raised before launching so it is already set when the camera
                    // activity starts; the failure branch below lowers it again.
                    AppState.cameraActive.setValue(Boolean.TRUE);
                    Object result;
                    try {
                        this.launcher.launch(intent);
                        result = unit;
                    } catch (Throwable th) {
                        result = CoreHelpers.createFailure(th);
                    }
                    Throwable thExceptionOrNull = K31.a(result);
                    // On a failed launch the message is logged under "Camera", the flag and both
                    // states are reset, and the empty file is deleted, so no dangling URI or file
                    // is left behind.
                    if (thExceptionOrNull != null) {
                        ComposerUtils.logJoined("launch failed: ", thExceptionOrNull.getMessage(), Logger3.INSTANCE, "Camera");
                        AppState.cameraActive.setValue(Boolean.FALSE);
                        this.photoUri.setValue(null);
                        this.photoPath.setValue(null);
                        photoFile.delete();
                    }
                    return unit;
                }
                default:
                    this.photoUri.setValue(Boolean.FALSE);
                    // Only on API level 29, and only while write access to external storage is not
                    // granted, does it request both read and write permissions; otherwise it sets
                    // the second state to true.
                    if (Build.VERSION.SDK_INT == 29 && this.context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        this.launcher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                    } else {
                        this.photoPath.setValue(Boolean.TRUE);
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException from createNewFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
