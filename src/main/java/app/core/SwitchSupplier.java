/*
 * Supplies a value picked by the integer id fixed at construction, each time invoke runs. Ids 3 to
 * 9 give string, boolean or state values, some read from AetherConfig or PrivacyPrefs at call
 * time. Ids 11 and 17 give kotlinx enum serializers, 19 gives null and 27 gives a false state. Any
 * other id throws instead of returning.
 */
package app.core;
import com.priviren.app.data.model.FallbackStrategy;
import com.priviren.app.data.model.ImageEndpointMode;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.priviren.app.security.license.LicenseManager;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SwitchSupplier implements Thunk {
    public final int id;

    public SwitchSupplier(int i) {
        this.id = i;
    }

    @Override // app.core.Thunk
    public final Object invoke() {
        Unit units = Unit.INSTANCE;
        switch (this.id) {
            case 3:
                return new StringValue("");
            case 4:
                return new StringValue("");
            case 5:
                return new BoolValue(AetherConfig.isEnabled());
            case 6:
                return new StringValue("http://203.0.113.1/");
            case 7:
                return new BoolValue((Boolean) PrivacyPrefs.privacyModeState.getValue());
            case 8:
                // A new random UUID string is made on every call.
                return UUID.randomUUID().toString();
            case 9:
                // Each call creates a new state object rather than returning a shared one.
                return ComposeSupport.stateOf("TOOLS");
            case 11:
                return EnumsKt.createSimpleEnumSerializer("a.u80", FallbackStrategy.values());
            case 17:
                // The names array lines up with ImageEndpointMode.values() by position; a null
                // entry keeps that constant's own name, and the other entries set the serial names
                // used when encoding.
                return EnumsKt.createAnnotatedEnumSerializer("a.Ki0", ImageEndpointMode.values(),
                        new String[]{null, "images_generations", "chat_completions"},
                        new Annotation[][]{null, null, null}, null);
            case 19:
                return null;
            case 27:
                return ComposeSupport.stateOf(Boolean.FALSE);
            // The other ids (no file in the build constructs them) stand in SwitchSupplierOther.
            case 0: case 1: case 2: case 10: case 12: case 13: case 14: case 15: case 16: case 18: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 28:
                throw new IllegalArgumentException("SwitchSupplier id " + this.id);
            // Ids outside the listed cases, such as -1 or 29, land here.
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }
}
