/*
 * Gives each environment-guard finding its own bit, so one int can carry several findings at once.
 * Three readers interpret such a value: describe turns the set bits into text labels through the
 * LABELS table, while isHostile and isTampered each test the value against a fixed mask. ROOT,
 * EMULATOR, GUARD_UNAVAILABLE and EXPECTED_CERT_MISSING belong to neither mask, so they only show
 * up through describe.
 */
package com.priviren.app.security;

import kotlin.Pair;
import app.core.ComposerUtils;
import app.core.MapUtils;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Bit-mask values reported by the environment guard, with helpers to label
 * and classify a packed set of flags.
 */
public final class GuardFlags {

    private GuardFlags() {}

    /**
     * OK is zero and has no label, so describe(OK) returns an empty list and both checks return
     * false.
     */
    public static final int OK = 0;
    public static final int DEBUGGER = 1 << 0;
    public static final int FRIDA = 1 << 1;
    public static final int XPOSED = 1 << 2;
    public static final int SUBSTRATE = 1 << 3;
    public static final int ROOT = 1 << 4;
    public static final int EMULATOR = 1 << 5;
    public static final int HOOK_LIB = 1 << 6;
    public static final int FRIDA_PORT = 1 << 7;

    public static final int SIGNATURE_MISMATCH    = 1 << 8;
    public static final int NATIVE_LIB_TAMPER     = 1 << 9;
    public static final int DEX_INJECTION         = 1 << 10;

    public static final int GUARD_UNAVAILABLE     = 1 << 11;
    public static final int VM_SELF_TEST_FAILED   = 1 << 12;
    public static final int EXPECTED_CERT_MISSING = 1 << 13;

    public static final GuardFlags INSTANCE = new GuardFlags();

    /**
     * Each of the fourteen nonzero flags has one label; three labels come from SecureStrings, and
     * FRIDA_PORT's label is the FRIDA label followed by "-port".
     */
    private static final Map<Integer, String> LABELS = MapUtils.mapOf(
        new Pair(DEBUGGER, "debugger"),
        new Pair(FRIDA, SecureStrings.INSTANCE.getFrida()),
        new Pair(XPOSED, SecureStrings.INSTANCE.getXposed()),
        new Pair(SUBSTRATE, SecureStrings.INSTANCE.getSubstrate()),
        new Pair(ROOT, "root"),
        new Pair(EMULATOR, "emulator"),
        new Pair(HOOK_LIB, "hook-lib"),
        new Pair(FRIDA_PORT, ComposerUtils.concat(SecureStrings.INSTANCE.getFrida(), "-port")),
        new Pair(SIGNATURE_MISMATCH, "signature-mismatch"),
        new Pair(NATIVE_LIB_TAMPER, "native-lib-tamper"),
        new Pair(DEX_INJECTION, "dex-injection"),
        new Pair(GUARD_UNAVAILABLE, "guard-unavailable"),
        new Pair(VM_SELF_TEST_FAILED, "vm-self-test-failed"),
        new Pair(EXPECTED_CERT_MISSING, "expected-cert-missing")
    );

    /**
     * Map a packed bitmask to the list of labels of the flags it contains.
     */
    public final List<String> describe(final int bits) {
        // For bits = DEBUGGER | ROOT = 17, only keys 1 and 16 pass the filter, giving "debugger"
        // and "root"; set bits that have no label are skipped.
        return LABELS.entrySet().stream()
            .filter(e -> (e.getKey() & bits) != 0)
            .map(Map.Entry::getValue)
            .collect(Collectors.toList());
    }

    public final boolean isHostile(final int bits) {
        return (bits & (DEBUGGER | FRIDA | XPOSED | SUBSTRATE | HOOK_LIB | FRIDA_PORT)) != 0;
    }

    public final boolean isTampered(final int bits) {
        return (bits & (SIGNATURE_MISMATCH | NATIVE_LIB_TAMPER | DEX_INJECTION | VM_SELF_TEST_FAILED)) != 0;
    }
}
