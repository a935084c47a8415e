package app.core;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.priviren.app.AetherApp;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamArtifactVersionEntity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A single function object whose behaviour is picked by $id; action1 to action3 carry whatever
 * that branch needs, and each branch casts them to its own types. Building one with an id whose
 * expected argument types don't match fails with a ClassCastException only when invoke runs, not
 * at construction.
 */
public final class ActionLambda implements UnaryFunction {
    public final int $id;
    public final Object action1;
    public final Object action2;
    public final Object action3;

    /**
     * The boolean argument is never stored or read; only id picks the branch.
     */
    public ActionLambda(int id, Object action1, Object action2, Object action3, boolean arity) {
        this.$id = id;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
    }

    @Override
    public final Object invoke(Object p1) {
        // These locals are shared by every branch. Case 12 uses result staying null to skip
        // onValueChange when undo or redo finds nothing. Case 14 starts its loop from index 0, and
        // case 13 uses index as its 0 value.
        SpanStyle thirdStyle = null;
        Object result = null;
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object action3 = this.action3;
        Object action2 = this.action2;
        Object action1 = this.action1;
        switch (this.$id) {
            // Kinds 0 (a team save's reload: LaunchController, built by SettingsLambda4) and 6 and 7 (an artifact's
            // and an artifact version's sync: ArtifactSync, built by ArtifactVersionRestorer.kt) need classes that
            // no file holds, and no file in the build constructs them: they stand in ActionLambdaOther.java.
            case 0:
            case 6:
            case 7:
                throw new IllegalStateException("ActionLambda kind " + this.$id + " stands in ActionLambdaOther");
            // Kind 1 (the saveable state holder's registration of an entry's registry, Compose code that R8
            // merged in; built by BundleSavedState) stands in ActionLambdaLibraryCopies.java with kinds 10 to 14.
            case 1:
                throw new IllegalStateException("ActionLambda kind " + this.$id + " stands in ActionLambdaLibraryCopies");
            // Kinds 2 (a model entry's pick: ModelInfo), 3 (a pointer hit test: HitTester, LayoutBounds), 4 (a
            // group action: GroupManager, GroupTask) and 5 (a lazy list's items: ItemKeySelector, ItemKeyLambda,
            // ItemContentTypeLambda, ItemContentLambda) need classes that no file holds, and no file constructs
            // them: they stand in ActionLambdaOther.java.
            case 2:
            case 3:
            case 4:
            case 5:
                throw new IllegalStateException("ActionLambda kind " + this.$id + " stands in ActionLambdaOther");
            case 8:
                {
                    TeamRoomSummary summary = (TeamRoomSummary) p1;
                    Preconditions.checkParameterNotNull(summary, "summary");
                    MutableState deleting = (MutableState) action2;
                    // While a delete is in progress, further requests are ignored.
                    if (!(Boolean) deleting.getValue()) {
                        Context context = (Context) action1;
                        Context applicationContext = context.getApplicationContext();
                        AetherApp app;
                        if (applicationContext instanceof AetherApp) {
                            app = (AetherApp) applicationContext;
                        } else {
                            app = null;
                        }
                        // If the application object isn't AetherApp, only a failure toast is shown
                        // and the deleting flag is left false.
                        if (app == null) {
                            AppUtils.showToast(context, R.string.team_delete_failed, context, 0);
                        } else {
                            // The flag is set before launching, so a second tap during the launch
                            // is ignored.
                            deleting.setValue(Boolean.TRUE);
                            TeamDeleteAction task = new TeamDeleteAction(context, summary, app, deleting, null);
                            CoroutineLauncher.launch((CoroutineScope) action3, null, null, task, 3);
                        }
                    }
                    return unit;
                }
            case 9:
                {
                    byte[] bytes = (byte[]) p1;
                    Preconditions.checkParameterNotNull(bytes, "bytes");
                    ((TerminalEmulator) action1).setScrollOffset(0);
                    MutableState ctrlPending = (MutableState) action2;
                    boolean ctrlActive = (Boolean) ctrlPending.getValue();
                    TerminalSession session = (TerminalSession) action3;
                    // The Ctrl translation applies only to a single byte while Ctrl is pending;
                    // longer input is sent unchanged.
                    if (ctrlActive && bytes.length == 1) {
                        int upperCase = Character.toUpperCase((char) bytes[0]);
                        // Ctrl + letter: 'A'..'Z' become control codes 1..26
                        if (65 <= upperCase && upperCase < 91) {
                            // Example: 'c' uppercases to 'C' (67), and 67 - 64 sends byte 3.
                            upperCase -= 64;
                            session.sendInput(new byte[]{(byte) upperCase});
                            // Ctrl is cleared only after a letter is translated. Other input is
                            // sent as is and Ctrl stays pending.
                            ctrlPending.setValue(Boolean.FALSE);
                            return unit;
                        }
                    }
                    session.sendInput(bytes);
                    return unit;
                }
            // Kinds 10 to 14 (Compose text-field code that R8 merged in: the style range mapping of a text transform,
            // the filtered value update, the key commands with undo and redo, the text context menu and the
            // transform of an annotated text) stand in ActionLambdaLibraryCopies.java; no file in the build constructs them.
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                throw new IllegalStateException("ActionLambda kind " + this.$id + " stands in ActionLambdaLibraryCopies");
            case 15:
                {
                    ArrayList records = (ArrayList) action1;
                    JsonlSpillStore store = (JsonlSpillStore) action3;
                    String line = (String) p1;
                    String trimmed = AppUtils.checkAndTrim(line, "line", line);
                    // Blank or whitespace-only lines are skipped without being counted.
                    if (trimmed.length() != 0) {
                        try {
                            // A line that fails to decode is counted in action2 and skipped, so
                            // one bad line doesn't stop the rest. Decoded records keep input
                            // order.
                            records.add(store.json.decodeFromString((DeserializationStrategy) UsageLedgerRecord.Companion.serializer(), trimmed));
                        } catch (Exception e) {
                            ((MutableInt) action2).value++;
                        }
                    }
                    return unit;
                }
            // The other ids (the embedded view factory: EmbeddedViewHolder, StateTouchListener, classes that no
            // file holds; no file in the build constructs it) stand in ActionLambdaOther.java.
            default:
                throw new IllegalStateException("ActionLambda kind " + this.$id + " stands in ActionLambdaOther");
        }
    }

    /**
     * Fixes id to 2: action3 looks up the entry, action1 receives the payload and name, and
     * action2 is the state cleared afterwards.
     */
    public ActionLambda(UnaryFunction action3, Function2 action1, MutableState action2) {
        this.$id = 2;
        this.action3 = action3;
        this.action1 = action1;
        this.action2 = action2;
    }

    /**
     * The argument order here is action1, action3, action2, then id. Case 14 relies on it: it
     * passes the flag box, the target range and the merged style, which case 10 reads as action1,
     * action3 and action2.
     */
    public ActionLambda(Object action1, Object action3, Object action2, int id) {
        this.$id = id;
        this.action1 = action1;
        this.action3 = action3;
        this.action2 = action2;
    }
}
