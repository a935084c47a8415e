/*
 * Bundles a StyleRenderer built from the given MultiHandler with seven fixed BoxStyle states, from
 * normal through error, and forwards draw calls to that renderer.
 */
package app.core;

public final class ContentStyleHolder {
    public final StyleRenderer drawer;
    public final BoxStyle normalStyle;
    public final BoxStyle hoverStyle;
    public final BoxStyle pressedStyle;
    public final BoxStyle disabledStyle;
    public final BoxStyle focusedStyle;
    public final BoxStyle selectedStyle;
    public final BoxStyle errorStyle;

    public ContentStyleHolder(MultiHandler modalProvider) {
        this.drawer = new StyleRenderer(modalProvider);
        this.normalStyle = BoxStyle.NORMAL;
        this.hoverStyle = BoxStyle.HOVER;
        this.pressedStyle = BoxStyle.PRESSED;
        this.disabledStyle = BoxStyle.DISABLED;
        this.focusedStyle = BoxStyle.FOCUSED;
        this.selectedStyle = BoxStyle.SELECTED;
        this.errorStyle = BoxStyle.ERROR;
    }

    /**
     * Pure pass-through: toggleable, styleLookup and contentSlot go unchanged to
     * StyleRenderer.render, and the stored BoxStyle fields are not read here.
     */
    public final void draw(Toggleable toggleable, UnaryFunction styleLookup, Thunk contentSlot) {
        this.drawer.render(toggleable, styleLookup, contentSlot);
    }
}
