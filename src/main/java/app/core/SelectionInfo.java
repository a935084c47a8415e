/*
 * Snapshot of one selectable text's selection: its id, its offsets, and the text layout used to
 * resolve raw offsets.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;

public final class SelectionInfo {
   public final long id;
   public final int start;
   public final int end;
   public final int cursor;
   public final int prevOffset;
   public final TextLayoutResult text;

   public SelectionInfo(long id, int start, int end, int cursor, int prevOffset, TextLayoutResult text) {
      this.id = id;
      this.start = start;
      this.end = end;
      this.cursor = cursor;
      this.prevOffset = prevOffset;
      this.text = text;
   }

   public final CrossingState getCrossing() {
      // Compares end with cursor: end 3 and cursor 7 give NOT_CROSSED, end 7 and cursor 3 give
      // CROSSED, and equal offsets give COLLAPSED.
      return this.end < this.cursor
         ? CrossingState.NOT_CROSSED
         : (this.end > this.cursor ? CrossingState.CROSSED : CrossingState.COLLAPSED);
   }

   public final AnchorInfo getSelectionAt(int offset) {
      // The anchor keeps both the offset resolved against the layout and the raw offset, plus this
      // selection's id.
      return new AnchorInfo(AppUtilsKt.resolveCursorOffset(this.text, offset), offset, this.id);
   }

   @Override
   public String toString() {
      return "SelectionInfo(id="
         + this.id
         + ", range=("
         + this.end
         + '-'
         + AppUtilsKt.resolveCursorOffset(this.text, this.end)
         + ','
         + this.cursor
         + '-'
         + AppUtilsKt.resolveCursorOffset(this.text, this.cursor)
         + "), prevOffset="
         + this.prevOffset
         + ')';
   }
}
