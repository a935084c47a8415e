/*
 * Draws a TerminalEmulator's visible grid on an Android View, one fixed-size cell per character,
 * sized by the width of "M" and the font's line height. onDraw paints cell backgrounds and glyphs
 * using attributes from each cell's flag bits, then overlays the emulator's selection and the
 * cursor. onSizeChanged turns the pixel size into a column and row count and reports changes
 * through onResize, and setFontSizeSp remeasures the cells and reruns that calculation. Two
 * ViewTicker runnables are posted while the view is attached and removed on detach, and touches go
 * to a GestureDetector first.
 */
package app.core;

import androidx.compose.material3.ListItemColors;

import kotlin.jvm.functions.Function2;
import app.core.ComposerAndNavCalls;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

public final class TerminalView extends View {
   public static final int DEFAULT_FLAGS;
   public TerminalEmulator emulator;
   /**
    * Receives (columns, rows) whenever onSizeChanged finds a new grid size.
    */
   public Function2 onResize;
   public Thunk onUpdate;
   public final Paint textPaint;
   /**
    * Copy of textPaint that onDraw restyles for each cell, so per-cell colour, style and alpha
    * stay off textPaint.
    */
   public final Paint cellTextPaint;
   public final Paint backgroundPaint;
   public final Paint selectionPaint;
   public final Paint cursorPaint;
   public final Paint cursorTextPaint;
   /**
    * Grid size in cells, 80 by 24 until the first layout measures the view.
    */
   public int columns;
   public int rows;
   /**
    * onDraw paints the cursor only while this is true.
    */
   public boolean cursorVisible;
   public final ViewTicker cursorBlinker;
   public float charWidth;
   public float lineHeight;
   public float ascent;
   public long lastTouchTime;
   public final ViewTicker invalidator;
   public final GestureDetector gestureDetector;
   public ActionMode actionMode;

   static {
      DEFAULT_FLAGS = 0;
   }

   public TerminalView(Context context, Typeface typeface) {
      super(context);
      AppUtilsKt2.checkParameterNotNull(context, "context");
      AppUtilsKt2.checkParameterNotNull(typeface, "typeface");
      this.onResize = new MultiFunctionDispatcher(6);
      this.onUpdate = () -> Unit.INSTANCE;
      Paint paint = new Paint();
      paint.setTypeface(typeface);
      // 13 sp turned into pixels; e.g. a scaledDensity of 2.0 gives 26 px.
      paint.setTextSize(this.getResources().getDisplayMetrics().scaledDensity * 13.0F);
      paint.setAntiAlias(true);
      paint.setSubpixelText(true);
      this.textPaint = paint;
      this.cellTextPaint = new Paint(this.textPaint);
      paint = new Paint();
      paint.setStyle(Paint.Style.FILL);
      this.backgroundPaint = paint;
      paint = new Paint();
      // Translucent blue at alpha 102 of 255, about 40%, so the cells stay readable under the
      // selection.
      paint.setColor(Color.argb(102, 51, 153, 255));
      paint.setStyle(Paint.Style.FILL);
      this.selectionPaint = paint;
      paint = new Paint(this.textPaint);
      paint.setColor(ComposerAndNavCalls.R(TerminalColors.cursorColor));
      paint.setStyle(Paint.Style.FILL);
      this.cursorPaint = paint;
      this.cursorTextPaint = new Paint(this.textPaint);
      this.cursorTextPaint.setColor(ComposerAndNavCalls.R(TerminalColors.backgroundColor));
      this.columns = 80;
      this.rows = 24;
      this.cursorVisible = true;
      this.cursorBlinker = new ViewTicker(this, 0);
      this.setFocusable(true);
      this.setClickable(true);
      // Cell width is taken from "M", and the grid assumes every glyph is that wide; lineHeight
      // spans the font's full top-to-bottom range and ascent is the baseline's offset below a
      // cell's top.
      this.charWidth = this.textPaint.measureText("M");
      Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
      this.lineHeight = metrics.bottom - metrics.top;
      this.ascent = -metrics.top;
      this.lastTouchTime = -1L;
      this.invalidator = new ViewTicker(this, 1);
      this.gestureDetector = new GestureDetector(context, new TerminalGestureListener(this));
   }

