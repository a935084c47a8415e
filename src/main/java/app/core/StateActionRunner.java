/*
 * Runs one of several small UI state actions on two MutableStates when invoked as a Thunk, with a
 * kind code choosing the action. Most kinds reset one state and then set the other to true, false,
 * "" or null; when both are written, set is written before tag. Other kinds cancel a Job held in
 * set, adjust voice reply preferences from two Boolean flags, wipe the log directory under
 * Logger3's lock and bump a counter, or compute a float ratio. Kind 20 returns a Float, and the
 * other branches that return give Unit.INSTANCE.
 */
package app.core;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

public final class StateActionRunner implements Thunk {
    public final int kind;
    public final MutableState set;
    public final MutableState tag;

    /**
     * The arguments come as kind, set, tag. Swapping the two states reverses which one each branch
     * reads and which one it resets.
     */
    public StateActionRunner(int i, MutableState mutableState2, MutableState mutableState22) {
        this.kind = i;
        this.set = mutableState2;
        this.tag = mutableState22;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // The local names are swapped relative to the fields: mutableState2 holds tag and
        // mutableState22 holds set.
        MutableState mutableState2 = this.tag;
        MutableState mutableState22 = this.set;
        switch (i) {
            case 0: {
                // set must hold a Job or null. A stored Job is cancelled with no cause, and tag is
                // cleared to null whether or not a Job was present.
                Job job = (Job) mutableState22.getValue();
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                mutableState2.setValue(null);
                return Unit.INSTANCE;
            }
            case 1:
               throw new IllegalStateException("StateActionRunner kind " + this.kind + " stands in StateActionRunnerOther");
            case 2:
                ChatScreenKt.writeFlag(mutableState22, false);
                mutableState2.setValue(true);
                return Unit.INSTANCE;
            case 3:
                ChatScreenKt.writeFlag(mutableState22, false);
                mutableState2.setValue(true);
                return Unit.INSTANCE;
            case 4:
                ChatScreenKt.writeFlag(mutableState22, false);
                mutableState2.setValue(true);
                return Unit.INSTANCE;
            case 5:
                float[] fArr = VoicePrefs.speedSteps;
                // Both states must hold non-null Booleans. If set is true and tag false, replies
                // are muted. If both are true, replies are disabled. If set is false, muting is
                // turned off and replies are enabled, whatever tag holds.
                boolean booleanValue = ((Boolean) mutableState22.getValue()).booleanValue();
                State valueHolder2 = (State) mutableState2;
                if (booleanValue && !((Boolean) valueHolder2.getValue()).booleanValue()) {
                    VoicePrefs.setRepliesMuted(true);
                } else if (((Boolean) mutableState22.getValue()).booleanValue() && ((Boolean) valueHolder2.getValue()).booleanValue()) {
                    VoicePrefs.setRepliesEnabled(false);
                } else {
                    VoicePrefs.setRepliesMuted(false);
                    VoicePrefs.setRepliesEnabled(true);
                }
                return Unit.INSTANCE;
            case 6:
                mutableState22.setValue(Boolean.FALSE);
                mutableState2.setValue(true);
                return Unit.INSTANCE;
            case 7:
                mutableState22.setValue("");
                mutableState2.setValue(null);
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState23 = this.set;
                // Holding Logger3.LOCK makes the file deletion, the writer close and the reset of
                // logWriter and logFilePath one step for any other code that takes the lock.
                // listFiles returns null for a missing or unreadable directory, which skips the
                // deletion.
                synchronized (Logger3.LOCK) {
                    File file = Logger3.logDir;
                    if (file != null) {
                        File[] listFiles = file.listFiles();
                        if (listFiles != null) {
                            for (File file2 : listFiles) {
                                file2.delete();
                            }
                        }
                    }
                    PrintWriter printWriter = Logger3.logWriter;
                    if (printWriter != null) {
                        printWriter.close();
                    }
                    Logger3.logWriter = null;
                    Logger3.logFilePath = "";
                }
                // set must hold a Number here, and it goes to StringBuilders.updateCountState with
                // 1. After that, tag becomes false.
                StringBuilders.updateCountState((Number) mutableState23.getValue(), 1, mutableState23);
                mutableState2.setValue(false);
                return Unit.INSTANCE;
            case 9:
                MutableState mutableState24 = this.set;
                // Blank text in set is replaced by "", so whitespace-only input is cleared.
                // Otherwise tag becomes true.
                if (StringUtils.isBlank((String) mutableState24.getValue())) {
                    mutableState24.setValue("");
                } else {
                    mutableState2.setValue(true);
                }
                return Unit.INSTANCE;
            case 10:
                mutableState22.setValue("");
                mutableState2.setValue(false);
                return Unit.INSTANCE;
            case 11:
                mutableState22.setValue(false);
                mutableState2.setValue("");
                return Unit.INSTANCE;
            case 12:
               throw new IllegalStateException("StateActionRunner kind " + this.kind + " stands in StateActionRunnerOther");
            case 13:
                mutableState22.setValue(false);
                mutableState2.setValue("");
                return Unit.INSTANCE;
            case 14:
                mutableState22.setValue("");
                mutableState2.setValue(true);
                return Unit.INSTANCE;
            case 15:
                mutableState22.setValue("");
                mutableState2.setValue(true);
                return Unit.INSTANCE;
            case 16: {
                Job job = (Job) mutableState22.getValue();
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                mutableState2.setValue(null);
                return Unit.INSTANCE;
            }
            case 17:
                mutableState22.setValue(false);
                mutableState2.setValue("");
                return Unit.INSTANCE;
            case 18:
                mutableState22.setValue(false);
                mutableState2.setValue("");
                return Unit.INSTANCE;
            case 19:
               throw new IllegalStateException("StateActionRunner kind " + this.kind + " stands in StateActionRunnerOther");
            case 20:
                // Calls the Thunk stored in set and divides its number by tag's number over 1000.
                // A result of 50 with tag 2000 gives 50 / 2 = 25.0. Because this is float
                // division, a tag of 0 gives Infinity, or NaN when the Thunk also returns 0.
                return Float.valueOf(((Number) ((Thunk) mutableState22.getValue()).invoke()).floatValue() / (((Number) mutableState2.getValue()).floatValue() / 1000.0f));
            case 21:
                mutableState22.setValue(false);
                mutableState2.setValue(null);
                return Unit.INSTANCE;
            case 22:
               throw new IllegalStateException("StateActionRunner kind " + this.kind + " stands in StateActionRunnerOther");
            case 23:
               throw new IllegalStateException("StateActionRunner kind " + this.kind + " stands in StateActionRunnerOther");
            case 24:
                MutableState mutableState27 = this.set;
                int i3 = SkillScreenKt.stableMarker;
                mutableState27.setValue(Boolean.FALSE);
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                Boolean bool = Boolean.FALSE;
                mutableState22.setValue(bool);
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                Boolean bool2 = Boolean.FALSE;
                mutableState22.setValue(bool2);
                mutableState2.setValue("");
                return Unit.INSTANCE;
            default:
                // For kinds above 26 and for negative kinds, nothing changes while set is true.
                // Otherwise tag is set to FALSE.
                if (((Boolean) mutableState22.getValue()).booleanValue()) {
                    return Unit.INSTANCE;
                }
                mutableState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
