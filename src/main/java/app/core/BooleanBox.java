package app.core;

import java.io.Serializable;

/**
 * Mutable boolean holder whose string form is its value.
 */
public final class BooleanBox implements Serializable {

    public boolean value;

    public BooleanBox() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    /**
     * The int argument is ignored; value starts false.
     */
    public BooleanBox(int i) {
    }

}
