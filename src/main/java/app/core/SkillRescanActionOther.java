// Kept out of the build: kind 1 of SkillRescanAction (app/core/SkillRescanAction.java), the skill rescan with progress
// states, and the constructor that fixes kind 1, moved here unchanged. No file constructs kind 1; it waits for
// StatusState, ProgressState, DoneState, FailedState4, ChatViewModel.rescanSkill and SkillDetailScreenKt, in no file.
package app.core;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.priviren.app.R;

/**
 * Runs one skill rescan when invoked with show false, publishing each stage into rescanState for
 * the screen to read; with show true the call does nothing and only returns Unit.
 */
public final class SkillRescanActionOther implements Function0 {
    public final int kind;
    public final boolean show;
    public final ChatViewModel viewModel;
    public final ApiKeyEntry skill;
    public final Object context;
    public final MutableState rescanState;

    /**
     * The paused argument is stored as show, and kind is always 1 because no parameter sets it.
     */
    public SkillRescanActionOther(boolean paused, Context context, ChatViewModel viewModel, ApiKeyEntry skill, MutableState rescanState) {
        this.kind = 1;
        this.show = paused;
        this.context = context;
        this.viewModel = viewModel;
        this.skill = skill;
        this.rescanState = rescanState;
    }

    @Override
    public final Object invoke() {
        StatusState rescanStatus;
        Unit unit = Unit.INSTANCE;
        ApiKeyEntry skill = this.skill;
        MutableState rescanState = this.rescanState;
        boolean show = this.show;
        // The switch has only a default branch, so every kind value takes the same path.
        switch(this.kind) {
            default:
                if(!show) {
                    Context context = (Context)this.context;
                    String rescanning = context.getString(R.string.skill_detail_status_rescanning);
                    ProgressState progress = new ProgressState(rescanning);
                    int screenFlags = SkillDetailScreenKt.screenFlags;
                    // The progress state is set before rescanSkill runs, so observers see the
                    // rescanning text first; the result then replaces it, with a non-null return
                    // giving DoneState and a null return giving FailedState4 with the
                    // missing-skill text.
                    rescanState.setValue(progress);
                    if(this.viewModel.rescanSkill(skill.id) != null) {
                        rescanStatus = DoneState.INSTANCE;
                    }
                    else {
                        String s = context.getString(R.string.skill_detail_error_missing);
                        rescanStatus = new FailedState4(s);
                    }
                    rescanState.setValue(rescanStatus);
                }
                return unit;
        }
    }
}
