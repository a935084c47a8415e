package app.core;

public abstract class AppConstants {
    /**
     * One DialogState created at class load and shared by every user of defaultInstance.
     */
    public static final DialogState defaultInstance = new DialogState();
}
