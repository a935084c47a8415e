/*
 * Click handler that opens a system picker through a stored activity-result launcher. kind selects
 * the input: an images-only photo picker request, any MIME type, a Documents folder URI, JSON or
 * zip MIME types, or images and video. Every branch first sets the loading state to false and then
 * launches.
 */
package app.core;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import android.net.Uri;
import android.provider.DocumentsContract;

public final class FilePickerAction implements Thunk {
    public final int kind;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState loading;

    public FilePickerAction(ManagedActivityResultLauncher launcher, MutableState loading, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.loading = loading;
    }

    @Override
    public Object invoke() {
        NoResult unit = NoResult.INSTANCE;
        ManagedActivityResultLauncher launcher = this.launcher;
        MutableState loading = this.loading;

        // The launcher must be registered with a contract whose input type matches the kind,
        // because the kinds pass a picker request, a String array or a Uri.
        switch (kind) {
            case 0: {
                float spacing = PickerDimens.spacing;
                loading.setValue(Boolean.FALSE);
                launcher.launch(AppUtils6.buildPhotoPickerRequest(ImageOnlyMedia.INSTANCE));
                return unit;
            }
            case 1: {
                float spacing = PickerDimens.spacing;
                loading.setValue(Boolean.FALSE);
                launcher.launch(new String[]{"*/*"});
                return unit;
            }
            case 2:
                loading.setValue(Boolean.FALSE);
                Object androidUri;
                // Building the URI can throw. The failure is kept as a FailureResult, and null is
                // launched in place of the Uri, so the launcher still runs.
                try {
                    androidUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Documents");
                } catch (Throwable t) {
                    androidUri = Results.toFailure(t);
                }
                launcher.launch((Uri) (androidUri instanceof FailureResult ? null : androidUri));
                return unit;
            case 3:
                loading.setValue(Boolean.FALSE);
                launcher.launch(new String[]{"application/json", "application/zip", "application/x-zip-compressed"});
                return unit;
            default:
                loading.setValue(Boolean.FALSE);
                launcher.launch(AppUtils6.buildPhotoPickerRequest(ImageAndVideoMedia.INSTANCE));
                return unit;
        }
    }
}
