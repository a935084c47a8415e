package app.core;

public abstract class Brush2 {
    /**
     * Paints with the given alpha over the packed size through delegate.
     */
    public abstract void draw(float alpha, long size, OpenHelperDelegate delegate);
}
