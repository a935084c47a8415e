package app.core;

public abstract class Defaults7 {
    /**
     * Shared static default role, Mode.Primary.
     */
    public static final Mode defaultRole = Mode.Primary;
}
