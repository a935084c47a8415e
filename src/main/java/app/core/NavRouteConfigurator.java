package app.core;

import androidx.navigation.NavArgument;

import androidx.navigation.NavType;

import androidx.navigation.NavArgumentBuilder;

import java.util.Arrays;
import kotlin.Unit;

/**
 * One class for many small lambdas, chosen by variant. Each case casts its argument to a different
 * type, so an instance must only receive the kind of argument its variant expects.
 */
public final class NavRouteConfigurator implements UnaryFunction {
    public final int variant;

    public NavRouteConfigurator(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every argument-typing case below assigns this same type.
        NavType navType = BundleValueType.intTypeSize4;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                RuntimeChecks.checkNotNullParameter((NavScope) obj, "$this$composable");
                // Variants 0 and 5 return no transition. Variants 4, 6 and 9 return the fade.
                return EmptyTransition.INSTANCE;
            case 1:
                {
                    NavArgumentBuilder builder = (NavArgumentBuilder) obj;
                    RuntimeChecks.checkNotNullParameter(builder, "$this$navArgument");
                    // Only variant 1 makes the argument nullable with a null default. The other
                    // argument cases set only the type.
                    NavArgument navArgument = builder.argument;
                    navArgument.type = navType;
                    navArgument.isNullable = true;
                    builder.setDefaultValue(null);
                    return unit;
                }
            case 2:
                {
                    NavArgumentBuilder builder = (NavArgumentBuilder) obj;
                    RuntimeChecks.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(navType);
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
                RuntimeChecks.checkNotNullParameter((NavScope) obj, "$this$composable");
                return FadeTransition.INSTANCE;
            case 5:
                RuntimeChecks.checkNotNullParameter((NavScope) obj, "$this$composable");
                return EmptyTransition.INSTANCE;
            case 6:
                RuntimeChecks.checkNotNullParameter((NavScope) obj, "$this$composable");
                return FadeTransition.INSTANCE;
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
                RuntimeChecks.checkNotNullParameter((NavScope) obj, "$this$composable");
                return FadeTransition.INSTANCE;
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
                    RequestBuilder requestBuilder = (RequestBuilder) obj;
                    // getClass() serves as the null check here; a null builder throws
                    // NullPointerException.
                    requestBuilder.getClass();
                    // The route is a constant non-blank string, so this never throws. It trips
                    // only if the constant is edited to blank.
                    if (StringUtils.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    requestBuilder.label = "sessions";
                    requestBuilder.retryCount = -1;
                    requestBuilder.verbose = false;
                    ToggleState toggleState = new ToggleState();
                    // Only variant 13 sets isSelected explicitly and turns on streaming and
                    // cached. Variants 14 and 15 keep ToggleState's default isSelected and leave
                    // those two fields untouched.
                    toggleState.isChecked = false;
                    toggleState.isSelected = true;
                    // verbose is written twice; its final value is toggleState.isChecked, which is
                    // false.
                    requestBuilder.verbose = toggleState.isChecked;
                    requestBuilder.strict = toggleState.isSelected;
                    requestBuilder.streaming = true;
                    requestBuilder.cached = true;
                    return unit;
                }
            case 14:
                {
                    RequestBuilder requestBuilder = (RequestBuilder) obj;
                    requestBuilder.getClass();
                    if (StringUtils.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    requestBuilder.label = "sessions";
                    requestBuilder.retryCount = -1;
                    requestBuilder.verbose = false;
                    ToggleState toggleState = new ToggleState();
                    toggleState.isChecked = false;
                    requestBuilder.verbose = toggleState.isChecked;
                    requestBuilder.strict = toggleState.isSelected;
                    return unit;
                }
            case 15:
                {
                    RequestBuilder requestBuilder = (RequestBuilder) obj;
                    requestBuilder.getClass();
                    if (StringUtils.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    requestBuilder.label = "sessions";
                    requestBuilder.retryCount = -1;
                    requestBuilder.verbose = false;
                    ToggleState toggleState = new ToggleState();
                    toggleState.isChecked = false;
                    requestBuilder.verbose = toggleState.isChecked;
                    requestBuilder.strict = toggleState.isSelected;
                    return unit;
                }
            case 16:
                {
                    String line = (String) obj;
                    RuntimeChecks.checkNotNullParameter(line, "line");
                    // Variants 16 to 21 and 23 to 27 only forward the line under a fixed tag.
                    // Variants 16 and 19 log at info, the others at debug.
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
                    Object[] args = new Object[1];
                    Byte value = (Byte) obj;
                    args[0] = value;
                    value.byteValue();
                    // Formats one byte as two lowercase hex digits. %x on a Byte uses its unsigned
                    // value, so -1 gives "ff" and 10 gives "0a". The default branch does the same.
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
                    float f = AppearanceKt.maxContentWidth;
                    return unit;
                }
            default:
                {
                    Object[] args = new Object[1];
                    Byte value = (Byte) obj;
                    args[0] = value;
                    value.byteValue();
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
        }
    }
}
