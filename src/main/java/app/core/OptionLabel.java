package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A rule's name in a tool row's menu of the permissions page (ScreenBlocks kind 13), by kind 1: PermissionsScreen.kt's LevelLabel. */
public final class OptionLabel implements Function2 {
    public final PermissionLevel option;
    public final int kind;

    public OptionLabel(PermissionLevel option, int kind) {
        this.option = option;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        PermissionsScreenKt.LevelLabel(option, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
