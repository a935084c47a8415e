// Kinds of ProviderTask (app/core/ProviderTask.java, an R8-merged lambda class behind a kind switch) that no file in the
// build constructs, moved here unchanged. They wait for classes or members still missing or out of the build and belong
// to ProviderTask; they move back there once these compile:
//   1 DefaultConfig; 3 ClockProvider; 4 SelectionHandles.ZeroOffset; 5 TextSelectionHelper; 9 OptionalValue;
//   13 Producer, ProducerHolder;
//   19 ChatScreenKt.sheetMinWidth; 23 ObservablePreviewKey; 27 PromptSession, AppPreferences, AppPreferences5 (built only
//   by ChatActionLambda, out of the build); 28 and default SessionMode2, SessionGrant.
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
public final class ProviderTaskOther implements Thunk {
    public final int id;

    public ProviderTaskOther(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        try {
            Object unit = Unit.INSTANCE;
            String none = null;
            switch (id) {
                case 1: {
                    int offsetVar = AetherApp.stable;
                    DefaultConfig defaults = DefaultConfig.INSTANCE;
                    return new KeystoreKeys();
                }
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
                case 9:
                    // With no source this returns null rather than the string "null".
                    return OptionalValue.source != null ? String.valueOf(OptionalValue.value) : none;
                case 13: {
                    Producer producer = ProducerHolder.INSTANCE;
                    return null;
                }
                case 19: {
                    float minSheetMaxWidth = ChatScreenKt.sheetMinWidth;
                    return unit;
                }
                case 23:
                    return new ObservablePreviewKey(0);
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
