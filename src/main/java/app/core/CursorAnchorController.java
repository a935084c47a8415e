/*
 * Builds a CursorAnchorInfo for the input method from the text field state and layout that callers
 * store in this object's fields, then sends it through the InputMethodManager.
 * sendCursorAnchorInfo leaves without sending if the input method isn't active for the target view
 * or if any of the five layout inputs is null. Otherwise it builds a matrix from the editor's
 * layout coordinates to screen space, shifted by the editor bounds. It then fills a reused builder
 * with the selection, an optional insertion marker, bounds for each composing character, editor
 * bounds on API 33 and up, and visible line bounds on API 34 and up. After sending, it clears
 * isInfoDirty.
 */
package app.core;


import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.MultiParagraph;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.text.TextRange;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Builds a {@link CursorAnchorInfo} from the current text field state and layout and passes it
 * to the {@link InputMethodManager}.
 */
public final class CursorAnchorController {

    public boolean hasPendingInfoRequest;
    /**
     * Cleared after each successful send; nothing in this class sets it.
     */
    public boolean isInfoDirty;
    /**
     * These four flags choose which optional sections sendCursorAnchorInfo adds: the insertion
     * marker, composing character bounds, editor bounds and visible line bounds.
     */
    public boolean showInsertionMarker;
    public boolean includeCharacterBounds;
    public boolean includeEditorBounds;
    public boolean includeLineBounds;

    /**
     * All five layout inputs must be non-null before any info is sent; the rectangles are compared
     * directly with layout coordinates in the containment tests below.
     */
    public TextFieldValue textFieldValue;
    public TextLayoutResult textLayout;
    public OffsetMapper offsetMapping;
    public Rect visibleBounds;
    public Rect editorBounds;

    public final TextInputAdapter editor;
    public final InputMethodHost host;
    public final Object lock;

    /**
     * The builder, float array and Matrix are reused on every send and reset at its start, so no
     * allocation happens for them per call.
     */
    public final CursorAnchorInfo.Builder infoBuilder;
    public final float[] matrixValues;
    public final Matrix matrix;

    public CursorAnchorController(TextInputAdapter editor, InputMethodHost host) {
        this.editor = editor;
        this.host = host;
        this.lock = new Object();
        this.infoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = MatrixOps.create();
        this.matrix = new Matrix();
    }

