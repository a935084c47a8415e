/*
 * Declares a named-constant type whose shared DEFAULT instance has a null name and ordinal 2.
 */
package app.chat;

public final class DefaultValue extends NamedConstant {
    public static final DefaultValue DEFAULT = new DefaultValue(null, 2);

    public DefaultValue(String name, int ordinal) {
        super(name, ordinal);
    }
}
