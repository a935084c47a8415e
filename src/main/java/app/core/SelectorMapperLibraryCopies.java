// Kinds of SelectorMapper (app/core/SelectorMapper.java, an R8-merged lambda class behind a selector switch) that are
// copies of Compose foundation 1.9 code R8 merged into the app's class, moved unchanged from SelectorMapperOther.java. No
// file constructs them and the real library serves them, so this file stays out of the build under "copy of a library
// class": foundation's TextFieldKeyInput.process lambdas that turn a TextFieldPreparedSelection (TextSelectionNavigator)
// into a DeleteSurroundingTextCommand (CursorDelta): 27 DELETE_PREV_CHAR (selection.end - getPrecedingCharacterIndex(),
// by code point or the break iterator's preceding boundary), 28 DELETE_NEXT_CHAR (0, getNextCharacterIndex() -
// selection.end) and the default DELETE_PREV_WORD / line (selection.end - the anchor offset, 0). The unused
// TextRange.origin reads are R8's class-initialisation reads of TextRange.
package app.core;

import androidx.compose.ui.text.TextRange;
import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.TeamTaskEntity;
import java.io.File;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.MatchResult;

abstract class SelectorMapperLibraryCopies {
    public Object invoke(int selector, Object it) {
        CursorDelta delta = null;
        switch (selector) {
            case 27:
                TextSelectionNavigator n = (TextSelectionNavigator) it;
                String str10 = n.textValue.text;
                long selection = n.selection;
                int origin = TextRange.origin;
                // The low 32 bits of the packed selection are read as the cursor end offset.
                int end = (int) (selection & 0xffffffffL);
                int previousOffset;
                if (end > 0) {
                    // Without a finder, or when it returns a negative offset, this steps back one
                    // code point so a surrogate pair moves as one unit.
                    CharBoundaryFinder finder = TextBoundaries.boundaryFinder();
                    if (finder == null) {
                        previousOffset = end > 0 ? Character.offsetByCodePoints(str10, end, -1) : -1;
                    } else {
                        previousOffset = finder.previousBoundary(str10, end - 1);
                        if (previousOffset < 0) {
                            previousOffset = end > 0 ? Character.offsetByCodePoints(str10, end, -1) : -1;
                        }
                    }
                } else {
                    previousOffset = -1;
                }
                if (previousOffset != -1) {
                    // Distance back to the previous boundary, e.g. cursor 5 and boundary 3 give
                    // (2, 0).
                    delta = new CursorDelta((int) (n.selection & 0xffffffffL) - previousOffset, 0);
                }
                return delta;
            case 28:
                TextSelectionNavigator n2 = (TextSelectionNavigator) it;
                String str11 = n2.textValue.text;
                long selection2 = n2.selection;
                int origin2 = TextRange.origin;
                // -1 means no next offset and leaves delta null. Cursor 3 with next offset 5 gives
                // (0, 2).
                int nextOffset = TextBoundaries.nextCodePointOffset((int) (selection2 & 0xffffffffL), str11);
                if (nextOffset != -1) {
                    delta = new CursorDelta(0, nextOffset - (int) (n2.selection & 0xffffffffL));
                }
                return delta;
            default:
                // Distance from the cursor back to the anchor, e.g. cursor 10 and anchor 4 give
                // (6, 0). A missing anchor gives null.
                TextSelectionNavigator n3 = (TextSelectionNavigator) it;
                Number anchor = n3.anchorOffset();
                if (anchor != null) {
                    int anchorValue = anchor.intValue();
                    long selection3 = n3.selection;
                    int origin3 = TextRange.origin;
                    delta = new CursorDelta((int) (selection3 & 0xffffffffL) - anchorValue, 0);
                }
                return delta;
        }
    }
}
