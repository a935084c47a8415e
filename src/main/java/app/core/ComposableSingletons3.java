package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Fixed content of the membership page (ComposeLambda3 id 8). */
public final class ComposableSingletons3 {
    /** The page's one row where no skill repository (EventBus) is handed to it. */
    public static final Function3 missingBusContent = (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SettingsWidgets.SettingsItem("会员服务不可用", "技能仓库尚未就绪，无法载入方案与会员状态", null, null, 0L, null, false, false, 0L, null, null, 0.0f, composer, 0, 0, 3868);
        }
        return Unit.INSTANCE;
    };
}
