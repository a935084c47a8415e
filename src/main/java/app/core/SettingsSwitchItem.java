/*
 * A three-argument Compose lambda whose behaviour depends on kind, and the constructor used sets
 * that kind. Kind 0 is built from a Thunk. It takes a Modifier and returns it with a cached draw
 * step, a TintedDrawCallback built from the theme colour, the thunk and the enabled flag. Kind 1
 * is built from a UnaryFunction. It runs as a settings-section body and renders one switch row,
 * labelled by the log_enable_switch string and bound to enabled and the callback.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SettingsSwitchItem implements Function3 {
    public final int kind;
    /**
     * Holds a Thunk for kind 0 and a UnaryFunction for kind 1. invoke casts it to match kind, so a
     * callback of the wrong type would throw ClassCastException.
     */
    public final AnyFunction onToggle;
    public final boolean enabled;

    public SettingsSwitchItem(Thunk thunk, boolean z) {
        this.kind = 0;
        this.onToggle = thunk;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long j;
        Modifier modifier2;
        Object obj4 = obj;
        Composer composer = (Composer) obj2;
        // Compose change flags for the call. Only kind 1 reads them.
        int flags = ((Number) obj3).intValue();
        switch (this.kind) {
            case 0:
                Modifier target = (Modifier) obj4;
                composer.startReplaceGroup(-196777734);
                j = ((ThemeDefaults6) composer.consume(ThemeDefaultsLocal.current)).color;
                boolean flag = (composer.changed(j));
                Thunk toggle = (Thunk) this.onToggle;
                boolean flag0 = (composer.changedInstance(toggle));
                boolean enabled = (composer.changed(this.enabled));
                Object grieveCancelFactory = composer.rememberedValue();
                // The draw callback is rebuilt if the theme colour, the thunk instance or the
                // enabled flag changed, or on first composition when the slot still holds the
                // empty marker. Otherwise the cached instance is reused, so drawWithCache keeps
                // its cache.
                if ((flag | flag0 | enabled) || (grieveCancelFactory == ColorPickerKey13.empty)) {
                    grieveCancelFactory = new TintedDrawCallback(j, toggle, this.enabled);
                    composer.updateRememberedValue(grieveCancelFactory);
                }
                UnaryFunction property0 = (UnaryFunction) grieveCancelFactory;
                modifier2 = androidx.compose.ui.draw.DrawModifierKt.drawWithCache(target, property0);
                composer.endReplaceGroup();
                return modifier2;
            default:
                SectionScope localColor = (SectionScope) obj4;
                AppUtilsKt2.checkParameterNotNull(localColor, "$this$SettingsSection");
                // When these flag bits report no changed input and the composer allows skipping,
                // the body is skipped and the previous row stays in place.
                if ((flags & 17) == 16 && (composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    // The trailing 100663296 and 242 are Compose flag arguments. They must stay in
                    // step with which of the optional parameters are passed as null or defaults.
                    SettingsWidgets.SwitchRow(AppUiHelpers.getStringRes(R.string.log_enable_switch, composer), null, this.enabled, (UnaryFunction) this.onToggle, null, null, 0L, false, false, composer, 100663296, 242);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects kind 1, the switch-row body. The argument order is the reverse of the kind-0
     * constructor.
     */
    public SettingsSwitchItem(boolean z, UnaryFunction unaryFunction) {
        this.kind = 1;
        this.enabled = (z);
        this.onToggle = unaryFunction;
    }
}
