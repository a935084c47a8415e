// Kinds 1, 11, 12, 14, 15, 16, 17, 23 and 26 of LazyProvider (app/core/LazyProvider.java, an R8-merged Thunk class
// behind a variant switch). No file constructs them (SharedSpecs builds kind 4, ModelUiKt kind 7, BrandIcons kinds
// 19-22), and they wait for names in no file: the composition locals LocalDefaults.local and AdaptiveLayoutKey.local
// (LocalSpec), the enums behind the serializers "a.pJ0" and "a.WV0" (SerialKind, SerialMode), SessionMode,
// JsonConfig, IcuHanLatin, DispatcherRegistry/DispatcherHolder2 and ReadOnlyKeyException. They belong to LazyProvider
// and move back there, bodies unchanged, once these exist.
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

public final class LazyProviderOther implements Thunk
{
    public final int variant;

    public LazyProviderOther(int i)
    {
        variant = i;
    }

    public Object invoke()
    {
        Unit unit = Unit.INSTANCE;
        switch (variant)
        {
        case 1: // '\001'
            // reads the holder so its static state is initialised
            LocalSpec defaults = LocalDefaults.local;
            return null;

        case 11: // '\013'
            return EnumsKt.createSimpleEnumSerializer("a.pJ0", SerialKind.values());

        case 12: // '\f'
            SessionPolicy sessionpolicy = SessionPolicy.INSTANCE;
            // Side effect on every call: the session policy is switched to DENY_SESSION.
            SessionPolicy.setMode(SessionMode.DENY_SESSION);
            return unit;

        case 14: // '\016'
            return new JsonConfig();

        case 15: // '\017'
            // reads the holder so its static state is initialised
            LocalSpec adaptivelocal = AdaptiveLayoutKey.local;
            return androidx.compose.material3.adaptive.layout.a_2.a_4;

        case 16: // '\020'
            Object obj;
            try
            {
                // Creating the ICU Han-Latin transliterator can throw on some devices. The failure
                // is caught as a value rather than propagated.
                obj = IcuHanLatin.create();
            }
            catch (Throwable throwable)
            {
                obj = ComposeSupport.toFailure(throwable);
            }
            Throwable failure = ResultWrapper.exceptionOrNull(obj);
            if (failure != null)
            {
                Log.e("PinyinNormalizer", "ICU Han-Latin unavailable \u2014 phonetic keys disabled", failure);
            }
            // Returns null when creation failed, so callers must treat a null transliterator as
            // phonetic keys being off.
            return (Transliterator) (obj instanceof Failure ? null : obj);

        case 17: // '\021'
            // reads the holder so its static state is initialised
            DispatcherSource dispatchersource = DispatcherRegistry.INSTANCE;
            return DispatcherHolder2.dispatcher;

        case 23: // '\027'
            return EnumsKt.createSimpleEnumSerializer("a.WV0", SerialMode.values());

        case 26: // '\032'
            // Variant 26 always throws: keys of this kind are write-only through this path.
            throw new ReadOnlyKeyException("API keys are never read back via aether-config. To change one, write a new value.");

        default:
            throw new IllegalStateException("LazyProvider kind " + variant);
        }
    }
}
