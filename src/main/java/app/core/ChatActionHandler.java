/*
 * Acts as a one-argument function whose branch is picked by the integer kind, with four untyped
 * slots holding captured values. For kind 14 it serves as a Compose DisposableEffect body: it
 * registers a PreferenceChangeListener on the SharedPreferences and returns a DisposeAction
 * holding both.
 */
package app.core;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.layout.LayoutOrientation;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.priviren.app.MainActivity;
import com.priviren.app.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChatActionHandler implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.kind) {
                case 14:
                    {
                        AppUtilsKt2.checkParameterNotNull((DisposableEffectScope) arg, "$this$DisposableEffect");
                        // The casts fix the slot order: first is the SharedPreferences, second the
                        // MainActivity, third and fourth the two int states; a mismatch throws
                        // ClassCastException.
                        MutableIntState renderingPreference = (MutableIntState) this.third;
                        MutableIntState dnsPreference = (MutableIntState) this.fourth;
                        MainActivity activity = (MainActivity) this.second;
                        PreferenceChangeListener listener = new PreferenceChangeListener(activity, renderingPreference, dnsPreference);
                        SharedPreferences preferences = (SharedPreferences) this.first;
                        preferences.registerOnSharedPreferenceChangeListener(listener);
                        // The same preferences and listener instance that were just registered go
                        // into the DisposeAction, with 11 as its second argument.
                        return new DisposeAction(preferences, 11, listener);
                    }
                // The other kinds and the default branch wait in ChatActionHandlerOther.java until the classes
                // they read are in the build.
                default: {
                    throw new IllegalArgumentException("ChatActionHandler kind " + kind);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, so the IllegalArgumentException above and any cast
            // failure reach the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind comes last here although it is the first field declared.
     */
    public ChatActionHandler(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so this throws the given object itself and never returns; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
