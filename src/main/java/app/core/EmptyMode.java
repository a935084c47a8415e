/*
 * ModeBase with nothing added; DEFAULT is one shared instance with a null name and kind 2.
 */
package app.core;

public final class EmptyMode extends ModeBase {
    public static final EmptyMode DEFAULT=new EmptyMode(null, 2);
    public EmptyMode(String name, int kind){ super(name, kind); }
}
