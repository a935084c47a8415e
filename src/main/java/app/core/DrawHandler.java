/*
 * Base for draw steps that can report when they are done. finish passes the handler itself to the
 * callback from getCallback, which by default is the stored Canceller, and does nothing when no
 * callback is set.
 */
package app.core;

public abstract class DrawHandler {
    public Canceller canceller;

    public UnaryFunction getCallback() {
        return canceller;
    }

    public void setCanceller(Canceller canceller) {
        this.canceller = canceller;
    }

    public final void finish() {
        UnaryFunction unaryFunction = getCallback();
        if (unaryFunction != null) {
            unaryFunction.invoke(this);
        }
    }

    public abstract void draw(androidx.compose.ui.graphics.drawscope.DrawScope canvas);
}
