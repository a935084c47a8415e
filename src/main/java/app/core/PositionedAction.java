/*
 * Base for actions at a fixed x and y that subclasses apply through a Placer.
 */
package app.core;

public abstract class PositionedAction {
    public final int x;
    public final int y;

    public PositionedAction(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public abstract void perform(Placer placer);
}
