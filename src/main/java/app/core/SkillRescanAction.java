/*
 * Function0 that, when show is set, asks ChatViewModel.runSkill to run the stored skill's id on
 * the stored text, and in every case then sets rescanState to false. The one constructor fixes
 * kind 0, so invoke always takes that branch.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.priviren.app.R;

public final class SkillRescanAction implements Function0 {
    public final int kind;
    public final boolean show;
    public final ChatViewModel viewModel;
    public final ApiKeyEntry skill;
    /**
     * Holds the textToScan string despite its name and Object type; invoke casts it back to
     * String.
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

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ApiKeyEntry skill = this.skill;
        MutableState rescanState = this.rescanState;
        boolean show = this.show;
        switch(this.kind) {
            default:
                // Kind 1 (the rescan with progress states) stands in SkillRescanActionOther.java with the
                // constructor that fixes kind 1; no file builds it yet.
                throw new IllegalStateException("SkillRescanAction kind " + this.kind + " stands in SkillRescanActionOther");
            case 0: {
                if(show) {
                    ChatViewModel.runSkill(this.viewModel, skill.id, ((String)this.context), null, null, 12);
                }
                int screenFlags = SkillDetailScreenKt.screenFlags;
                // Runs whether or not the skill was started, so a false show still clears the
                // flag.
                rescanState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
