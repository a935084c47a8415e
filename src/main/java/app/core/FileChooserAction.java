package app.core;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;

// Kinds 0, 1, 2 and 4 (the photo picker, built by no file) are in FileChooserActionOther.java.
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
        // The launcher's input type has to match the form picked here, so kind 3 belongs with an
        // array-taking launcher and any other kind with a String-taking one.
        switch (i) {
            case 3:
                String[] strArr = {"*/*"};
                contextState.launch(strArr);
                break;
            default:
                contextState.launch("*/*");
                break;
        }
        return Unit.INSTANCE;
    }
}
