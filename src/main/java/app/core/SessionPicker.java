/*
 * Composable lambda that renders SessionListScreen for two strings and two callbacks, adding six
 * navigation handlers built from the NavHostController. It first folds per-argument change checks
 * into a dirty bitmask so the composer can skip the whole call when nothing has changed. It then
 * remembers each handler, so a handler is rebuilt only on first composition or when the controller
 * instance changes.
 */
package app.core;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.Unit;

public final class SessionPicker implements Function6 {
    public final ChatRepository navigator;
    public final SettingsStore repository;
    public final NavHostController callbacks;

    public SessionPicker(ChatRepository navigator, SettingsStore repository, NavHostController callbacks) {
        this.navigator = navigator;
        this.repository = repository;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5, Object object6) {
        String string = (String) object;
        String string2 = (String) object2;
        Function1 function1 = (Function1) object3;
        Function0 function0 = (Function0) object4;
        Composer composer = (Composer) object5;
        int changedFlags = ((Number) object6).intValue();
        // Only the selection callback is null-checked; the other arguments pass through as given.
        NullChecks.checkParameterNotNull(function1, "onSessionSelected");
        int dirty;
        // Each argument owns a three-bit slot in the flags. When the caller left a slot at 0, the
        // composer is asked and 4 (changed) or 2 (same) is written there; for example, an
        // unchanged first string sets bit 1.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(string) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // The second string uses bits 4 to 6 (32 or 16), the callback uses bits 7 to 9 and the
        // Function0 uses bits 10 to 12; the two functions are compared by instance through
        // changedInstance.
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(string2) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedInstance(function1) ? 256 : 128;
        }
        if ((changedFlags & 0xC00) == 0) {
            dirty |= composer.changedInstance(function0) ? 2048 : 1024;
        }
        // Skips only when bits 1, 4, 7, 10 and 13 are all set and bit 0 is clear (masked value
        // 9362), and the composer allows skipping.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // All six remembers sit in one replaceable group, so their slots line up across
            // recompositions.
            composer.startReplaceGroup(-1766570471);
            NavHostController callbacks = this.callbacks;
            boolean changed = composer.changedInstance(callbacks);
            // rememberedValue returns what was stored at this slot last time, or the EMPTY
            // sentinel on first composition. A new NavigationAction2 is stored when the sentinel
            // comes back or the controller instance has changed.
            Object remembered = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            if (changed || remembered == empty) {
                remembered = new NavigationAction2(callbacks, 17);
                composer.updateRememberedValue(remembered);
            }
            Function0 handler1 = (Function0) remembered;
            // The other five handlers repeat this pattern, each under its own group key passed to
            // nextGroupChanged and each with its own NavigationAction2 number, 18 to 22.
            boolean changed2 = GroupHelpers.nextGroupChanged(composer, false, -1766567715, callbacks);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new NavigationAction2(callbacks, 18);
                composer.updateRememberedValue(remembered2);
            }
            Function0 handler2 = (Function0) remembered2;
            boolean changed3 = GroupHelpers.nextGroupChanged(composer, false, -1766564798, callbacks);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new NavigationAction2(callbacks, 19);
                composer.updateRememberedValue(remembered3);
            }
            Function0 handler3 = (Function0) remembered3;
            boolean changed4 = GroupHelpers.nextGroupChanged(composer, false, -1766561861, callbacks);
            Object remembered4 = composer.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = new NavigationAction2(callbacks, 20);
                composer.updateRememberedValue(remembered4);
            }
            Function0 handler4 = (Function0) remembered4;
            boolean changed5 = GroupHelpers.nextGroupChanged(composer, false, -1766559198, callbacks);
            Object remembered5 = composer.rememberedValue();
            if (changed5 || remembered5 == empty) {
                remembered5 = new NavigationAction2(callbacks, 21);
                composer.updateRememberedValue(remembered5);
            }
            Function0 handler5 = (Function0) remembered5;
            boolean changed6 = GroupHelpers.nextGroupChanged(composer, false, -1766556064, callbacks);
            Object remembered6 = composer.rememberedValue();
            if (changed6 || remembered6 == empty) {
                remembered6 = new NavigationAction2(callbacks, 22);
                composer.updateRememberedValue(remembered6);
            }
            Function0 handler6 = (Function0) remembered6;
            composer.endReplaceGroup();
            // Re-packs the flags for the callee. The callback slot stays at bits 7 to 9 and is
            // also shifted left by 3 into bits 10 to 12 for its second use. In the second mask the
            // two string slots stay at bits 1 to 6, and the Function0 slot moves from bits 10 to
            // 12 down to 7 to 9.
            SessionListKt.SessionListScreen(this.navigator, this.repository, function1, function1, handler1, handler2, handler3, handler4, handler5, handler6, string, string2, function0, composer, dirty & 0x380 | dirty << 3 & 0x1C00, dirty & 0x7E | dirty >> 3 & 0x380);
        }
        return Unit.INSTANCE;
    }
}
