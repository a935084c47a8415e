// Kinds of SelectorMapper (app/core/SelectorMapper.java, an R8-merged lambda class behind a selector switch) that no
// file in the build constructs, moved here unchanged with the class's field and constructor. They wait for classes or
// members still missing or out of the build and belong to SelectorMapper; they move back there once these compile:
//   1 ComposeLogger; 3, 4, 5 AccessibilityTaskStore; 12 MatchGroups; 19 AppUtils2.logEvent; 26 ScreenFlags.active as a
//   MutableStateFlow with two arguments, StateResetTask. 27, 28 and default (foundation copies: TextSelectionNavigator, CursorDelta,
//   TextBoundaries, CharBoundaryFinder) stand in SelectorMapperLibraryCopies.java.
package app.core;

import androidx.compose.ui.text.TextRange;

import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.TeamTaskEntity;

import java.io.File;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.MatchResult;

/**
 * The selector fixes both the expected input type and the output. Passing an input of another type
 * fails with ClassCastException.
 */
public final class SelectorMapperOther implements UnaryFunction {
    public final int selector;

    public SelectorMapperOther(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object it) {
        // Stays null in the cursor cases when no target offset exists, and null is returned.
        CursorDelta delta = null;
        switch (selector) {
            case 1:
                ComposeLogger logger = (ComposeLogger) it;
                AppUtilsKt2.checkParameterNotNull(logger, "it");
                return logger.name;
            case 3:
                AccessibilityTaskStore entry3 = (AccessibilityTaskStore) it;
                AppUtilsKt2.checkParameterNotNull(entry3, "it");
                return entry3.toolName;
            case 4:
                AccessibilityTaskStore entry4 = (AccessibilityTaskStore) it;
                AppUtilsKt2.checkParameterNotNull(entry4, "it");
                String callId = StringUtils.truncate(8, entry4.toolCallId);
                // Built with full-width parentheses around the call id, e.g. - `search`（call
                // 1a2b3c4d）.
                return Strings.appendAll(new StringBuilder("- `"), entry4.toolName, "`（call ", callId, "）");
            case 5:
                AccessibilityTaskStore entry5 = (AccessibilityTaskStore) it;
                AppUtilsKt2.checkParameterNotNull(entry5, "it");
                return entry5.toolName;
            case 12:
                MatchResult match = (MatchResult) it;
                AppUtilsKt2.checkParameterNotNull(match, "it");
                // Group 1 is the first capture group; index 0 would be the whole match.
                return (String) ((MatchGroups) match.getGroupValues()).get(1);
            case 19:
                String x4 = (String) it;
                AppUtilsKt2.checkParameterNotNull(x4, "it");
                AppUtils2.logEvent("write-lease-reclaim", x4);
                return Unit.INSTANCE;
            case 26:
                // The returned object is what the effect hands back for disposal.
                AppUtilsKt2.checkParameterNotNull(it, "$this$DisposableEffect");
                ScreenFlags.active.setValue(null, Boolean.TRUE);
                return new StateResetTask(8);
            // Kinds 27, 28 and the default (foundation's TextFieldKeyInput delete-command lambdas) stand in
            // SelectorMapperLibraryCopies.java.
            default:
                throw new IllegalStateException("SelectorMapper selector " + selector + " stands in SelectorMapperLibraryCopies");
        }
    }
}
