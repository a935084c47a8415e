package app.core;

import android.content.Context;

import java.util.List;

public final class SettingsCardContent implements TripleFunction {
    public final int kind;
    public final iV scope;
    public final ProviderKind entry;
    public final Context context;
    public final String title;
    public final SettingsStore state;
    public final MutableState2 checked;
    public final MutableState2 value;
    public final MutableState2 toggle;
    public final MutableState2 pending;
    public final MutableState2 onClick;
    public final MutableState2 onLongClick;
    public final String subtitle;

    public SettingsCardContent(iV scope, ProviderKind entry, Context context, String title, SettingsStore state, MutableState2 checked, MutableState2 value, MutableState2 toggle, MutableState2 pending, MutableState2 onClick, MutableState2 onLongClick, String subtitle, int i) {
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
        uG1 unit = uG1.a;
        switch (this.kind) {
            case 0:
                hI columnScope = (hI) receiver;
                SM composer = (SM) composerArg;
                int flags = ((Number) flagsArg).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsCardBlock");
                if ((flags & 17) != 16 || !composer.D()) {
                    composer.a0(2088513898);
                    boolean changed = composer.h(this.scope) | composer.f(this.entry) | composer.h(this.context) | composer.f(this.title) | composer.h(this.state);
                    Object remembered = composer.O();
                    if (changed || remembered == SizeSupport.Empty) {
                        remembered = new InitTask(this.scope, this.checked, this.value, this.entry, this.context, this.title, this.state, this.toggle, this.pending, this.onClick, this.onLongClick);
                        composer.l0(remembered);
                    }
                    Thunk onSave = (Thunk) remembered;
                    composer.p(false);
                    tE0 modifier = tE0.a;
                    List options = SettingsCardDefaults.options;
                    Modifier5Kt.Switch(onSave, androidx.compose.foundation.layout.c.e(modifier, 1.0f), !((Boolean) this.checked.getValue()).booleanValue(), null, null, null, null, null, null, ActionParser.composableLambda(-924652962, new SubtitleContent(this.subtitle, this.checked, 0), composer), composer, 805306416, 504);
                    if (((String) this.value.getValue()) != null) {
                        SettingsWidgets.ColumnBox(composer, androidx.compose.foundation.layout.c.g(modifier, 8));
                        String message = (String) this.value.getValue();
                        AppUtilsKt2.checkNotNullValue(message);
                        sB1 textStyle = ((FF1) composer.j(HF1.a_4)).l;
                        ComposeUtils2.textField(message, null, ((ColorScheme2) composer.j(ColorLocal.instance)).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                    }
                } else {
                    composer.U();
                }
                return unit;
            default:
                hI sectionScope = (hI) receiver;
                SM sectionComposer = (SM) composerArg;
                int sectionFlags = ((Number) flagsArg).intValue();
                AppUtilsKt2.checkParameterNotNull(sectionScope, "$this$SettingsSection");
                if ((sectionFlags & 17) != 16 || !sectionComposer.D()) {
                    SettingsWidgets.ContentRow(null, ActionParser.composableLambda(1430513289, new SettingsCardContent(this.scope, this.entry, this.context, this.title, this.state, this.checked, this.value, this.toggle, this.pending, this.onClick, this.onLongClick, this.subtitle, 0), sectionComposer), sectionComposer, 48);
                } else {
                    sectionComposer.U();
                }
                return unit;
        }
    }
}
