package app.core;

import app.SnapshotBuilder;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;

/**
 * One callback type for several pickers; kind picks what is launched when it is invoked.
 */
public final class FileChooserAction implements Thunk {
    public final int kind;
    public final ManagedActivityResultLauncher contextState;

    public FileChooserAction(ManagedActivityResultLauncher contextState, int i) {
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
            case 3:
                String[] strArr = {"*/*"};
                contextState.launch(strArr);
                break;
            case 4:
                RequestState request4 = SnapshotBuilder.buildPhotoPickerRequest(PickerMode.DEFAULT);
                contextState.launch(request4);
                break;
            default:
                contextState.launch("*/*");
                break;
        }
        return Unit.INSTANCE;
    }
}
