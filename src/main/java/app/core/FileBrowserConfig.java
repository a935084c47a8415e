package app.core;

import android.content.Context;

import java.io.File;

/**
 * Where the file browser (route "file_browser") opens. It carries no route argument: the caller
 * stores one of these in AnimationFactory.sessionFiles before navigating there (NavigationAction
 * kind 9 for a session's files: root rootPath, title "Session Files", Linux root "/var/aether").
 * rootDir is the folder on this device, title the bar's title, linuxPath the path that folder has
 * in the Linux environment, context the app context. Callers pass null for the second and fifth
 * values; the sources do not show what they hold.
 */
public final class FileBrowserConfig {
    public final File rootDir;
    public final Object second;
    public final String title;
    public final String linuxPath;
    public final Object fifth;
    public final Context context;
    public final String linuxRoot;

    // defaults is the Kotlin default-argument mask; the callers pass null in each defaulted place.
    public FileBrowserConfig(File rootDir, Object second, String title, String linuxPath, Object fifth, Context context, String linuxRoot, int defaults) {
        this.rootDir = rootDir;
        this.second = second;
        this.title = title;
        this.linuxPath = linuxPath;
        this.fifth = fifth;
        this.context = context;
        this.linuxRoot = linuxRoot;
    }
}
