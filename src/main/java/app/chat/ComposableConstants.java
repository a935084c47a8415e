/*
 * Holds two shared ComposeContent instances built from ContentBodies.first and
 * ContentBodies.second, each with a fixed integer key and false.
 */
package app.chat;

import app.core.ComposeContent;
public abstract class ComposableConstants {
    public static final ComposeContent FIRST_CONTENT = new ComposeContent(1959146237, ContentBodies.first, false);
    public static final ComposeContent SECOND_CONTENT = new ComposeContent(-1334432975, ContentBodies.second, false);
}
