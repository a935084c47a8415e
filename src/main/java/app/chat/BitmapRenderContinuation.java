/*
 * Holds what ImageRenderer.render needs to resume after a suspension: the public fields keep its
 * locals between steps, and invokeSuspend re-enters render with this frame.
 */
package app.chat;

import android.graphics.Bitmap;

public final class BitmapRenderContinuation extends ContinuationFrame {
    public ImageRenderer renderer;
    public RenderSource source;
    public RenderRequest request;
    public RenderStep step;
    public Bitmap bitmap;
    public Object input;
    public int stateBits;
    public final ImageRenderer owner;

    public BitmapRenderContinuation(ImageRenderer owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Flags this frame as being resumed.
        this.stateBits |= Integer.MIN_VALUE;
        // Re-enters render with null and 0 plus this frame, whose saved fields carry the state;
        // the other bits of stateBits are left as they were.
        return ImageRenderer.render(this.owner, null, 0, this);
    }
}
