/*
 * A no-argument factory whose id picks what invoke returns: a timestamp, a user-agent string, the
 * loaded Android key store, a random UUID string, an HTTP client, an enum serializer, constants or
 * wrapped initial values. Several ids, such as 7, 10 and 26, build a fresh object on each call, so
 * a caller that wants one shared instance must keep the result. Any exception, including the
 * checked ones from the key store, leaves invoke unwrapped through sneakyThrow.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import androidx.compose.runtime.ProvidableCompositionLocal;

import android.os.Build;

import com.priviren.app.AetherApp;

import java.security.KeyStore;
import java.util.Collection;
import java.util.UUID;

import kotlinx.serialization.internal.EnumsKt;
import kotlin.Unit;

/**
 * Each id selects one value to produce. The kinds that wait on classes still out of the build, and the
 * default branch that sets ALLOW_ONCE, are in ProviderTaskOther.java.
 */
public final class ProviderTask implements Thunk {
    /**
     * Set at construction and fixed. An id with no case throws IllegalArgumentException naming it,
     * so id 1 gives "ProviderTask kind 1".
     */
    public final int id;

    public ProviderTask(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        try {
            Object unit = Unit.INSTANCE;
            String none = null;
            switch (id) {
                case 0: {
                    int offsetVar = AetherApp.stable;
                    return new UrlFactory(2);
                }
                case 2:
                    // Read anew on each call and boxed as a Long.
                    return System.currentTimeMillis();
                case 6: {
                    String release = Build.VERSION.RELEASE;
                    // A null release or model becomes "unknown", as does a model that is blank
                    // after trimming. The result reads "PriviRen/1.15.6 (Android <release>;
                    // <model>)".
                    String version = release == null ? "unknown" : release;
                    String model = Build.MODEL;
                    String trim = StringUtils.trim(model == null ? "unknown" : model).toString();
                    // With release "14" and a blank model, this yields "PriviRen/1.15.6 (Android
                    // 14; unknown)".
                    return FormatUtils.concat("PriviRen/1.15.6 (Android ", version, "; ", trim.length() != 0 ? trim : "unknown", ")");
                }
                case 7: {
                    // Loading with a null parameter opens the platform AndroidKeyStore.
                    // getInstance and load throw checked exceptions, and the catch below passes
                    // them on unchanged.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    return keyStore;
                }
                case 8:
                    // True when the collection held in modelsState is non-empty; the value is cast
                    // to Collection.
                    return !((Collection) LocalAsrModelStore.modelsState.getValue()).isEmpty();
                case 10:
                    // A new random id on every call.
                    return UUID.randomUUID().toString();
                case 11:
                    // Ids 11, 14, 20, 21, 24 and 25 differ only in the value passed to
                    // ComposeSupport.toSuccess: 0, "", null, null, false and false.
                    return ComposeSupport.toSuccess(0);
                case 12:
                    // The serial name given here becomes the descriptor name for ExportStatus and
                    // differs from that class's own name.
                    return EnumsKt.createSimpleEnumSerializer("com.priviren.app.backup.BackupHistory.Status", ExportStatus.values());
                case 14:
                    return ComposeSupport.toSuccess("");
                case 15:
                    return unit;
                case 16:
                    return AppTheme.INSTANCE;
                case 17: {
                    ProvidableCompositionLocal playlistThumbnailShape = ChatComposables.compactTextStyle;
                    return null;
                }
                case 18: {
                    ProvidableCompositionLocal playlistThumbnailShape = ChatComposables.compactTextStyle;
                    return Boolean.TRUE;
                }
                case 20:
                    return ComposeSupport.toSuccess(null);
                case 21:
                    return ComposeSupport.toSuccess(null);
                case 22:
                    return unit;
                case 24:
                    return ComposeSupport.toSuccess(Boolean.FALSE);
                case 25:
                    return ComposeSupport.toSuccess(Boolean.FALSE);
                case 26: {
                    ConnectionPool simpleCacheConfig = CacheConfigs.CACHE_TTL;
                    // Each call builds a new client from CacheConfigs.build with the arguments 15,
                    // 120 and 30.
                    OkHttpClient.Builder settings = CacheConfigs.build(15L, 120L, 30L);
                    return new OkHttpClient(settings);
                }
                // Kinds 1, 3, 4, 5, 9, 13, 19, 23, 27, 28 and the ALLOW_ONCE default wait in
                // ProviderTaskOther.java until the classes they read are in the build.
                default: {
                    throw new IllegalArgumentException("ProviderTask kind " + id);
                }
            }
        } catch (Throwable thrown) {
            // This also catches the IllegalArgumentException from the default branch, which leaves
            // with its type unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from KeyStore) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail. The original throwable
        // propagates as it is, and the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
