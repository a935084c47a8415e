/*
 * Holds a name and two labels made from it: the name itself and the name with " maximum" appended,
 * so "Speed" gives "Speed maximum"; toString returns the bare name.
 */
package app.core;

public final class NamedLabel implements LabelProvider {
    public final TextLabel label;
    public final String name;
    public final TextLabel maximumLabel;

    public NamedLabel(String name) {
        this.name = name;
        this.label = new TextLabel(name);
        this.maximumLabel = new TextLabel(name.concat(" maximum"));
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
