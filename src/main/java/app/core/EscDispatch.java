/*
 * Value object for a parser action that carries one character. Two instances are equal exactly
 * when their characters match, hashCode agrees with that, and toString prints, for example,
 * EscDispatch(char=A).
 */
package app.core;

public final class EscDispatch extends ParserAction {
    public final char character;

    public EscDispatch(char character) {
        this.character = character;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EscDispatch)) {
            return false;
        }

        EscDispatch escDispatch = (EscDispatch) o;

        return character == escDispatch.character;
    }

    @Override
    public final int hashCode() {
        return Character.hashCode(character);
    }

    @Override
    public final String toString() {
        return "EscDispatch(char=" + character + ")";
    }
}
