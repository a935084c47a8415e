/*
 * Single UnaryFunction class holding many small, unrelated callbacks, chosen by the variant given
 * at construction. Depending on the variant, invoke does one of these: returns a transition for a
 * navigation composable, configures a navigation argument or navigate options, forwards a log line
 * to Logger3 under a fixed tag, formats a byte as hex, or only checks its argument. Each branch
 * casts its argument to the type it expects, so an argument of another type throws
 * ClassCastException.
 */
package app.core;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.navigation.NavOptionsBuilder;

import androidx.navigation.NavType;

import androidx.navigation.NavArgumentBuilder;

import java.util.Arrays;
import kotlin.Unit;

public final class NavRouteConfigurator implements UnaryFunction {
    public final int variant;

    public NavRouteConfigurator(int variant) {
        // The variant is fixed for the life of the object, and invoke reads no other state.
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch that configures an argument uses this same string type.
        NavType navType = NavType.StringType;
        // Unit is returned by every branch that configures or logs rather than producing a value.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The receiver scope is only null-checked, and the result does not depend on it.
                RuntimeChecks.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$composable");
                // Variants 0 and 5 give no enter animation.
                return EnterTransition.Companion.getNone();
            case 1:
                {
                    NavArgumentBuilder builder = (NavArgumentBuilder) obj;
                    RuntimeChecks.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(navType);
                    builder.setNullable(true);
                    // Variant 1 makes the string argument nullable with a null default, so the
                    // route may leave it out.
                    builder.setDefaultValue(null);
                    return unit;
                }
            case 2:
                {
                    NavArgumentBuilder builder = (NavArgumentBuilder) obj;
                    RuntimeChecks.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(navType);
                    // Variants 2, 3, 7, 8, 10, 11 and 12 only set the string type and give no
                    // default or nullability.
                    return unit;
                }
            case 3:
                {
                    NavArgumentBuilder builder = (NavArgumentBuilder) obj;
                    RuntimeChecks.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(navType);
                    return unit;
                }
            case 4:
                RuntimeChecks.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$composable");
                // Variants 4, 6 and 9 fade out to alpha 0 on a spring with damping ratio 1, which
                // does not overshoot, and stiffness 400.
                return EnterExitTransitionKt.fadeOut(AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f);
            case 5:
                RuntimeChecks.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$composable");
                return EnterTransition.Companion.getNone();
            case 6:
                RuntimeChecks.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$composable");
                return EnterExitTransitionKt.fadeOut(AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f);
            case 7:
                {
                    NavArgumentBuilder builder = (NavArgumentBuilder) obj;
                    RuntimeChecks.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(navType);
                    return unit;
                }
            case 8:
                {
                    NavArgumentBuilder builder = (NavArgumentBuilder) obj;
                    RuntimeChecks.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(navType);
                    return unit;
                }
            case 9:
                RuntimeChecks.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$composable");
                return EnterExitTransitionKt.fadeOut(AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f);
            case 10:
                {
                    NavArgumentBuilder builder = (NavArgumentBuilder) obj;
                    RuntimeChecks.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(navType);
                    return unit;
                }
            case 11:
                {
                    NavArgumentBuilder builder = (NavArgumentBuilder) obj;
                    RuntimeChecks.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(navType);
                    return unit;
                }
            case 12:
                {
                    NavArgumentBuilder builder = (NavArgumentBuilder) obj;
                    RuntimeChecks.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(navType);
                    return unit;
                }
            case 13:
                {
                    NavOptionsBuilder requestBuilder = (NavOptionsBuilder) obj;
                    // Dereferencing the builder makes a null argument throw NullPointerException
                    // here, before any option is set.
                    requestBuilder.getClass();
                    if (StringUtils.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    // Only variant 13 sets saveState explicitly and turns on launchSingleTop and
                    // restoreState. Variants 14 and 15 keep the default saveState and leave
                    // those two flags untouched.
                    requestBuilder.popUpTo("sessions", popUpTo -> { popUpTo.setInclusive(false); popUpTo.setSaveState(true); return unit; });
                    // launchSingleTop avoids putting a second copy of the target on top of the
                    // stack, and restoreState brings back state saved by an earlier popUpTo with
                    // saveState.
                    requestBuilder.setLaunchSingleTop(true);
                    requestBuilder.setRestoreState(true);
                    return unit;
                }
            case 14:
                {
                    NavOptionsBuilder requestBuilder = (NavOptionsBuilder) obj;
                    requestBuilder.getClass();
                    if (StringUtils.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    // Non-inclusive popping leaves the sessions destination on the back stack and
                    // removes only the entries above it.
                    requestBuilder.popUpTo("sessions", popUpTo -> { popUpTo.setInclusive(false); return unit; });
                    return unit;
                }
            case 15:
                {
                    NavOptionsBuilder requestBuilder = (NavOptionsBuilder) obj;
                    requestBuilder.getClass();
                    if (StringUtils.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    requestBuilder.popUpTo("sessions", popUpTo -> { popUpTo.setInclusive(false); return unit; });
                    return unit;
                }
            case 16:
                {
                    // Variants 16 to 21 and 23 to 27 each forward a line to Logger3. Variants 16
                    // and 19 use i with tag UsageLedger, 20 and 21 use d with UsageLedger, 17 and
                    // 18 use d with Verifier, and 23 to 27 use d with Artifact.
                    String line = (String) obj;
                    // A null line is rejected here, before anything is logged.
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    Logger3.INSTANCE.i("UsageLedger", line);
                    return unit;
                }
            case 17:
                {
                    String line = (String) obj;
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    Logger3.INSTANCE.d("Verifier", line);
                    return unit;
                }
            case 18:
                {
                    String line = (String) obj;
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    Logger3.INSTANCE.d("Verifier", line);
                    return unit;
                }
            case 19:
                {
                    String line = (String) obj;
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    Logger3.INSTANCE.i("UsageLedger", line);
                    return unit;
                }
            case 20:
                {
                    String line = (String) obj;
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    Logger3.INSTANCE.d("UsageLedger", line);
                    return unit;
                }
            case 21:
                {
                    String line = (String) obj;
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    Logger3.INSTANCE.d("UsageLedger", line);
                    return unit;
                }
            case 22:
                {
                    // A null argument is stored first but then fails on byteValue with
                    // NullPointerException.
                    Object[] args = new Object[1];
                    Byte value = (Byte) obj;
                    args[0] = value;
                    value.byteValue();
                    // Formats the byte as two lowercase hex digits. A Byte is formatted as
                    // unsigned, so 10 gives 0a and -1 gives ff.
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 23:
                {
                    String line = (String) obj;
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    Logger3.INSTANCE.d("Artifact", line);
                    return unit;
                }
            case 24:
                {
                    String line = (String) obj;
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    Logger3.INSTANCE.d("Artifact", line);
                    return unit;
                }
            case 25:
                {
                    String line = (String) obj;
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    Logger3.INSTANCE.d("Artifact", line);
                    return unit;
                }
            case 26:
                {
                    String line = (String) obj;
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    Logger3.INSTANCE.d("Artifact", line);
                    return unit;
                }
            case 27:
                {
                    String line = (String) obj;
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    Logger3.INSTANCE.d("Artifact", line);
                    return unit;
                }
            case 28:
                {
                    ((Integer) obj).getClass();
                    // Variant 28 only checks that the argument is a non-null Integer and returns
                    // Unit.
                    return unit;
                }
            default:
                {
                    // Any variant above 28 or below 0 lands here and behaves exactly like variant
                    // 22.
                    Object[] args = new Object[1];
                    Byte value = (Byte) obj;
                    args[0] = value;
                    value.byteValue();
                    // Example: Byte 127 gives 7f and Byte -128 gives 80.
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
        }
    }
}
