/*
 * Runs one composable body, chosen by the kind number, with four captured objects cast to the
 * types that body needs. Only kind 1 has a body here; any other kind throws IllegalStateException.
 * Kind 1 works out which of its two callback arguments changed and then either skips or builds ten
 * callbacks around the captured NavHostController. Those callbacks are remembered in the
 * composer's slot table, so they are recreated only when the controller instance changes. It then
 * hands them, with the repositories and the settings store, to ComposerKt.TeamPanel.
 */
package app.core;
import com.priviren.app.compose.UiCalls;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamTaskEntity;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;

/**
 * Composable bodies of several lists and screens; {@code kind} selects which one runs.
 */
public final class TeamTaskListLambda implements Function4 {
    /**
     * In kind 1 this is cast to SettingsStore and passed as TeamPanel's second argument.
     */
    public final Object context;
    /**
     * In kind 1 this is cast to BotRepository and passed as TeamPanel's first argument.
     */
    public final Object items;
    /**
     * In kind 1 this is cast to TeamRepository and passed as TeamPanel's last object argument.
     */
    public final Object extraState;
    /**
     * In kind 1 this is cast to NavHostController; every remembered callback captures it and is
     * rebuilt when its identity changes.
     */
    public final Object selectedState;
    /**
     * Selects the branch of invoke; only 1 has a body, and any other value throws.
     */
    public final int kind;

