package app.core;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.priviren.app.R;

/**
 * Runs one of two actions, chosen by kind. Kind 0 comes from the first constructor and runs the
 * skill on text. Kind 1 comes from the second constructor and rescans with progress states.
 */
public final class SkillRescanAction implements Function0 {
    public final int kind;
    public final boolean show;
    public final ChatViewModel viewModel;
    public final ApiKeyEntry skill;
    /**
     * Holds the text to scan for kind 0 and an Android Context for kind 1. The casts in invoke
     * depend on this pairing.
     */
    public final Object context;
    public final MutableState rescanState;

    public SkillRescanAction(boolean show, ChatViewModel viewModel, ApiKeyEntry skill, String textToScan, MutableState rescanState) {
        this.kind = 0;
        this.show = show;
        this.viewModel = viewModel;
        this.skill = skill;
        this.context = textToScan;
        this.rescanState = rescanState;
    }

    public SkillRescanAction(boolean paused, Context context, ChatViewModel viewModel, ApiKeyEntry skill, MutableState rescanState) {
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
        switch(this.kind) {
            default:
                // For kind 1, a true flag makes the action do nothing.
                if(!show) {
                    Context context = (Context)this.context;
                    String rescanning = context.getString(R.string.skill_detail_status_rescanning);
                    ProgressState progress = new ProgressState(rescanning);
                    int screenFlags = SkillDetailScreenKt.screenFlags;
                    // Progress is published before rescanSkill runs, then replaced by Done. A null
                    // result becomes the missing-skill failure.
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
            case 0: {
                if(show) {
                    ChatViewModel.runSkill(this.viewModel, skill.id, ((String)this.context), null, null, 12);
                }
                int screenFlags = SkillDetailScreenKt.screenFlags;
                // Reset to FALSE whether or not the skill was run.
                rescanState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
