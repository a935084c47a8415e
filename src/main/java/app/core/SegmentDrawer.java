/*
 * A draw callback that paints two arc segments and then the caller's content on a DrawScope. The
 * filled segment runs from 0 to the progress value that sizeProvider returns, using endOffset.
 */
package app.core;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SegmentDrawer extends Lambda implements UnaryFunction {
    public final int layoutFlags;
    public final float spacing;
    public final Thunk sizeProvider;
    public final long startOffset;
    public final long endOffset;
    public final UnaryFunction content;

    public SegmentDrawer(int layoutFlags, float spacing, Thunk sizeProvider, long startOffset, long endOffset, UnaryFunction content) {
        super(1);
        this.layoutFlags = layoutFlags;
        this.spacing = spacing;
        this.sizeProvider = sizeProvider;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) p;
        float width = SizeValue.getWidth(drawScope.getSize());

        // The scope's width in pixels is added to spacing only when the flag check fails and the
        // size is not wider than tall; otherwise the gap is spacing alone.
        float gap = !FlagUtils.hasFlags(this.layoutFlags, 0) && !(SizeValue.getWidth(drawScope.getSize()) > SizeValue.getHeight(drawScope.getSize())) ? this.spacing + drawScope.toPixels(width) : this.spacing;
        float degrees = gap / drawScope.toPixels(SizeValue.getHeight(drawScope.getSize()));

        float progress = ((Number) this.sizeProvider.invoke()).floatValue();
        // Example: progress 0.3 with a ratio of 0.1 gives start 0.4; progress 0.6 with 0.1 gives
        // 0.7.
        float start = Math.min(progress, degrees) + progress;

        // The remaining segment, drawn with startOffset, is skipped once start passes 1.
        if (start <= 1.0f) {
            ArcDrawer.drawSegment(drawScope, start, 1.0f, this.startOffset, width, this.layoutFlags);
        }

        ArcDrawer.drawSegment(drawScope, 0.0f, progress, this.endOffset, width, this.layoutFlags);
        // Content is drawn after both segments, so it sits on top of them.
        content.invoke(drawScope);

        return Unit.INSTANCE;
    }
}
