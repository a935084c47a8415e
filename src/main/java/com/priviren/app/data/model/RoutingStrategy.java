package com.priviren.app.data.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/** How a model group picks a member: the first that works (fallback, the default) or spread over all (loadBalance). */
public enum RoutingStrategy {
    fallback, loadBalance;

    public static final RoutingStrategy$Companion Companion = new RoutingStrategy$Companion();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("a.gN0", values()));
}
