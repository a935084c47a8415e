package app.core;

import com.priviren.app.data.model.ProviderType$Companion;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/** How a provider instance signs in: through OAuth or with an API key (ProviderInstance.credentialType). */
public enum ProviderType {
    oauth, apiKey;

    public static final ProviderType$Companion Companion = new ProviderType$Companion();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createAnnotatedEnumSerializer(
            "com.priviren.app.data.model.ProviderCredential", values(), new String[]{null, null}, new Annotation[][]{null, null}, null));
}
