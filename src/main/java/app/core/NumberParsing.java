/*
 * Checks the syntax of a float literal before calling Double.parseDouble or Float.parseFloat, so
 * the two parse helpers return null instead of throwing on malformed text. isFloatingLiteral walks
 * the string once with a position index: it trims, reads the sign, then reads a hex or decimal
 * mantissa, an optional exponent and an optional f/d suffix.
 */
package app.core;

public abstract class NumberParsing extends FontRequestBase {
    /**
     * Checks whether the string, ignoring surrounding whitespace, has the shape of a decimal or
     * hexadecimal floating-point literal, or of NaN or Infinity.
     */
    public static final boolean isFloatingLiteral(String s) {
        // A null string throws NullPointerException here; an empty string makes end -1, which the
        // first check rejects.
        int length = s.length();
        int end = length - 1;
        int pos;
        // Leading characters at or below ' ' (space and control characters) are skipped; an
        // all-whitespace string returns false.
        for (pos = 0; pos <= end && s.charAt(pos) <= ' '; pos++) {}
        if (pos > end) {
            return false;
        }
        // end moves back over trailing whitespace so it indexes the last significant character; it
        // stays above pos, so a single character is kept.
        for (; end > pos && s.charAt(end) <= ' '; end--) {}
        if (s.charAt(pos) == '+' || s.charAt(pos) == '-') {
            pos++;
        }
        if (pos > end) {
            return false;
        }
        boolean hex;
        // A leading '0' may start a hex literal; a lone "0" or "-0" is accepted at once.
        if (s.charAt(pos) == '0') {
            int next = pos + 1;
            if (next > end) {
                return true;
            }
            // OR-ing 0x20 lowercases ASCII letters, so 'x' and 'X' both match.
            if ((s.charAt(next) | 0x20) == 'x') {
                pos += 2;
                int scan;
                for (scan = pos; scan <= end; scan++) {
                    char c = s.charAt(scan);
                    // (c - 48 & 0xffff) >= 10 holds for any non-digit, because characters below
                    // '0' wrap to large unsigned values. The second test likewise fails only for
                    // a-f or A-F, so the loop stops at the first non-hex-digit.
                    if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasWhole = pos != scan;
                if (scan <= end) {
                    boolean hasFraction;
                    if (s.charAt(scan) == '.') {
                        scan++;
                        for (pos = scan; pos <= end; pos++) {
                            char c = s.charAt(pos);
                            if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFraction = scan != pos;
                    } else {
                        pos = scan;
                        hasFraction = false;
                    }
                    // A hex mantissa needs at least one digit before or after the point; "0x." and
                    // "0xp1" fail.
                    if (!hasWhole && !hasFraction) {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                // Hex literals must go on to a 'p' exponent. E.g. for "0x1A" the scan runs past
                // end, so pos becomes -1 and the result is false. For "0x1p3" the scan stops at
                // 'p' with pos 3.
                if (pos == -1 || pos > end) {
                    return false;
                }
                hex = true;
            } else {
                hex = false;
            }
        } else {
            hex = false;
        }
        if (!hex) {
            int scan;
            // Reads the whole-number digits of a decimal mantissa.
            for (scan = pos; scan <= end && (s.charAt(scan) - 48 & 0xffff) < 10; scan++) {}
            boolean hasWhole = pos != scan;
            if (scan > end) {
                pos = scan;
            } else {
                boolean hasFraction;
                if (s.charAt(scan) == '.') {
                    scan++;
                    for (pos = scan; pos <= end && (s.charAt(pos) - 48 & 0xffff) < 10; pos++) {}
                    hasFraction = scan != pos;
                } else {
                    pos = scan;
                    hasFraction = false;
                }
                // With no mantissa digits, only the exact text NaN or Infinity can fill the rest.
                // Three remaining characters select "NaN" and eight select "Infinity", so
                // "-Infinity" passes while "." or "+" fail.
                if (!hasWhole && !hasFraction) {
                    String special;
                    if (end == pos + 2) {
                        special = "NaN";
                    } else if (end == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringUtils.indexOfRegion(pos, s, special, false) != pos) {
                        pos = -1;
                    } else {
                        // end + 1 marks the string as fully consumed.
                        pos = end + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            // A fully consumed mantissa is valid, e.g. "12", "3.5" or ".5".
            if (pos > end) {
                return true;
            }
        }
        int expPos = pos + 1;
        // marker is the character right after the mantissa, lowercased; an exponent starts with
        // 'e' for decimal or 'p' for hex.
        int marker = s.charAt(pos) | 0x20;
        // E.g. "1.5f" gives marker 'f' with expPos 4 past end 3, so it is valid; "1.5fx" fails.
        if (marker != (hex ? 'p' : 'e')) {
            // only a single trailing type suffix is allowed after a decimal literal
            return !hex && (marker == 'f' || marker == 'd') && expPos > end;
        }
        if (expPos > end) {
            return false;
        }
        // An optional exponent sign must be followed by something; "1e+" fails.
        if (s.charAt(expPos) == '+' || s.charAt(expPos) == '-') {
            expPos = pos + 2;
            if (expPos > end) {
                return false;
            }
        }
        int expDigits = expPos;
        for (; expPos <= end && (s.charAt(expPos) - 48 & 0xffff) < 10; expPos++) {}
        // At least one exponent digit is required: "1e" and "1e-" fail.
        if (expPos == expDigits) {
            return false;
        }
        if (expPos > end) {
            return true;
        }
        // A single f or d suffix may follow the exponent, e.g. "2.5e3d"; any other last character,
        // or more than one, fails.
        if (expPos == end) {
            int suffix = s.charAt(expPos) | 0x20;
            return suffix == 'f' || suffix == 'd';
        }
        return false;
    }

    /**
     * Returns null for text that fails the shape check, and catches NumberFormatException as a
     * fallback. A null argument still throws NullPointerException, since only
     * NumberFormatException is caught.
     */
    public static Double parseDoubleOrNull(String s) {
        Double d = null;
        try {
            if (isFloatingLiteral(s)) {
                d = Double.parseDouble(s);
            }
        } catch (NumberFormatException e) {}
        return d;
    }

    /**
     * Same flow as parseDoubleOrNull, but through Float.parseFloat.
     */
    public static Float parseFloatOrNull(String s) {
        Float f = null;
        try {
            if (isFloatingLiteral(s)) {
                f = Float.parseFloat(s);
            }
        } catch (NumberFormatException e) {}
        return f;
    }
}
