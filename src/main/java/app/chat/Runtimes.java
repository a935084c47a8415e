/*
 * Caches the runtime's available processor count once, when the class initializes.
 */
package app.chat;

public abstract class Runtimes {
   public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}
