// A member of InsetsPolicy (app/core/InsetsPolicy.java, an R8-merged class of static helpers) moved here unchanged:
// checkSmsSync parses "major.minor.patch[-suffix]" into SemanticVersion, a class that no file defines; no file calls
// it. It belongs to InsetsPolicy and moves back there once SemanticVersion is in the build.
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class InsetsPolicyOther {
    // Parses "major.minor.patch" with an optional "-suffix"; null when blank or malformed.
    public static SemanticVersion checkSmsSync(String str) {
        boolean z = true;
        int major;
        if (str != null && !StringUtils.isBlank(str)) {
            z = false;
        }
        if (!z) {
            // Both dotted parts are required and matches() needs the whole string. So "1.2" and "
            // 1.2.3" give null, while "1.2.3-beta" gives major 1, minor 2, patch 3 and suffix
            // "beta".
            Pattern compile = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?");
            Matcher matcher = compile.matcher(str);
            if (matcher.matches()) {
                String group = matcher.group(1);
                // Groups 1 to 3 are mandatory in the pattern, so after a match these null checks
                // always pass.
                if (group != null) {
                    // A numeric part beyond int range, such as "99999999999.0.0", makes parseInt
                    // throw NumberFormatException instead of returning null.
                    major = Integer.parseInt(group);
                    String group2 = matcher.group(2);
                    if (group2 != null) {
                        int minor = Integer.parseInt(group2);
                        String group3 = matcher.group(3);
                        if (group3 != null) {
                            int patch = Integer.parseInt(group3);
                            // A version with no suffix gets an empty string, never null.
                            String suffix = matcher.group(4) != null ? matcher.group(4) : "";
                            // The constructor takes the suffix before the patch number.
                            return new SemanticVersion(major, minor, suffix, patch);
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }
}