    /**
     * Arguments follow the Compose lambda shape: two callbacks, the Composer, then the changed
     * flags as a boxed Number. The result is Unit, or the call throws for an unknown kind.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Modifier.Companion modifier = Modifier.Companion;
        // This is the composer's marker for a slot that was never filled; each remembered value is
        // compared against it.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1: {
                Thunk onClose = (Thunk) obj;
                UnaryFunction onOpenChat = (UnaryFunction) obj2;
                Composer chatOnOpen = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                AppUtilsKt2.checkParameterNotNull(onClose, "onClose");
                AppUtilsKt2.checkParameterNotNull(onOpenChat, "onOpenChat");

                int flags;
                // Bits 1–2 (mask 6) hold onClose's change state. When the caller left them 0, the
                // composer compares the instance itself and records 4 for changed or 2 for same.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (chatOnOpen.changedInstance(onClose) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                // onOpenChat gets the same treatment in bits 4–5 (mask 0x30), with 32 for changed
                // and 16 for same. Either branch above has already copied changedFlags into flags.
                if ((changedFlags & 0x30) == 0) {
                    flags |= chatOnOpen.changedInstance(onOpenChat) ? 32 : 16;
                }
                // The body is skipped only when the bits under 0x93 equal 146 and the composer
                // allows skipping. That means both callbacks are marked same (2 and 16), bit 128
                // is set and bit 0 is clear. Example: changedFlags 0 with both callbacks unchanged
                // gives flags 18, and 18 & 0x93 is 18, not 146, so the body runs.
                if ((flags & 0x93) != 146 || !chatOnOpen.getSkipping()) {
                    // Opens a replaceable group so the ten remembered slots below are read in a
                    // fixed order. Adding, removing or reordering an entry would hand each read
                    // the value stored for a different callback.
                    chatOnOpen.startReplaceableGroup(-1766639234);
                    NavHostController appServicesTeam = (NavHostController) this.selectedState;
                    boolean changed = chatOnOpen.changedInstance(appServicesTeam);
                    Object value = chatOnOpen.rememberedValue();
                    // A new TeamActionLambda is stored only when the controller instance changed
                    // or the slot is still empty. Recompositions with the same controller
                    // therefore reuse the same callback object.
                    if (changed || value == empty) {
                        value = new TeamActionLambda(appServicesTeam, 11);
                        chatOnOpen.updateRememberedValue(value);
                    }
                    Thunk action11 = (Thunk) value;

                    // Each later entry calls ComposerUtils.switchGroupChanged with its own group
                    // key and the controller. Its boolean result plays the role of changed above
                    // and decides whether a fresh lambda replaces the stored one.
                    boolean changed14 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766636472, appServicesTeam);
                    Object value14 = chatOnOpen.rememberedValue();
                    if (changed14 || value14 == empty) {
                        value14 = new TeamCallbackLambda(appServicesTeam, 14);
                        chatOnOpen.updateRememberedValue(value14);
                    }
                    UnaryFunction callback14 = (UnaryFunction) value14;

                    boolean changed15 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766624178, appServicesTeam);
                    Object value15 = chatOnOpen.rememberedValue();
                    if (changed15 || value15 == empty) {
                        value15 = new TeamCallbackLambda(appServicesTeam, 15);
                        chatOnOpen.updateRememberedValue(value15);
                    }
                    UnaryFunction callback15 = (UnaryFunction) value15;

                    boolean changed12 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766633024, appServicesTeam);
                    Object value12 = chatOnOpen.rememberedValue();
                    if (changed12 || value12 == empty) {
                        value12 = new TeamActionLambda(appServicesTeam, 12);
                        chatOnOpen.updateRememberedValue(value12);
                    }
                    Thunk action12 = (Thunk) value12;

                    boolean changed13 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766630021, appServicesTeam);
                    Object value13 = chatOnOpen.rememberedValue();
                    if (changed13 || value13 == empty) {
                        value13 = new TeamActionLambda(appServicesTeam, 13);
                        chatOnOpen.updateRememberedValue(value13);
                    }
                    Thunk action13 = (Thunk) value13;

                    boolean changedAction14 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766627230, appServicesTeam);
                    Object actionValue14 = chatOnOpen.rememberedValue();
                    if (changedAction14 || actionValue14 == empty) {
                        actionValue14 = new TeamActionLambda(appServicesTeam, 14);
                        chatOnOpen.updateRememberedValue(actionValue14);
                    }
                    Thunk action14 = (Thunk) actionValue14;

                    boolean changedAction15 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766611778, appServicesTeam);
                    Object actionValue15 = chatOnOpen.rememberedValue();
                    if (changedAction15 || actionValue15 == empty) {
                        actionValue15 = new TeamActionLambda(appServicesTeam, 15);
                        chatOnOpen.updateRememberedValue(actionValue15);
                    }
                    Thunk action15 = (Thunk) actionValue15;

                    boolean changed16 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766608886, appServicesTeam);
                    Object value16 = chatOnOpen.rememberedValue();
                    if (changed16 || value16 == empty) {
                        value16 = new TeamCallbackLambda(appServicesTeam, 16);
                        chatOnOpen.updateRememberedValue(value16);
                    }
                    UnaryFunction callback16 = (UnaryFunction) value16;

                    boolean changedAction16 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766603909, appServicesTeam);
                    Object actionValue16 = chatOnOpen.rememberedValue();
                    if (changedAction16 || actionValue16 == empty) {
                        actionValue16 = new TeamActionLambda(appServicesTeam, 16);
                        chatOnOpen.updateRememberedValue(actionValue16);
                    }
                    Thunk action16 = (Thunk) actionValue16;

                    boolean changed17 = ComposerUtils.switchGroupChanged(chatOnOpen, false, -1766601205, appServicesTeam);
                    Object value17 = chatOnOpen.rememberedValue();
                    if (changed17 || value17 == empty) {
                        value17 = new TeamCallbackLambda(appServicesTeam, 17);
                        chatOnOpen.updateRememberedValue(value17);
                    }
                    UnaryFunction callback17 = (UnaryFunction) value17;
                    // Closes the group opened before the first remembered callback and must stay
                    // paired with that start.
                    chatOnOpen.endReplaceableGroup();

                    SettingsStore settingsStore = (SettingsStore) this.context;
                    // flags << 6 & 0x1f80 moves onClose's bits 1–2 to bits 7–8 and onOpenChat's
                    // bits 4–5 to bits 10–11. Under the three-bits-per-parameter layout used
                    // above, those are the slots of TeamPanel's third and fourth arguments.
                    // Example: flags 18 shifts to 1152, which is 0x480 after masking.
                    ComposerKt.TeamPanel((BotRepository) this.items, settingsStore, onClose, onOpenChat, action11, callback14, callback15, action12, action13, action14,
                            action15, callback16, action16, callback17, (TeamRepository) this.extraState, chatOnOpen, flags << 6 & 0x1f80, 0);
                } else {
                    // Keeps the output this group produced last time, without running the body.
                    chatOnOpen.skipToGroupEnd();
                }

                return unit;
            }
            default:
                // Kinds 3, 4 and the default branch wait in TeamTaskListLambdaOther.java (built by no file),
                // as do kinds 0 and 2 (built only by files out of the build; they wait for classes in no file).
                throw new IllegalStateException("TeamTaskListLambda kind " + this.kind);
        }
    }

    /**
     * The parameter order (items, context, selectedState, extraState, kind) differs from the field
     * order, so callers must pass items first.
     */
    public TeamTaskListLambda(Object items, Object context, Object selectedState, Object extraState, int kind) {
        this.kind = kind;
        this.items = items;
        this.context = context;
        this.selectedState = selectedState;
        this.extraState = extraState;
    }
}
