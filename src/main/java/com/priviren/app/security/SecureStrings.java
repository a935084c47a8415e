/*
 * Holds hex-encoded constants and decodes one each time its getter is called, with no caching, so
 * every call builds a new String. RaspGuard reads file names, property keys and class names from
 * here at the moment it probes. All getters go through the same decode routine with the shared
 * KEY.
 */
package com.priviren.app.security;

public final class SecureStrings {

    /**
     * Single shared instance; the private constructor blocks others.
     */
    public static final SecureStrings INSTANCE = new SecureStrings();

    private SecureStrings() { }

    // XOR key applied to the hex-encoded constants below.
    private static final byte[] KEY = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * Each constant is an even-length hex string. decode yields one character per digit pair, so
     * this one decodes to five characters.
     */
    private static final String FRIDA = "09CAE473E7";
    private static final String SU = "1CCD";
    private static final String GOLDFISH = "08D7E173E0BFE15D";
    private static final String RANCHU = "1DD9E374EEA3";
    private static final String QEMU_PROP = "1DD7A37CE3A4FC500396FC72EBA3";
    private static final String TEST_KEYS = "1BDDFE63ABBDF74C1C";
    private static final String MAGISK_MODULES_DIR = "40DCEC63E7F9F3510D97E078E2A3FE501C";
    private static final String MAGISK_DIR = "40DCEC63E7F9F3510D97E076E1BFE15E";
    private static final String WHICH = "18D0E474EE";
    private static final String XPOSED_BRIDGE_CLASS = "0BDDA365E9B4E41B0ED6E965E9BFF61B17C8E264E3B2BC6D1FD7FE72E294E05C0BDFE8";
    private static final String XPOSED_HOOK_CLASS = "0BDDA365E9B4E41B0ED6E965E9BFF61B17C8E264E3B2BC6D2CE7C072F2BEFD5127D7E27C";
    private static final String SUBSTRATE_CLASS = "0CD7E039F5B7E74706D3A364F3B4E1411DD9F972A89BC1";
    private static final String XPOSED = "17C8E264E3B2";
    private static final String SUBSTRATE = "1CCDEF64F2A4F3410A";
    private static final String LSPOSED_PROCESS = "00CAEA39EAA5E25A1CDDE939EAA5E251";
    /**
     * This is the longest constant; decoding cost grows linearly with hex length and is paid on
     * every getter call.
     */
    private static final String LICENSE_PUBLIC_KEY = "22FEE660C3A14D259B10A0353015667C749B90B645F439E9056C08CE30CD53748729F785D28970A5E2F8AD7372CB818E71664314BB866EDF89F71DC3B8C32D113015DF9083BDAF59ADE89239E8C060EA9A59B527A351DC93A65724B47A84FCE7E65845BB6247F87F8F575C85C3F47D61900149405C2D9EAB3338BF20";

    public String getFrida() {
        return decode(FRIDA);
    }

    public String getSu() {
        return decode(SU);
    }

    public String getGoldfish() {
        return decode(GOLDFISH);
    }

    public String getRanchu() {
        return decode(RANCHU);
    }

    public String getQemuProp() {
        return decode(QEMU_PROP);
    }

    public String getTestKeys() {
        return decode(TEST_KEYS);
    }

    public String getMagiskModulesDir() {
        return decode(MAGISK_MODULES_DIR);
    }

    public String getMagiskDir() {
        return decode(MAGISK_DIR);
    }

    public String getWhich() {
        return decode(WHICH);
    }

    public String getXposedBridgeClass() {
        return decode(XPOSED_BRIDGE_CLASS);
    }

    public String getXposedHookClass() {
        return decode(XPOSED_HOOK_CLASS);
    }

    public String getSubstrateClass() {
        return decode(SUBSTRATE_CLASS);
    }

    public String getXposed() {
        return decode(XPOSED);
    }

    public String getSubstrate() {
        return decode(SUBSTRATE);
    }

    public String getLsposedProcess() {
        return decode(LSPOSED_PROCESS);
    }

    public String getLicensePublicKeyBase64() {
        return decode(LICENSE_PUBLIC_KEY);
    }

    // Each pair of hex digits is one byte, XOR-ed with the repeating KEY.
    private String decode(String hex) {
        // An odd trailing hex digit is dropped by the integer division. An empty string gives
        // length 0, the loop is skipped, and an empty String comes back.
        int length = hex.length() / 2;
        char[] out = new char[length];
        int i = 0;
        if (i < length) {
            do {
                int idx = i * 2;
                // A pair that is not valid hex makes parseInt throw NumberFormatException, which
                // propagates to the getter's caller.
                int value = Integer.parseInt(hex.substring(idx, idx + 2), 16);
                // The key repeats. Example: pair index 9 uses KEY[9 % 8], which is KEY[1].
                byte keyByte = KEY[i % KEY.length];
                byte decoded = (byte)(value & 255 ^ keyByte & 255);
                // Masking with 255 maps each byte to a char from 0 to 255, one char per byte, with
                // no multi-byte character decoding.
                out[i] = (char)(decoded & 255);
                i++;
            } while (i < length);
        }

        return new String(out);
    }
}
