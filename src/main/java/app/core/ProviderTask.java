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
 * Each id selects one value to produce. Any id outside 0–28 falls to the default branch, which
 * sets ALLOW_ONCE.
 */
public final class ProviderTask implements Thunk {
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
                case 1: {
                    int offsetVar = AetherApp.stable;
                    DefaultConfig defaults = DefaultConfig.INSTANCE;
                    return new KeystoreKeys();
                }
                case 2:
                    return System.currentTimeMillis();
                case 3:
                    return ClockProvider.INSTANCE;
                case 4: {
                    // The field read only makes sure its owning class is initialized; the value
                    // goes unused.
                    Offset zeroOffset = SelectionHandles.ZeroOffset;
                    return unit;
                }
                case 5: {
                    ProvidableCompositionLocal adapter = TextSelectionHelper.INSTANCE;
                    return null;
                }
                case 6: {
                    String release = Build.VERSION.RELEASE;
                    // A null release or model becomes "unknown", as does a model that is blank
                    // after trimming. The result reads "PriviRen/1.15.6 (Android <release>;
                    // <model>)".
                    String version = release == null ? "unknown" : release;
                    String model = Build.MODEL;
                    String trim = StringUtils.trim(model == null ? "unknown" : model).toString();
                    return FormatUtils.concat("PriviRen/1.15.6 (Android ", version, "; ", trim.length() != 0 ? trim : "unknown", ")");
                }
                case 7: {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // The AndroidKeyStore must be loaded before use; it takes no stream or
                    // password.
                    keyStore.load(null);
                    return keyStore;
                }
                case 8:
                    // True once at least one model is listed. modelsState must hold a Collection.
                    return !((Collection) LocalAsrModelStore.modelsState.getValue()).isEmpty();
                case 9:
                    // With no source this returns null rather than the string "null".
                    return OptionalValue.source != null ? String.valueOf(OptionalValue.value) : none;
                case 10:
                    // Each call yields a new random id.
                    return UUID.randomUUID().toString();
                case 11:
                    return ComposeSupport.toSuccess(0);
                case 12:
                    return EnumsKt.createSimpleEnumSerializer("com.priviren.app.backup.BackupHistory.Status", ExportStatus.values());
                case 13: {
                    Producer producer = ProducerHolder.INSTANCE;
                    return null;
                }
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
                case 19: {
                    float minSheetMaxWidth = ChatScreenKt.sheetMinWidth;
                    return unit;
                }
                case 20:
                    return ComposeSupport.toSuccess(null);
                case 21:
                    return ComposeSupport.toSuccess(null);
                case 22:
                    return unit;
                case 23:
                    return new ObservablePreviewKey(0);
                case 24:
                    return ComposeSupport.toSuccess(Boolean.FALSE);
                case 25:
                    return ComposeSupport.toSuccess(Boolean.FALSE);
                case 26: {
                    ConnectionPool simpleCacheConfig = CacheConfigs.CACHE_TTL;
                    OkHttpClient.Builder settings = CacheConfigs.build(15L, 120L, 30L);
                    return new OkHttpClient(settings);
                }
                case 27: {
                    PromptSession session = (PromptSession) AppPreferences.currentSession.getValue();
                    // With no current session nothing is launched.
                    if (session != null) {
                        CoroutineLauncher.launch(AppPreferences.scope, null, null, new AppPreferences5(session, null), 3);
                    }
                    return unit;
                }
                case 28: {
                    SessionMode2 sessionMode = SessionMode2.INSTANCE;
                    // Id 28 grants for the whole session; the default branch grants only once.
                    SessionMode2.setSessionMode(SessionGrant.ALLOW_SESSION);
                    return unit;
                }
                default: {
                    SessionMode2 sessionMode = SessionMode2.INSTANCE;
                    SessionMode2.setSessionMode(SessionGrant.ALLOW_ONCE);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as those from KeyStore reach callers unwrapped, though
            // invoke() declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from KeyStore) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
