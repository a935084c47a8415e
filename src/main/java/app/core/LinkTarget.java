package app.core;

/**
 * Where a link tapped in a chat message leads: a web page (WebSource), a file of the session's
 * sandbox (SandboxFile), an in-app route or another app.
 */
public abstract class LinkTarget {
}
