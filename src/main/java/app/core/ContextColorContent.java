package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written from its one caller (SettingsToggleContent's default variant, the log row's trailing slot): kind 0 draws the
 * size of the logs folder of the context in the row's colour (SettingsTogglePartsKt.LogsFolderSize).
 */
public final class ContextColorContent implements Function2 {
    public final Context context;
    public final long color;
    public final int kind;

    public ContextColorContent(Context context, long color, int kind) {
        this.context = context;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SettingsTogglePartsKt.LogsFolderSize(this.context, this.color, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