   /**
    * Counts letters, digits and common path and URL punctuation as word characters; the code point
    * is narrowed to a char, so only its low 16 bits are tested.
    */
   public static final boolean isWordChar(int codePoint) {
      char c = (char) codePoint;
      boolean result;
      if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.'
         && c != '/'
         && c != ':'
         && c != '?'
         && c != '&'
         && c != '='
         && c != '+'
         && c != '%'
         && c != '#'
         && c != '~'
         && c != '@') {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Both tickers are queued on attach; onDetachedFromWindow removes them again.
      this.post(this.cursorBlinker);
      this.post(this.invalidator);
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.removeCallbacks(this.cursorBlinker);
      this.removeCallbacks(this.invalidator);
      // Ends any open action mode so it does not remain after the view is detached.
      ActionMode mode = this.actionMode;
      if (mode != null) {
         mode.finish();
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      AppUtilsKt2.checkParameterNotNull(canvas, "canvas");
      TerminalEmulator emulator = this.emulator;
      // Until an emulator is set, nothing is drawn, not even the background.
      if (emulator == null) {
         return;
      }
      List lines = emulator.getVisibleLines();
      Paint cellTextPaint = this.cellTextPaint;
      Paint textPaint = this.textPaint;
      // The per-cell paints copy the current size each frame because setFontSizeSp changes only
      // textPaint.
      cellTextPaint.setTextSize(textPaint.getTextSize());
      Paint cursorTextPaint = this.cursorTextPaint;
      cursorTextPaint.setTextSize(textPaint.getTextSize());
      canvas.drawColor(ComposerAndNavCalls.R(TerminalColors.backgroundColor));
      int lineCount = lines.size();

      for (int row = 0; row < lineCount; ++row) {
         Cell[] cells = (Cell[]) lines.get(row);
         float top = (float) row * this.lineHeight;
         int length = cells.length;

         for (int column = 0; column < length; ++column) {
            Cell cell = cells[column];
            // Cells marked skip draw nothing; a cell of width 2 paints a background two columns
            // wide.
            if (!cell.skip) {
               Paint backgroundPaint = this.backgroundPaint;
               float cellWidth = this.charWidth;
               float left = (float) column * cellWidth;
               float lineHeight = this.lineHeight;
               float ascent = this.ascent;
               int flags = cell.flags;
               // Flag bit 32 swaps foreground and background, and bit 1 makes text bold.
               boolean inverse = FlagUtils.hasFlag(flags, 32);
               boolean bold = FlagUtils.hasFlag(flags, 1);
               Color[] palette = TerminalColors.palette;
               TerminalColor foreground = cell.foreground;
               TerminalColor background = cell.background;
               TerminalColor textSpec;
               if (inverse) {
                  textSpec = background;
               } else {
                  textSpec = foreground;
               }

               // resolve is told the text colour is a foreground and whether it is bold, while the
               // fill is resolved as a non-bold background.
               long textColor = TerminalColors.resolve(textSpec, true, bold);
               TerminalColor fillSpec;
               if (inverse) {
                  fillSpec = foreground;
               } else {
                  fillSpec = background;
               }

               long fillColor = TerminalColors.resolve(fillSpec, false, false);
               if (cell.width == 2) {
                  cellWidth *= 2;
               }

               // Only fills that differ from the default background are drawn, since drawColor
               // already painted that colour.
               if (!Color2.isEqual(fillColor, TerminalColors.backgroundColor)) {
                  backgroundPaint.setColor(ComposerAndNavCalls.R(fillColor));
                  canvas.drawRect(left, top, left + cellWidth, top + lineHeight, backgroundPaint);
               }

               int codePoint = cell.codePoint;
               // Plain spaces show no ink and are skipped, but underline (bit 8) or strike-through
               // (bit 128) still needs a drawn space.
               if (codePoint != 32 || FlagUtils.hasFlag(flags, 8) || FlagUtils.hasFlag(flags, 128)) {
                  cellTextPaint.setColor(ComposerAndNavCalls.R(textColor));
                  cellTextPaint.setFakeBoldText(bold);
                  boolean italic = FlagUtils.hasFlag(flags, 4);
                  Typeface typeface = textPaint.getTypeface();
                  if (typeface == null) {
                     typeface = Typeface.MONOSPACE;
                  }

                  // Style values 3, 1 and 2 are Typeface.BOLD_ITALIC, BOLD and ITALIC.
                  if (bold && italic) {
                     typeface = Typeface.create(typeface, 3);
                  } else if (bold) {
                     typeface = Typeface.create(typeface, 1);
                  } else if (italic) {
                     typeface = Typeface.create(typeface, 2);
                  }

                  cellTextPaint.setTypeface(typeface);
                  cellTextPaint.setUnderlineText(FlagUtils.hasFlag(flags, 8));
                  cellTextPaint.setStrikeThruText(FlagUtils.hasFlag(flags, 128));
                  // Hidden text is fully transparent, dim text is half transparent
                  cellTextPaint.setAlpha(FlagUtils.hasFlag(flags, 64) ? 0 : FlagUtils.hasFlag(flags, 2) ? 128 : 255);
                  int[] codePoints = {codePoint};
                  // A one-code-point string draws characters outside the BMP whole; the text sits
                  // on the baseline at top + ascent.
                  canvas.drawText(new String(codePoints, 0, 1), left, top + ascent, cellTextPaint);
               }
            }
         }
      }

      // The selection array holds start column, start row, end column and end row, at indices 0 to
      // 3.
      int[] selection = (int[]) emulator.selectionState.getValue();
      if (selection != null) {
         int startRow = selection[1];
         int endRow = selection[3];
         int[] bounds;
         // Order the selection so that it runs from its first to its last cell
         if (startRow >= endRow && (startRow != endRow || selection[0] > selection[2])) {
            // E.g. {5, 3, 2, 1} becomes {2, 1, 5, 3}, starting at column 2 of row 1.
            bounds = new int[]{selection[2], endRow, selection[0], selection[1]};
         } else {
            bounds = new int[]{selection[0], startRow, selection[2], endRow};
         }

         List ordered = ListFactory.listOf(new Integer[]{bounds[0], bounds[1], bounds[2], bounds[3]});
         int firstColumn = ((Number) ordered.get(0)).intValue();
         int firstRow = ((Number) ordered.get(1)).intValue();
         int lastColumn = ((Number) ordered.get(2)).intValue();
         int lastRow = ((Number) ordered.get(3)).intValue();
         if (firstRow <= lastRow) {
            int selectedRow = firstRow;
            while (true) {
               // Rows outside 0..rows-1 are not drawn, but the loop carries on to lastRow.
               if (selectedRow >= 0 && selectedRow < this.rows) {
                  int from;
                  // The first row starts at firstColumn and later rows at 0; the last row ends
                  // after lastColumn and earlier rows run to the right edge. E.g. from (2, 1) to
                  // (5, 3) on 80 columns covers columns 2 to 79, then 0 to 79, then 0 to 5.
                  if (selectedRow == firstRow) {
                     from = firstColumn;
                  } else {
                     from = 0;
                  }

                  int to;
                  if (selectedRow == lastRow) {
                     to = lastColumn + 1;
                  } else {
                     to = this.columns;
                  }

                  if (to > from) {
                     float charWidth = this.charWidth;
                     float lineHeight = this.lineHeight;
                     canvas.drawRect(from * charWidth, selectedRow * lineHeight, to * charWidth, lineHeight * (selectedRow + 1), this.selectionPaint);
                  }
               }

               if (selectedRow == lastRow) {
                  break;
               }

               selectedRow++;
            }
         }
      }

      // The cursor is drawn only when scrollingEnabled and cursorVisible are both true and
      // scrollOffset is 0.
      if (emulator.scrollingEnabled && this.cursorVisible && emulator.scrollOffset == 0) {
         Number cursorColumn = emulator.activeBuffer().column;
         Number cursorRow = emulator.activeBuffer().row;
         int column = cursorColumn.intValue();
         int row = cursorRow.intValue();
         if (row >= 0 && row < this.rows && column >= 0 && column < this.columns) {
            float left = (float) column * this.charWidth;
            float top = (float) row * this.lineHeight;
            // Ordinal 0 is a filled block with the glyph redrawn in cursorTextPaint, 1 is a 2 px
            // bar along the cell's bottom, and 2 is a 2 px bar at its left edge; any other ordinal
            // throws.
            int style = emulator.cursorStyle.ordinal();
            Paint cursorPaint = this.cursorPaint;
            if (style != 0) {
               if (style != 1) {
                  if (style != 2) {
                     throw new NoWhenBranchMatchedException();
                  }

                  canvas.drawRect(left, top, left + 2.0F, top + this.lineHeight, cursorPaint);
               } else {
                  float bottom = top + this.lineHeight;
                  canvas.drawRect(left, bottom - 2.0F, left + this.charWidth, bottom, cursorPaint);
               }
            } else {
               canvas.drawRect(left, top, left + this.charWidth, top + this.lineHeight, cursorPaint);
               // Bounds-checked lookups give null for a line or column past the drawn data, and
               // then only the block is painted.
               Cell[] cursorLine = (Cell[]) CollectionUtils.getOrNull(row, lines);
               Cell cursorCell;
               if (cursorLine != null) {
                  cursorCell = (Cell) ArrayUtils.getElementOrNull(column, cursorLine);
               } else {
                  cursorCell = null;
               }

               if (cursorCell != null) {
                  int codePoint = cursorCell.codePoint;
                  if (codePoint != 32) {
                     int[] codePoints = {codePoint};
                     canvas.drawText(new String(codePoints, 0, 1), left, top + this.ascent, cursorTextPaint);
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Rounds the pixel size down to whole cells, with at least 1; e.g. a width of 1000 with
      // charWidth 15.6 gives 64 columns.
      int newColumns = Math.max(1, (int) ((float) width / this.charWidth));
      int newRows = Math.max(1, (int) ((float) height / this.lineHeight));
      // onResize fires only when the grid really changes, so a call that repeats the size triggers
      // no callback.
      if (newColumns != this.columns || newRows != this.rows) {
         this.columns = newColumns;
         this.rows = newRows;
         this.onResize.invoke(newColumns, newRows);
      }
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      AppUtilsKt2.checkParameterNotNull(event, "event");
      boolean handled;
      // The gesture detector gets the event first; the View's own handling runs only if the
      // detector does not consume it.
      if (!this.gestureDetector.onTouchEvent(event) && !super.onTouchEvent(event)) {
         handled = false;
      } else {
         handled = true;
      }

      return handled;
   }

   public final void setFontSizeSp(float size) {
      Paint paint = this.textPaint;
      paint.setTextSize(size * this.getResources().getDisplayMetrics().scaledDensity);
      // Cell metrics are remeasured the same way as in the constructor.
      this.charWidth = paint.measureText("M");
      Paint.FontMetrics metrics = paint.getFontMetrics();
      this.lineHeight = metrics.bottom - metrics.top;
      this.ascent = -metrics.top;
      // A view already laid out recomputes its grid for the new cells at its current size.
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         this.onSizeChanged(this.getWidth(), this.getHeight(), this.getWidth(), this.getHeight());
      }
      this.requestLayout();
      this.invalidate();
   }
}
