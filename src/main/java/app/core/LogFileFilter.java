/*
 * Selects files by name pattern, with the mode fixed at construction choosing which pattern
 * applies.
 */
package app.core;

import java.io.File;
import java.io.FileFilter;

public final class LogFileFilter implements FileFilter {
    /**
     * Modes 0 and 1 accept the same names, mode 2 takes aether- logs, and mode 3 and every higher
     * value also require a regular file.
     */
    public final int mode;

    public LogFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File f) {
        switch (this.mode) {
            // Accepts crash-*.log and native-crash-*.log: crash-1.log passes, while crash-1.txt
            // and app.log fail. A directory whose name matches also passes, since no file check is
            // made here.
            case 0:
                String name = f.getName();
                return (StringUtils2.startsWith(name, "crash-", false) || StringUtils2.startsWith(name, "native-crash-", false))
                        && StringUtils2.endsWith(name, ".log", false);
            case 1:
                String name2 = f.getName();
                return (StringUtils2.startsWith(name2, "crash-", false) || StringUtils2.startsWith(name2, "native-crash-", false))
                        && StringUtils2.endsWith(name2, ".log", false);
            case 2:
                String name3 = f.getName();
                if (StringUtils2.startsWith(name3, "aether-", false)) {
                    String name4 = f.getName();
                    if (StringUtils2.endsWith(name4, ".log", false)) {
                        return true;
                    }
                }
                return false;
            case 3:
                // Mode 3 checks only the prefix, so .native-offload- files with any extension
                // pass, but a directory with that name does not.
                if (f.isFile()) {
                    String name5 = f.getName();
                    if (StringUtils2.startsWith(name5, ".native-offload-", false)) {
                        return true;
                    }
                }
                return false;
            // Any mode other than 0 to 3 lands here and accepts regular files named
            // .aether_shell_*.out.
            default:
                if (f.isFile()) {
                    String name6 = f.getName();
                    if (StringUtils2.startsWith(name6, ".aether_shell_", false)) {
                        String name7 = f.getName();
                        if (StringUtils2.endsWith(name7, ".out", false)) {
                            return true;
                        }
                    }
                }
                return false;
        }
    }
}
