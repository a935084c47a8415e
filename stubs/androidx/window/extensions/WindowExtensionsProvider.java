// Stand-in for androidx.window.extensions.WindowExtensionsProvider (device vendor window extensions, androidx.window.extensions:extensions, not served by any registry here): like the real compile-time stub, it says no extensions are on this device.
package androidx.window.extensions;

public class WindowExtensionsProvider {
    private WindowExtensionsProvider() {
    }

    /** Throws as the library's own stub does; androidx.window and the app catch this and treat vendor API level as 0. */
    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("Stub, replace with implementation.");
    }
}
