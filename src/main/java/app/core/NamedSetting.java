/*
 * Base for a named setting with a read-only flag and an assignable owner. lastUpdated starts at
 * -1, toString returns the name, and subclasses supply computeTimestamp.
 */
package app.core;

public abstract class NamedSetting
{
    public final String name;
    public final boolean readOnly;
    public long lastUpdated;
    public SettingOwner owner;
    
    public NamedSetting(final String name, final boolean readOnly) {
        AppUtilsKt2.checkParameterNotNull(name, "name");
        this.name = name;
        this.readOnly = readOnly;
        this.lastUpdated = -1L;
    }
    
    @Override
    public final String toString() {
        return this.name;
    }
    
    public abstract long computeTimestamp();
}
