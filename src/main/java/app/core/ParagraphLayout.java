/*
 * Turns one line of a paragraph into glyph runs. measureWidth derives the width of a span of
 * consecutive items from two int arrays. Primary holds per-item sizes and secondary holds per-item
 * positions. buildLine asks the break strategy for the line's start index and items, and decides
 * whether the line gets an indent. It then walks the items, measuring each one and passing it to
 * the glyph layouter.
 */
package app.core;

import java.util.List;

public final class ParagraphLayout {
   public final IndexPair measurements;
   public final IndexPair offsets;
   public final int lineCount;
   public final int indentWidth;
   public final GlyphLayouter glyphLayouter;
   public final BreakStrategy breakStrategy;

   public ParagraphLayout(IndexPair measurements, int lineCount, int indentWidth, GlyphLayouter glyphLayouter, BreakStrategy breakStrategy) {
      this.measurements = measurements;
      // Offsets and measurements refer to the same IndexPair object.
      this.offsets = measurements;
      this.lineCount = lineCount;
      this.indentWidth = indentWidth;
      this.glyphLayouter = glyphLayouter;
      this.breakStrategy = breakStrategy;
   }

   /**
    * Expects a length of at least 1. For a single item the width is primary[offset]. Otherwise it
    * runs from the start of the first item to the end of the last. For example, with secondary
    * [0,10,25], primary [10,15,8], offset 0 and length 3, the last index is 2 and the width is 25
    * + 8 - 0 = 33.
    */
   public final long measureWidth(int offset, int length) {
      int[] measurements = this.offsets.primary;
      int width;
      if (length == 1) {
         width = measurements[offset];
      } else {
         width = offset + length - 1;
         width = this.offsets.secondary[width] + measurements[width] - this.offsets.secondary[offset];
      }

      // Negative widths are clamped to 0 before being packed.
      if (width < 0) {
         width = 0;
      }

      if(!(width >= 0)) {
         Logger2.warn("width must be >= 0");
      }

      // The width is passed as both of the first two bounds, with 0 and Integer.MAX_VALUE as the
      // other pair, and the packed long is returned.
      return SizeConstraints.constrain(width, width, 0, Integer.MAX_VALUE);
   }

   public final ParagraphLine buildLine(int index) {
      MapStorage breakStrategy = this.breakStrategy.lineAt(index);
      List<GridItemSpan> entries = (List<GridItemSpan>) breakStrategy.items;
      int relServerState = breakStrategy.start;
      int contentState = 0;
      int selectedItemTaskId;
      // A non-empty line is indented unless its start plus its item count equals lineCount. For
      // example, start 4 with 3 items gives no indent when lineCount is 7, and gets indentWidth
      // when lineCount is 10. An empty line always gets 0.
      if (entries.size() != 0) {
         selectedItemTaskId = relServerState + entries.size();
         if (selectedItemTaskId != this.lineCount) {
            contentState = this.indentWidth;
         }
      } else {
         contentState = 0;
      }

      GlyphRun[] runs = new GlyphRun[entries.size()];
      // The measuring offset restarts at 0 for every line, so measureWidth indexes the arrays
      // relative to 0, not to the line's start.
      int offset = 0;

      for(selectedItemTaskId = 0; selectedItemTaskId < entries.size(); ++selectedItemTaskId) {
         GridItemSpan entry = (GridItemSpan)entries.get(selectedItemTaskId);
         // Only the low 32 bits of packedValue are used as the item length.
         int length = (int) entry.packedValue;
         long width = this.measureWidth(offset, length);
         // The layouter receives the absolute item index (start + i), the line-relative offset and
         // length, the indent and the packed width.
         GlyphRun run = this.glyphLayouter.layout(relServerState + selectedItemTaskId, offset, length, contentState, width);
         offset += length;
         runs[selectedItemTaskId] = run;
      }

      return new ParagraphLine(index, runs, this.measurements, entries, contentState);
   }
}
