/*
 * Gives Java callers plain reads of the bot editor's Compose state holders, the emoji and color
 * choices held by BotEditorValues, and three editor rows that forward to BotEditorPartsKt. Each
 * read returns the holder's current value through getValue(), so a read made during composition
 * subscribes that composition to the holder. The row methods pass 0 as the changed mask, so the
 * callee compares its parameters itself rather than relying on the caller's flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.data.db.TeamBotEntity;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** The bot editor's state reads, its avatar options and its row parts, as BotEditorContent calls them. */
public final class BotEditorScreen {
    /**
     * Private and empty, so the class is never instantiated and is used only through its static
     * members.
     */
    private BotEditorScreen() {
    }

    public static TeamBotEntity botValue(MutableState<TeamBotEntity> state) { return state.getValue(); }
    /**
     * The stored Boolean is unboxed on return, so the holder must never contain null or the read
     * throws NullPointerException.
     */
    public static boolean savingValue(MutableState<Boolean> state) { return state.getValue(); }
    public static String nameValue(MutableState<String> state) { return state.getValue(); }
    public static HandleError roleValue(MutableState<HandleError> state) { return state.getValue(); }
    public static String personaValue(MutableState<String> state) { return state.getValue(); }
    public static String descriptionValue(MutableState<String> state) { return state.getValue(); }
    public static boolean nameValidValue(MutableState<Boolean> state) { return state.getValue(); }
    public static List<String> originalExtraValue(MutableState<List<String>> state) { return state.getValue(); }
    public static String originalNameValue(MutableState<String> state) { return state.getValue(); }
    public static String originalPersonaValue(MutableState<String> state) { return state.getValue(); }
    public static boolean reflectingValue(MutableState<Boolean> state) { return state.getValue(); }
    public static String reflectStateValue(MutableState<String> state) { return state.getValue(); }
    public static String errorValue(MutableState<String> state) { return state.getValue(); }

    /**
     * Returns the list held by BotEditorValues.INSTANCE as it is, without copying it.
     */
    public static List<String> emojiOptions() { return BotEditorValues.INSTANCE.getEmojis(); }
    public static List<String> colorOptions() { return BotEditorValues.INSTANCE.getColors(); }

    public static void sectionHeader(int changed, long color, Composer composer, String title) {
        // The title moves to the first argument, and the caller's changed value is not passed on.
        BotEditorPartsKt.EditorSectionHeader(title, color, composer, 0);
    }

    public static void dangerAction(ImageVector icon, String text, String hint, Function0 onClick, long color, Composer composer, int changed, int defaults) {
        // Bit 16 of defaults marks the color as not supplied: with defaults = 16 the callee gets
        // 0L, and with defaults = 0 it gets the caller's color; changed is ignored.
        BotEditorPartsKt.EditorDangerAction(icon, text, hint, onClick, (defaults & 16) != 0 ? 0L : color, composer, 0);
    }

    public static void toolOption(String text, boolean selected, Function0 onClick, Composer composer, int changed) {
        // Forwards the text, the selected flag and the click callback unchanged.
        BotEditorPartsKt.EditorToolOption(text, selected, onClick, composer, 0);
    }
}
