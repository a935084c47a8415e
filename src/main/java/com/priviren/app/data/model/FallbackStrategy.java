package com.priviren.app.data.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/** When a model group moves on to its next member: only after a failure (the default) or always. */
public enum FallbackStrategy {
    onFailure, always;

    public static final FallbackStrategy$Companion Companion = new FallbackStrategy$Companion();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("a.u80", values()));
}
