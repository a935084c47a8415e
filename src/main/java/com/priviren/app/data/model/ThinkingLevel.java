package com.priviren.app.data.model;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * How much reasoning a model is asked for. The ordinal order is the order the settings offer the
 * levels in, OFF first; a group's cap keeps the levels up to its ordinal.
 */
public enum ThinkingLevel {
    OFF, LOW, MEDIUM, HIGH, XHIGH, MAX, ULTRA;

    public static final ThinkingLevel$Companion Companion = new ThinkingLevel$Companion();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("a.IB1", values()));
    /** Every level in ordinal order. */
    public static final List<ThinkingLevel> allLevels = List.of(values());

    /** Whether the level asks for any reasoning: every level but OFF. */
    public final boolean isEnabled() {
        return this != OFF;
    }
}
