package app.core;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The kind of a provider instance: picks the client (AetherUiKt.createModelClient switches on the
 * ordinal, 0 anthropic ... 8 openAIResponses; 9 and later are unsupported). privirenCloud and
 * privirenLite serialize as priviren_cloud and priviren_lite, the rest by name.
 */
public enum ProviderKind {
    anthropic("Anthropic"), gemini("Gemini"), openAI("OpenAI"), openRouter("OpenRouter"), xAI("xAI"), kimiCode("Kimi Code"),
    privirenCloud("Orbitly Cloud"), privirenLite("Orbitly 轻享"), openAIResponses("OpenAI Responses"), unsupported("Unsupported");

    public static final Companion Companion = new Companion();
    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createAnnotatedEnumSerializer("a.DX0", values(),
            new String[]{null, null, null, null, null, null, "priviren_cloud", "priviren_lite", null, null}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null}, null));

    public final String displayName;

    ProviderKind(String displayName) {
        this.displayName = displayName;
    }

    public static final class Companion {
        public final KSerializer<ProviderKind> serializer() {
            return (KSerializer) $cachedSerializer$delegate.getValue();
        }
    }
}
