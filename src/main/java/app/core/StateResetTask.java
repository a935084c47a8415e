/*
 * Cleanup that runs when a disposable effect leaves composition, chosen by taskIndex. Index 1
 * clears the first-launch shown flag and bumps the navigation request counter; index 6 cancels any
 * active recording and resets its state and status text; index 8 sets ScreenFlags.active to false.
 * Every other index does nothing.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;
import androidx.compose.runtime.DisposableEffectResult;

public final class StateResetTask implements DisposableEffectResult {
    public final int taskIndex;

    public StateResetTask(int i) {
        this.taskIndex = i;
    }

    @Override
    public final void dispose() {
        switch (this.taskIndex) {
            case 0:
                return;
            case 1:
                MutableState mutableStateHolder = FirstLaunchState.shownState;
                // Only a shown flag is cleared, so disposing twice bumps navRequests once, e.g.
                // from 3 to 4.
                if (((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                    mutableStateHolder.setValue(Boolean.FALSE);
                    MutableIntState observableIntState = FirstLaunchState.navRequests;
                    observableIntState.setIntValue(observableIntState.getIntValue() + 1);
                    return;
                }
                return;
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            default:
                return;
            case 6:
                Context context = ContextHolder2.context;
                Object value = ContextHolder2.state.getValue();
                // When the state is already IDLE nothing runs; otherwise the current task, if any,
                // is cancelled before the state returns to IDLE and the status text is emptied.
                if (value != RecordingState.IDLE) {
                    QuestionSource currentTask = ContextHolder2.currentTask();
                    if (currentTask != null) {
                        currentTask.cancel();
                    }
                    ContextHolder2.setState(RecordingState.IDLE);
                    MutableStateFlow statusText = ContextHolder2.statusText;
                    statusText.getClass();
                    statusText.setValue("");
                    return;
                }
                return;
            case 8:
                MutableStateFlow flag = ScreenFlags.active;
                MutableStateFlow other = ScreenFlags.active;
                Boolean bool = Boolean.FALSE;
                other.getClass();
                // Only the active flag is written.
                other.setValue(bool);
                return;
        }
    }
}
