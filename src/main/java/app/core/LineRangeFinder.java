/*
 * Finds the span of one text line before or after an offset in getText(), treating '\n' as the
 * separator and skipping runs of empty lines. Results come from rangeOf(start, end), and null
 * means no line exists in that direction.
 */
package app.core;

/**
 * Logical line-range finder.
 */
public final class LineRangeFinder extends TextSegmentFinder {

   public static LineRangeFinder instance;

   @Override
   public final int[] following(int current) {
      int[] none = null;
      int length = this.getText().length();
      if (length <= 0) {
         return none;
      } else if (current >= length) {
         return none;
      } else {
         if (current < 0) {
            current = 0;
         }

         // isLineStart is false on any '\n', so this skips a run of newlines; e.g. in "ab\n\ncd"
         // following(2) moves to 4, then end grows from 5 to 6, giving (4, 6).
         while(current < length && this.getText().charAt(current) == '\n' && !this.isLineStart(current)) {
            ++current;
         }

         if (current >= length) {
            return none;
         } else {
            int end = current + 1;

            while(end < length && !this.isLineEnd(end)) {
               ++end;
            }

            return this.rangeOf(current, end);
         }
      }
   }

   @Override
   public final int[] preceding(int current) {
      int length = this.getText().length();
      int[] none = null;
      if (length <= 0) {
         return none;
      } else if (current <= 0) {
         return none;
      } else {
         int end = current;
         if (current > length) {
            end = length;
         }

         // Backs over trailing newlines, since isLineEnd is false whenever the previous char is
         // '\n'; in "ab\n\ncd" preceding(4) stops at end 2, then start walks back to 0, giving (0,
         // 2).
         while(end > 0 && this.getText().charAt(end - 1) == '\n' && !this.isLineEnd(end)) {
            --end;
         }

         if (end <= 0) {
            return none;
         } else {
            int start = end - 1;

            while(start > 0 && !this.isLineStart(start)) {
               --start;
            }

            return this.rangeOf(start, end);
         }
      }
   }

   /**
    * True at an index just past a non-newline char when that index is the text end or sits on a
    * '\n'; index 0 is never a line end.
    */
   public final boolean isLineEnd(int index) {
      if (index > 0 && this.getText().charAt(index - 1) != '\n') {
         if (index == this.getText().length() || this.getText().charAt(index) == '\n') {
            return true;
         }
      }

      return false;
   }

   /**
    * Requires index below the text length because it reads charAt(index); both callers keep their
    * index inside the text.
    */
   public final boolean isLineStart(int index) {
      boolean lineStart;
      if (this.getText().charAt(index) != '\n' && (index == 0 || this.getText().charAt(index - 1) == '\n')) {
         lineStart = true;
      } else {
         lineStart = false;
      }

      return lineStart;
   }
}
