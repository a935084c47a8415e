/*
 * Provides one Thunk type whose invoke() runs one of many zero-argument factories, picked by the
 * integer given at construction. The factories build OkHttp clients with 30- or 15-second
 * timeouts, create Compose state holders with initial values, read a shared scale value, build
 * brand icons from path strings, create a ProviderKind enum serializer, and return a random UUID
 * string, a retry policy or constants. Variant 0 always throws IllegalStateException, and any
 * variant without a case throws NullPointerException. invoke() keeps nothing between calls, so a
 * caller that needs one shared instance must hold on to the result.
 */
package app.core;

import okhttp3.OkHttpClient;

import android.icu.text.Transliterator;
import android.util.Log;

import java.lang.annotation.Annotation;
import java.net.ProxySelector;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.internal.EnumsKt;

import org.acra.config.DefaultRetryPolicy;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.Unit;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LazyProvider
    implements Thunk
{

    /**
     * Fixed at construction; picks the branch invoke() takes on every call.
     */
    public final int variant;

    public LazyProvider(int i)
    {
        variant = i;
    }

    public Object invoke()
    {
        Unit unit = Unit.INSTANCE;
        switch (variant)
        {
        case 0: // '\0'
            // Variant 0 is a default that signals a missing composition local; it can never return
            // a value.
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");

        case 2: // '\002'
            // Variant 2 uses 30-second connect and read timeouts. It takes its connection pool and
            // dispatcher from the same static CacheConfigs fields as variant 13, so clients from
            // both variants share them.
            OkHttpClient.Builder httpclientconfig = new OkHttpClient.Builder();
            TimeUnit timeunit = TimeUnit.SECONDS;
            httpclientconfig.connectTimeout(30L, timeunit);
            httpclientconfig.readTimeout(30L, timeunit);
            httpclientconfig.connectionPool(CacheConfigs.CACHE_TTL);
            httpclientconfig.dispatcher(CacheConfigs.cache);
            return new OkHttpClient(httpclientconfig);

        case 3: // '\003'
            // Each call returns a new state holder that starts with an empty string; variant 8
            // does the same.
            return ComposeSupport.stateOf("");

        case 4: // '\004'
            // reads the holder so its static state is initialised
            ProvidableCompositionLocal sharedspec = SharedSpecs.sharedSpec;
            // The result is null, so variant 4 is useful only for the read above it.
            return null;

        case 5: // '\005'
            MirrorManager mirrormanager = MirrorManager.INSTANCE;
            // Variants 5 and 6 are identical: they read the current value of
            // MirrorManager.scaleState, cast it to Number and return it as a boxed float, so a
            // non-Number value there would throw ClassCastException.
            return ((Number) MirrorManager.scaleState.getValue()).floatValue();

        case 6: // '\006'
            MirrorManager mirrormanager1 = MirrorManager.INSTANCE;
            return ((Number) MirrorManager.scaleState.getValue()).floatValue();

        case 7: // '\007'
            // reads the holder so its static state is initialised
            List modalities = ModelUiKt.MODALITIES;
            // Returns Unit instead of null, unlike variant 4, even though both only read a holder.
            return unit;

        case 8: // '\b'
            return ComposeSupport.stateOf("");

        case 9: // '\t'
            // Variant 9 wraps false in a mutable state, whereas variant 24 returns a bare
            // Boolean.FALSE.
            return ComposeSupport.stateOf(Boolean.FALSE);

        case 10: // '\n'
            // Variants 10 and 18 both return a state holder that starts as null.
            return ComposeSupport.stateOf(null);

        case 13: // '\r'
            // Variant 13 uses 15-second timeouts and the same pool and dispatcher as variant 2. It
            // also adds the system's default proxy selector and a network interceptor.
            OkHttpClient.Builder httpclientconfig1 = new OkHttpClient.Builder();
            TimeUnit timeunit1 = TimeUnit.SECONDS;
            httpclientconfig1.connectTimeout(15L, timeunit1);
            httpclientconfig1.readTimeout(15L, timeunit1);
            httpclientconfig1.connectionPool(CacheConfigs.CACHE_TTL);
            httpclientconfig1.dispatcher(CacheConfigs.cache);
            ProxySelector proxyselector = ProxySelector.getDefault();
            // ProxySelector.getDefault() may return null, so the result is checked before the
            // builder receives it.
            AppUtilsKt2.requireNonNullNamed(proxyselector, "getDefault(...)");
            httpclientconfig1.proxySelector(proxyselector);
            httpclientconfig1.addNetworkInterceptor(new RequestInterceptor(2));
            return new OkHttpClient(httpclientconfig1);

        case 18: // '\022'
            return ComposeSupport.stateOf(null);

        case 19: // '\023'
            // Variants 19 to 22 each build an icon through BrandIcons.fromPath from a display name
            // and a path-data string.
            return BrandIcons.fromPath("DeepSeek", "M23.748 4.651c-.254-.124-.364.113-.512.233-.051.04-.094.09-.137.137-.372.397-.806.657-1.373.626-.829-.046-1.537.214-2.163.848-.133-.782-.575-1.248-1.247-1.548-.352-.155-.708-.311-.955-.65-.172-.24-.219-.509-.305-.774-.055-.16-.11-.323-.293-.35-.2-.031-.278.136-.356.276-.313.572-.434 1.202-.422 1.84.027 1.436.633 2.58 1.838 3.393.137.094.172.187.129.323-.082.28-.18.553-.266.833-.055.179-.137.218-.328.14a5.5 5.5 0 0 1-1.737-1.179c-.857-.828-1.631-1.743-2.597-2.46a12 12 0 0 0-.689-.47c-.985-.957.13-1.743.387-1.836.27-.098.094-.433-.778-.428-.872.003-1.67.295-2.687.685a3 3 0 0 1-.465.136 9.6 9.6 0 0 0-2.883-.101c-1.885.21-3.39 1.1-4.497 2.622C.082 8.776-.231 10.854.152 13.02c.403 2.284 1.568 4.175 3.36 5.653 1.857 1.533 3.997 2.284 6.438 2.14 1.482-.085 3.132-.284 4.994-1.86.47.234.962.328 1.78.398.629.058 1.235-.031 1.705-.129.735-.155.684-.836.418-.961-2.155-1.004-1.682-.595-2.112-.926 1.095-1.295 2.768-3.598 3.284-6.733.05-.346.115-.834.108-1.114-.004-.171.035-.238.23-.257a4.2 4.2 0 0 0 1.545-.475c1.397-.763 1.96-2.016 2.093-3.517.02-.23-.004-.467-.247-.588M11.58 18.168c-2.088-1.642-3.101-2.183-3.52-2.16-.39.024-.32.472-.234.763.09.288.207.487.371.74.114.167.192.416-.113.603-.673.416-1.842-.14-1.897-.168-1.361-.801-2.5-1.860-3.301-3.306-.775-1.393-1.225-2.888-1.299-4.482-.02-.385.094-.522.477-.592a4.7 4.7 0 0 1 1.53-.038c2.131.311 3.946 1.264 5.467 2.774.868.86 1.525 1.887 2.202 2.89.72 1.066 1.494 2.082 2.48 2.915.348.291.626.513.892.677-.802.09-2.14.109-3.055-.615zm1.001-6.44a.306.306 0 0 1 .415-.287.3.3 0 0 1 .113.074.3.3 0 0 1 .086.214c0 .17-.136.307-.308.307a.303.303 0 0 1-.306-.307m3.11 1.596c-.2.081-.4.151-.591.16a1.25 1.25 0 0 1-.798-.254c-.274-.23-.47-.358-.551-.758a1.7 1.7 0 0 1 .015-.588c.07-.327-.007-.537-.238-.727-.188-.156-.426-.199-.689-.199a.6.6 0 0 1-.254-.078.253.253 0 0 1-.114-.358 1 1 0 0 1 .192-.21c.356-.202.767-.136 1.146.016.352.144.618.408 1.001.782.392.451.462.576.685.915.176.264.336.536.446.848.066.194-.02.353-.25.45");

        case 20: // '\024'
            return BrandIcons.fromPath("Anthropic", "M17.3041 3.541h-3.6718l6.696 16.918H24Zm-10.6082 0L0 20.459h3.7442l1.3693-3.5527h7.0052l1.3693 3.5528h3.7442L10.5363 3.5409Zm-.3712 10.2232 2.2914-5.9456 2.2914 5.9456Z");

        case 21: // '\025'
            return BrandIcons.fromPath("OpenAI", "M9.205 8.658v-2.26c0-.19.072-.333.238-.428l4.543-2.616c.619-.357 1.356-.523 2.117-.523 2.854 0 4.662 2.212 4.662 4.566 0 .167 0 .357-.024.547l-4.71-2.759a.797.797 0 00-.856 0l-5.97 3.473zm10.609 8.8V12.06c0-.333-.143-.57-.429-.737l-5.97-3.473 1.95-1.118a.433.433 0 01.476 0l4.543 2.617c1.309.76 2.189 2.378 2.189 3.948 0 1.808-1.07 3.473-2.76 4.163zM7.802 12.703l-1.95-1.142c-.167-.095-.239-.238-.239-.428V5.899c0-2.545 1.95-4.472 4.591-4.472 1 0 1.927.333 2.712.928L8.23 5.067c-.285.166-.428.404-.428.737v6.898zM12 15.128l-2.795-1.57v-3.33L12 8.658l2.795 1.57v3.33L12 15.128zm1.796 7.23c-1 0-1.927-.332-2.712-.927l4.686-2.712c.285-.166.428-.404.428-.737v-6.898l1.974 1.142c.167.095.238.238.238.428v5.233c0 2.545-1.974 4.472-4.614 4.472zm-5.637-5.303l-4.544-2.617c-1.308-.761-2.188-2.378-2.188-3.948A4.482 4.482 0 014.21 6.327v5.423c0 .333.143.571.428.738l5.947 3.449-1.95 1.118a.432.432 0 01-.476 0zm-.262 3.9c-2.688 0-4.662-2.021-4.662-4.519 0-.19.024-.38.047-.57l4.686 2.710c.286.167.571.167.856 0l5.97-3.448v2.26c0 .19-.07.333-.237.428l-4.543 2.616c-.619.357-1.356.523-2.117.523zm5.899 2.83a5.947 5.947 0 005.827-4.756C22.287 18.339 24 15.84 24 13.296c0-1.665-.713-3.282-1.998-4.448.119-.5.19-.999.19-1.498 0-3.401-2.759-5.947-5.946-5.947-.642 0-1.26.095-1.88.31A5.962 5.962 0 0010.205 0a5.947 5.947 0 00-5.827 4.757C1.713 5.447 0 7.945 0 10.49c0 1.666.713 3.283 1.998 4.448-.119.5-.19 1-.19 1.499 0 3.401 2.759 5.946 5.946 5.946.642 0 1.26-.095 1.88-.309a5.960 5.960 0 004.162 1.713z");

        case 22: // '\026'
            return BrandIcons.fromPath("GoogleGemini", "M11.04 19.32Q12 21.51 12 24q0-2.49.93-4.68.96-2.19 2.58-3.81t3.81-2.55Q21.51 12 24 12q-2.49 0-4.68-.93a12.3 12.3 0 0 1-3.81-2.58 12.3 12.3 0 0 1-2.58-3.81Q12 2.49 12 0q0 2.49-.96 4.68-.93 2.19-2.55 3.81a12.3 12.3 0 0 1-3.81 2.58Q2.49 12 0 12q2.49 0 4.68.96 2.19.93 3.81 2.55t2.55 3.81");

        case 24: // '\030'
            return Boolean.FALSE;

        case 25: // '\031'
            // The names and annotations arrays have 11 entries, aligned index by index with
            // ProviderKind.values(). Null entries keep a constant's default name, and only indexes
            // 6 and 7 get their own serial names, so adding or reordering enum constants means
            // updating these arrays in step.
            return EnumsKt.createAnnotatedEnumSerializer("a.DX0", ProviderKind.values(), new String[] {
                null, null, null, null, null, null, "priviren_cloud", "priviren_lite", null, 
                null, null
            }, new Annotation[][] {
                null, null, null, null, null, null, null, null, null, null, 
                null
            }, null);

        case 27: // '\033'
            // Each call yields a fresh random UUID string, so the result differs every time.
            return UUID.randomUUID().toString();

        case 28: // '\034'
            return new DefaultRetryPolicy();

        default:
            // Throwing null raises a NullPointerException for every variant without a case, such
            // as 1, 11 or 26.
            throw null;
        }
    }
}
