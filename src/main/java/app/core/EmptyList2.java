/*
 * Provides one shared empty-list instance built on AbstractEmptyList.
 */
package app.core;

public final class EmptyList2 extends AbstractEmptyList {
    public static final EmptyList2 INSTANCE = new EmptyList2();
}
