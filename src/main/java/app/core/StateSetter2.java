/*
 * A no-argument callback that writes into one MutableState, with caseIndex choosing the write.
 * Most cases store false. Some store true, some store null, and a few go through
 * AppUtils.setBooleanState. Case 25 reads the state instead of writing it and updates VoicePrefs.
 * Each invocation does one write at most and returns Unit.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class StateSetter2 implements Thunk {
    /**
     * Selects the branch in invoke. Any value above 28, or any negative value, falls to the
     * default, which stores false.
     */
    public final int caseIndex;
    public final MutableState state;

    public StateSetter2(MutableState state, int i) {
        this.caseIndex = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch that returns gives Unit, so the caller cannot tell which write took place.
        Unit unit = Unit.INSTANCE;
        MutableState target = state;
        switch (caseIndex) {
            case 0:
                target.setValue(Boolean.valueOf(false));
                return unit;
            case 1:
                target.setValue(Boolean.valueOf(false));
                return unit;
            case 2:
                target.setValue(Boolean.valueOf(false));
                return unit;
            case 3:
                int i = SkillScreenKt.stableMarker;
                target.setValue(Boolean.valueOf(false));
                return unit;
            case 4:
                int i2 = SkillScreenKt.stableMarker;
                // Cases 4, 9, 20, 22 and 27 are the only ones that store true through setValue
                // directly.
                target.setValue(Boolean.valueOf(true));
                return unit;
            case 5:
                int i3 = SkillScreenKt.stableMarker;
                target.setValue(Boolean.valueOf(false));
                return unit;
            case 6:
                int i4 = SkillScreenKt.stableMarker;
                // Cases 6, 10, 16, 18 and 19 store null, so the state must accept a null value.
                target.setValue(null);
                return unit;
            case 7:
                // Cases 7 and 13 pass true, and cases 8, 14 and 23 pass false, to
                // AppUtils.setBooleanState instead of calling setValue.
                AppUtils.setBooleanState(target, true);
                return unit;
            case 8:
                AppUtils.setBooleanState(target, false);
                return unit;
            case 9:
                int i5 = SkillScreenKt.stableMarker;
                target.setValue(Boolean.valueOf(true));
                return unit;
            case 10:
                target.setValue(null);
                return unit;
            case 11:
                target.setValue(Boolean.valueOf(false));
                return unit;
            // Kind 12 (the soul prompt's tier), which no file constructs, stands in StateSetter2Other.java.
            case 12:
                throw new IllegalStateException("StateSetter2 kind 12 stands in StateSetter2Other");
            case 13:
                AppUtils.setBooleanState(target, true);
                return unit;
            case 14:
                AppUtils.setBooleanState(target, false);
                return unit;
            case 15:
                target.setValue(Boolean.valueOf(false));
                return unit;
            case 16:
                target.setValue(null);
                return unit;
            case 17:
                target.setValue(Boolean.valueOf(false));
                return unit;
            case 18:
                target.setValue(null);
                return unit;
            case 19:
                target.setValue(null);
                return unit;
            case 20:
                target.setValue(Boolean.valueOf(true));
                return unit;
            case 21:
                target.setValue(Boolean.valueOf(false));
                return unit;
            case 22:
                target.setValue(Boolean.valueOf(true));
                return unit;
            case 23:
                AppUtils.setBooleanState(target, false);
                return unit;
            case 24:
                target.setValue(Boolean.valueOf(false));
                return unit;
            case 25:
                float[] steps = VoicePrefs.speedSteps;
                // The state is left unchanged here. Its current value is unboxed and the opposite
                // is passed to setRepliesMuted, so true passes false and false passes true. A null
                // value throws on unboxing, and a non-Boolean value fails the cast.
                VoicePrefs.setRepliesMuted(!((Boolean) target.getValue()).booleanValue());
                return unit;
            case 26:
                target.setValue(Boolean.valueOf(false));
                return unit;
            case 27:
                target.setValue(Boolean.valueOf(true));
                return unit;
            case 28:
                target.setValue(Boolean.valueOf(false));
                return unit;
            default:
                // The default writes the same value as most numbered cases, so out-of-range
                // indexes behave like case 0.
                target.setValue(Boolean.valueOf(false));
                return unit;
        }
    }
}
