package app.core;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The navArgument builder blocks of the app's nav graph (ComposeLambda9 kind 1), one per argument,
 * picked by kind. Every argument is a string. The query arguments (kinds 0 botId, 9 choice,
 * 18 projectScoped, 24 initCommand, 25 sessionId of the terminal route) are optional: nullable with
 * a null default, so a route such as "chat/{id}" matches without them. Path arguments only set the
 * type. Kinds 8 and 19 are built nowhere in the present code.
 */
public final class ArgTypeSetter implements Function1 {
    public final int kind;

    public ArgTypeSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        NavArgumentBuilder builder = (NavArgumentBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
        builder.setType(NavType.StringType);
        switch (this.kind) {
            case 0:
            case 9:
            case 18:
            case 24:
            case 25:
                builder.setNullable(true);
                builder.setDefaultValue(null);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
