package app.core;

/** A C0 control byte (0..31 except ESC), such as CR, LF, BS or TAB. */
public final class ControlEvent extends ParserAction {
    public final int code;

    public ControlEvent(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ControlEvent && this.code == ((ControlEvent) o).code);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return "ControlEvent(code=" + this.code + ")";
    }
}
