// Kept out of the build: kinds 0, 1, 2 and 4 of FileChooserAction (the photo picker), moved here unchanged. No file
// constructs these kinds (SettingsLambda3 builds kind 5). They wait for PickerMode (the picker's media type, in no file)
// and SnapshotBuilder.buildPhotoPickerRequest (androidx.activity's PickVisualMediaRequest(mediaType) as R8 inlined it, in
// SnapshotBuilderOther); RequestState is that library's PickVisualMediaRequest (a copy, kept out).
package app.core;

import app.SnapshotBuilder;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;

public final class FileChooserActionOther implements Thunk {
    public final int kind;
    public final ManagedActivityResultLauncher contextState;

    public FileChooserActionOther(ManagedActivityResultLauncher contextState, int i) {
        this.kind = i;
        this.contextState = contextState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ManagedActivityResultLauncher contextState = this.contextState;
        switch (i) {
            case 0:
                RequestState request = SnapshotBuilder.buildPhotoPickerRequest(PickerMode.DEFAULT);
                contextState.launch(request);
                break;
            case 1:
                RequestState request2 = SnapshotBuilder.buildPhotoPickerRequest(PickerMode.DEFAULT);
                contextState.launch(request2);
                break;
            case 2:
                RequestState request3 = SnapshotBuilder.buildPhotoPickerRequest(PickerMode.DEFAULT);
                contextState.launch(request3);
                break;
            case 4:
                RequestState request4 = SnapshotBuilder.buildPhotoPickerRequest(PickerMode.DEFAULT);
                contextState.launch(request4);
                break;
            default:
                throw new IllegalStateException();
        }
        return Unit.INSTANCE;
    }
}
