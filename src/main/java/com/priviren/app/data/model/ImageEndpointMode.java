package com.priviren.app.data.model;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Which OpenAI-style endpoint makes images: auto tries /v1/images/generations first and falls back
 * to /v1/chat/completions. The two fixed modes serialize as images_generations and
 * chat_completions.
 */
public enum ImageEndpointMode {
    auto, imagesGenerations, chatCompletions;

    public static final ImageEndpointMode$Companion Companion = new ImageEndpointMode$Companion();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createAnnotatedEnumSerializer(
            "a.t60", values(), new String[]{null, "images_generations", "chat_completions"}, new Annotation[][]{null, null, null}, null));
}
