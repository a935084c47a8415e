/*
 * Final element whose clone() returns copy() instead of Object.clone, and whose getState exposes
 * the inherited state field.
 */
package app.chat;

public final class CloneableElement extends BaseElement implements ElementInterface {
    @Override
    public final ElementState getState() {
        return this.state;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public CloneableElement(ElementState formatString) {
        super(formatString);
    }
}