    /**
     * Sends a fresh anchor snapshot to the {@link InputMethodManager}. Does nothing if the
     * input method isn't active for the view or if any layout input is still missing.
     */
    public final void sendCursorAnchorInfo() {
        InputMethodHost view = host;
        Object imm = view.getInputMethodManager();
        Object target = view.targetView;
        InputMethodManager manager = (InputMethodManager) imm;
        // Anchor updates matter only while the input method is serving this view, so nothing is
        // computed otherwise.
        if (!manager.isActive((View) target)) {
            return;
        }
        if (textFieldValue == null
                || offsetMapping == null
                || textLayout == null
                || visibleBounds == null
                || editorBounds == null) {
            return;
        }

        float[] matrixValues = this.matrixValues;
        // The reused values are reset first so that no transform from an earlier send carries over
        // when the coordinates are detached or missing.
        MatrixOps.reset(matrixValues);

        LayoutCoordinates geometry = (LayoutCoordinates) this.editor.state.layoutCoordinates.getValue();
        if (geometry != null) {
            // A detached LayoutCoordinates is not asked for a screen transform, so the reset
            // values are used instead.
            LayoutCoordinates shouldBind = geometry.isAttached() ? geometry : null;
            if (shouldBind != null) {
                shouldBind.transformToScreen(matrixValues);
            }
        }
        Rect boundsForX = editorBounds;
        AppUtilsKt2.checkNotNullValue(boundsForX);
        // Negating the editor bounds origin shifts coordinates so they are relative to the editor;
        // for example, bounds with left 16 and top 100 give a translation of (-16, -100).
        float dx = -boundsForX.getLeft();
        Rect boundsForY = editorBounds;
        AppUtilsKt2.checkNotNullValue(boundsForY);
        MatrixOps.translate(dx, -boundsForY.getTop(), 0f, matrixValues);

        Matrix androidMatrix = this.matrix;
        // Copies the float values into the android Matrix, because the builder takes an
        // android.graphics.Matrix.
        ActionParser.setFromValues(androidMatrix, matrixValues);

        TextFieldValue tfv = textFieldValue;
        AppUtilsKt2.checkNotNullValue(tfv);
        OffsetMapper mapper = offsetMapping;
        AppUtilsKt2.checkNotNullValue(mapper);
        TextLayoutResult layout = textLayout;
        AppUtilsKt2.checkNotNullValue(layout);
        Rect tb = visibleBounds;
        AppUtilsKt2.checkNotNullValue(tb);
        Rect eb = editorBounds;
        AppUtilsKt2.checkNotNullValue(eb);

        boolean includeInsertion = this.showInsertionMarker;
        boolean includeChars = this.includeCharacterBounds;
        boolean includeEditorBoundsFlag = this.includeEditorBounds;
        boolean includeLines = this.includeLineBounds;
        CursorAnchorInfo.Builder builder = this.infoBuilder;
        // The builder keeps values from the previous send until it is reset.
        builder.reset();
        builder.setMatrix(androidMatrix);

        long sel = tfv.selection;
        // Min and max order the range, so a selection dragged backward from 8 to 3 is still
        // reported as 3 to 8.
        int selStart = TextRange.getMin(sel);
        builder.setSelectionRange(selStart, TextRange.getMax(sel));

        if (includeInsertion && selStart >= 0) {
            // The layout describes the transformed text, so the offset in the original text is
            // mapped before it is used to query the layout.
            int offset = mapper.toTransformed(selStart);
            Rect rect = layout.getCursorRect(offset);
            // The layout width is the upper 32 bits of the packed size, and the cursor's x is
            // clamped into the range from 0 to that width.
            float maxXPx = (int) (layout.size >> 32);
            float clampX = AetherUiKt.coerceIn(rect.getLeft(), 0f, maxXPx);
            boolean withinTopBottom = NodeUtils.containsPoint(tb, clampX, rect.getTop());
            boolean withinBottom = NodeUtils.containsPoint(tb, clampX, rect.getBottom());
            boolean rtl = layout.getParagraphDirection(offset) == TextDirection.Rtl;
            // 1: partly visible, 2: partly hidden, 4: right-to-left
            int flags;
            // For example, a cursor whose top is inside the visible bounds and whose bottom is
            // below them gets 1|2 = 3; one fully inside gets 1; one fully outside gets 2.
            if (!withinTopBottom && !withinBottom) {
                flags = 0;
            } else {
                flags = 1;
            }
            if (!withinTopBottom || !withinBottom) {
                flags |= 2;
            }
            if (rtl) {
                flags |= 4;
            }
            float top = rect.getTop();
            float bottom = rect.getBottom();
            // The line bottom is passed for both the baseline and bottom arguments of
            // setInsertionMarkerLocation.
            builder.setInsertionMarkerLocation(clampX, top, bottom, bottom, flags);
        }

        MultiParagraph floatArray = layout.multiParagraph;
        float tbBottom = tb.getBottom();
        float tbTop = tb.getTop();

        if (includeChars) {
            TextRange composition = tfv.composition;
            int compStart;
            // With no composition, both ends become -1, so the check below skips the character
            // bounds.
            if (composition != null) {
                compStart = TextRange.getMin(composition.packedValue);
            } else {
                compStart = -1;
            }
            int compEnd;
            if (composition != null) {
                compEnd = TextRange.getMax(composition.packedValue);
            } else {
                compEnd = -1;
            }
            // Only a non-empty composition range gets composing text and per-character bounds.
            if (compStart >= 0 && compStart < compEnd) {
                builder.setComposingText(
                        compStart,
                        tfv.annotatedString.text.subSequence(compStart, compEnd)
                );
                int firstOffset = mapper.toTransformed(compStart);
                int lastOffset = mapper.toTransformed(compEnd);
                // Four floats per transformed character hold left, top, right and bottom; for
                // example, transformed offsets 10 to 13 need 12 floats.
                float[] charBounds = new float[(lastOffset - firstOffset) * 4];
                floatArray.fillBoundingBoxes(SettingsWidgets.packRange(firstOffset, lastOffset), charBounds);
                int cursor = compStart;
                while (cursor < compEnd) {
                    int offset = mapper.toTransformed(cursor);
                    // Each character is looked up by its own transformed offset, relative to the
                    // first one, to find its box in the array.
                    int rel = (offset - firstOffset) * 4;
                    float l = charBounds[rel];
                    float t = charBounds[rel + 1];
                    float r = charBounds[rel + 2];
                    float b = charBounds[rel + 3];
                    float tbLeft = tb.getLeft();
                    // The non-short-circuit & tests whether the box overlaps the visible bounds at
                    // all, which sets flag 1; if either corner lies outside those bounds, flag 2
                    // is added, so a box straddling an edge gets 3 and a box fully outside gets 2.
                    boolean boundsOk = (tbLeft < r)
                            & (l < tb.getRight())
                            & (tbTop < b)
                            & (t < tbBottom);
                    int bounds = boundsOk ? 1 : 0;
                    if (!NodeUtils.containsPoint(tb, l, t) || !NodeUtils.containsPoint(tb, r, b)) {
                        bounds |= 2;
                    }
                    int flags = bounds;
                    if (layout.getParagraphDirection(offset) == TextDirection.Rtl) {
                        flags |= 4;
                    }
                    // Bounds are reported against the index in the original text, even though they
                    // come from the transformed layout.
                    builder.addCharacterBounds(cursor, l, t, r, b, flags);
                    cursor++;
                }
            }
        }

        int sdk = Build.VERSION.SDK_INT;
        // Editor and handwriting bounds can only be set on API 33 and above, and both use the same
        // editor rectangle.
        if (sdk >= 33 && includeEditorBoundsFlag) {
            builder.setEditorBoundsInfo(EditorBoundsHelper.newBuilder()
                    .setEditorBounds(AppUtils2.toRectF(eb))
                    .setHandwritingBounds(AppUtils2.toRectF(eb))
                    .build());
        }

        // Visible line bounds need API 34; with an empty visible rectangle no lines are added.
        if (sdk >= 34 && includeLines && !tb.isEmpty()) {
            int startLine = floatArray.getLineForVerticalPosition(tbTop);
            int endLine = floatArray.getLineForVerticalPosition(tbBottom);
            int line = startLine;
            // Adds every line from the one at the visible top to the one at the visible bottom,
            // both included.
            if (startLine <= endLine) {
                for (;;) {
                    CursorAnchorCompat.addVisibleLineBounds(builder, layout.getLineLeft(line),
                            floatArray.getLineTop(line), layout.getLineRight(line), floatArray.getLineBottom(line));
                    if (line == endLine) {
                        break;
                    }
                    line++;
                }
            }
        }

        CursorAnchorInfo info = builder.build();
        InputMethodHost surface = host;
        InputMethodManager imm2 = surface.getInputMethodManager();
        View surfaceView = (View) surface.targetView;
        imm2.updateCursorAnchorInfo(surfaceView, info);
        // Cleared only after the info has been handed to the input method; the early returns above
        // leave it unchanged.
        isInfoDirty = false;
    }
}
