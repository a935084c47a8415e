/*
 * Builds composable settings content in two nested kinds. The default kind, used as
 * SettingsSection content, builds a ContentRow whose body is a fresh kind-0 instance carrying the
 * same fields. Kind 0, the SettingsCardBlock content, shows a full-width Switch wired to a
 * remembered InitTask. When value holds a message, kind 0 also shows a small text under the
 * switch. The MutableState fields are shared with the caller, so reading them here ties
 * recomposition to their changes.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsCardContent implements TripleFunction {
    public final int kind;
    public final CoroutineScope scope;
    public final ProviderKind entry;
    public final Context context;
    public final String title;
    public final SettingsStore state;
    public final MutableState checked;
    public final MutableState value;
    public final MutableState toggle;
    public final MutableState pending;
    public final MutableState onClick;
    public final MutableState onLongClick;
    public final String subtitle;

    public SettingsCardContent(CoroutineScope scope, ProviderKind entry, Context context, String title, SettingsStore state, MutableState checked, MutableState value, MutableState toggle, MutableState pending, MutableState onClick, MutableState onLongClick, String subtitle, int i) {
        this.kind = i;
        this.scope = scope;
        this.entry = entry;
        this.context = context;
        this.title = title;
        this.state = state;
        this.checked = checked;
        this.value = value;
        this.toggle = toggle;
        this.pending = pending;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.subtitle = subtitle;
    }

    @Override // app.core.TripleFunction
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsCardBlock");
                // The content is built unless the flags mark the inputs unchanged and the composer
                // allows skipping; in that case skipToGroupEnd below reuses the previous output.
                if ((flags & 17) != 16 || !composer.getSkipping()) {
                    composer.startReplaceGroup(2088513898);
                    // Only scope, entry, context, title and state key the remembered task, so a
                    // change to one of the MutableState arguments alone keeps the old InitTask.
                    // The non-short-circuit | makes every changed call run, so each key is
                    // recorded on every pass.
                    boolean changed = composer.changedInstance(this.scope) | composer.changed(this.entry) | composer.changedInstance(this.context) | composer.changed(this.title) | composer.changedInstance(this.state);
                    Object remembered = composer.rememberedValue();
                    // A new InitTask is built on the first composition, when nothing is remembered
                    // yet, or whenever any key changed.
                    if (changed || remembered == SizeSupport.Empty) {
                        remembered = new InitTask(this.scope, this.checked, this.value, this.entry, this.context, this.title, this.state, this.toggle, this.pending, this.onClick, this.onLongClick);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onSave = (Thunk) remembered;
                    // The replace group must close here, pairing with startReplaceGroup, before
                    // any other composable is emitted.
                    composer.endReplaceGroup();
                    Modifier.Companion modifier = Modifier.Companion;
                    List options = SettingsCardDefaults.options;
                    // The switch receives the negation of checked, e.g. checked true passes false;
                    // onSave is its first argument, and the subtitle lambda reads subtitle and
                    // checked.
                    Modifier5Kt.Switch(onSave, SizeKt.fillMaxWidth(modifier, 1.0f), !((Boolean) this.checked.getValue()).booleanValue(), null, null, null, null, null, null, ActionParser.composableLambda(-924652962, new SubtitleContent(this.subtitle, this.checked, 0), composer), composer, 805306416, 504);
                    // The message block appears only while value is non-null: a spacer of height
                    // 8, then the message in the body-small style with the scheme's onSurface
                    // color.
                    if (((String) this.value.getValue()) != null) {
                        SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, 8));
                        String message = (String) this.value.getValue();
                        AppUtilsKt2.checkNotNullValue(message);
                        TextStyle textStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodySmall();
                        UiText.Text(message, null, ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.instance)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ColumnScope sectionScope = (ColumnScope) receiver;
                Composer sectionComposer = (Composer) composerArg;
                int sectionFlags = ((Number) flagsArg).intValue();
                AppUtilsKt2.checkParameterNotNull(sectionScope, "$this$SettingsSection");
                if ((sectionFlags & 17) != 16 || !sectionComposer.getSkipping()) {
                    // The nested kind-0 instance is created on every pass that is not skipped,
                    // carrying the same scope, entry, state holders and subtitle.
                    SettingsWidgets.ContentRow(null, ActionParser.composableLambda(1430513289, new SettingsCardContent(this.scope, this.entry, this.context, this.title, this.state, this.checked, this.value, this.toggle, this.pending, this.onClick, this.onLongClick, this.subtitle, 0), sectionComposer), sectionComposer, 48);
                } else {
                    sectionComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
