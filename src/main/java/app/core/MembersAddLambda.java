package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Opens a dialog of the team list (TeamScreenContent2 kind 1 builds kind 15, the add-member-with-AI dialog). */
public final class MembersAddLambda implements Thunk {
    public final MutableState dialogState;
    public final int kind;

    public MembersAddLambda(MutableState dialogState, int kind) {
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.dialogState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
