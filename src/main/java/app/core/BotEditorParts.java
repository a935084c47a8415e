/*
 * Static entry points for the bot editor body's history list, reflection rows, skill flow, chips
 * and dialog button. Each one forwards to the matching composable in BotEditorParts.kt with
 * changed set to 0. Only the arguments that composable takes are passed on, so every visual
 * decision is made on the Kotlin side. content() bridges the chip lambda back into the FlowRow
 * that EditorSkillFlow opens.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import com.priviren.app.data.db.MemoryReflectionEntity;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The bot editor body's lists (memory history, reflections, skill chips) and its dialog button, drawn by BotEditorParts.kt. */
public final class BotEditorParts {
    /**
     * The class holds only static forwarders, so it is never instantiated.
     */
    private BotEditorParts() {
    }

    /**
     * onPick receives the tapped entry and its index, and taps are disabled while saving is true.
     */
    public static void memoryHistory(List<String> history, boolean saving, String name, String persona, Function2 onPick, Composer composer, int changed) {
        BotEditorPartsKt.EditorMemoryHistory(history, saving, onPick, composer, 0);
    }

    /**
     * Tapping the row calls onOpen, and the Undo button that calls onUndo appears only for
     * reflections whose status is "applied".
     */
    public static void reflectionItem(MemoryReflectionEntity entity, Function0 onOpen, Function0 onUndo, Composer composer, int changed) {
        BotEditorPartsKt.EditorReflectionItem(entity, onOpen, onUndo, composer, 0);
    }

    /**
     * EditorSkillFlow lays the chips out with the two arrangements, and content is the chip lambda
     * it later runs through content().
     */
    public static void skillFlow(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Object alignment, int maxItems, int maxLines, Object content, Composer composer, int changed, int defaults) {
        BotEditorPartsKt.EditorSkillFlow(horizontal, vertical, content, composer, 0);
    }

    /** The remembered chip content, invoked with its FlowRow scope. */
    public static void content(Object content, Object scope, Composer composer) {
        ((androidx.compose.runtime.internal.ComposableLambdaImpl) content).invoke(scope, composer, 0);
    }

    public static void skillChips(MutableState tags, Composer composer) {
        BotEditorPartsKt.EditorSkillChips(tags, composer, 0);
    }

    public static void button(Function0 onClick, Composer composer) {
        BotEditorPartsKt.EditorButton(onClick, composer, 0);
    }
}
